package com.dradenex.nft.common.request;

/**
 * Only the phone pair; LoginRequest adds messageCode to the same fields.
 */
public class SmsRequest {

    /**
     * phoneNumber : 手机
     * areaCode : 区号
     */

    public String phoneNumber;
    public String areaCode;
}
