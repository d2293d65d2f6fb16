/*
 * Holds rewards and status, both typed as plain strings and null by default.
 */
package com.dradenex.nft.common.response;

public class CheckInResponse {

    public String rewards;
    public String status;

}
