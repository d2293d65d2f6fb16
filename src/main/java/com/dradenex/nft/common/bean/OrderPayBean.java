/*
 * Payment data: body, subject, trade number, integer totalAmount and the nested OrderBean.
 */
package com.dradenex.nft.common.bean;

public class OrderPayBean {
    public String body;
    public OrderBean orderInfo;
    public String outTradeNo;
    public String subject;
    public int totalAmount;
}
