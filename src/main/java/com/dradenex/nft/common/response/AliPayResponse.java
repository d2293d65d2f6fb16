/*
 * Holds four strings and an int totalAmount; orderInfo is a plain string here.
 */
package com.dradenex.nft.common.response;

public class AliPayResponse {

    public String body;
    public String orderInfo;
    public String outTradeNo;
    public String subject;
    public int totalAmount;

}
