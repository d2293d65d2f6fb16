/*
 * Holds three public int fields, payType, planId and productId, all defaulting to zero.
 */
package com.dradenex.nft.common.request;

public class CreatePayRequest {

    public int payType;
    public int planId;
    public int productId;

}
