/*
 * Holds sessionId and status strings, both of which are null by default.
 */
package com.dradenex.nft.common.response;

public class ModifyPasswordResponse {

    public String sessionId;
    public String status;
}
