/*
 * Holds a success flag, false by default, and a certificationID string.
 */
package com.dradenex.nft.common.response;

public class PasswordVerifyResponse {
    public boolean success;
    public String certificationID;
}
