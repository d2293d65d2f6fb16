/*
 * Carries messageCode, phoneNumber and areaCode as public strings, with no validation of any of
 * them.
 */
package com.dradenex.nft.common.request;

public class LoginRequest {
    /**
     * 验证码
     */
    public String messageCode;

    /**
     * 手机号
     */
    public String phoneNumber;

    /**
     * 区号
     */
    public String areaCode;
}
