/*
 * Has the same fields as AliPayResponse except orderInfo; totalAmount is an int.
 */
package com.dradenex.nft.common.response;

public class CreatePayResponse {

    public String body;
    public String outTradeNo;
    public String subject;
    public int totalAmount;
}
