/*
 * Holds a single password string as a plain public field, with no checks.
 */
package com.dradenex.nft.common.request;

public class PasswordVerifyRequest {
    public String password;
}
