/*
 * Holds code and message; both are strings, so code is not numeric here.
 */
package com.dradenex.nft.common.response;

public class PayResponse {

    public String code;
    public String message;

}
