/*
 * Holds ctxId and status as strings, both null until they are assigned.
 */
package com.dradenex.nft.common.response;

public class CodeCheckResponse {

    public String ctxId;
    public String status;
}
