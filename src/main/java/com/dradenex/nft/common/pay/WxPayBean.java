/*
 * Holds the WeChat payment fields from the server, which WXPay.doPay copies into a PayReq.
 */
package com.dradenex.nft.common.pay;

public class WxPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String noncestr; // 随机字符串

}
