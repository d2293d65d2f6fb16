/*
 * Matches AliPayResponse except that orderInfo is a structured WxPayBean rather than a plain
 * string.
 */
package com.dradenex.nft.common.response;

import com.dradenex.nft.common.pay.WxPayBean;

public class WxPayResponse {

    public String body;
    public WxPayBean orderInfo;
    public String outTradeNo;
    public String subject;
    public int totalAmount;

}
