/*
 * Holds string constants: a success status code, a token-timeout status code and a login-expired
 * message.
 */
package com.dradenex.nft.common.network;

public class NetConfig {

    public static final String SUCCESS = "1";
    public static final String BACK_STATUS_FAIL_TOKEN_MSG = "请重新登录！";
    public static final String TOKEN_TIME_OUT = "-999";
}
