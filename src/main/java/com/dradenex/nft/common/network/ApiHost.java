/*
 * Holds one constant string, the backend server's base address.
 */
package com.dradenex.nft.common.network;

public class ApiHost {
    /**
     * Server host
     */
    public static final String testUrl = "https://backend.example/";
}
