/*
 * Pairs a ctxId string with a password string, with no logic attached.
 */
package com.dradenex.nft.common.request;

public class SetPasswordRequest {
    public String ctxId;
    public String password;
}
