/*
 * Holds one status string field, which is null until it is assigned.
 */
package com.dradenex.nft.common.response;

public class SaveUserResponse {

    public String status;

}
