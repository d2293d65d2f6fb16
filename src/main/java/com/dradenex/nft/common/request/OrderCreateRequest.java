/*
 * Holds five int fields; the two coupon fields stay zero when not set.
 */
package com.dradenex.nft.common.request;

public class OrderCreateRequest {

    public int payType;
    public int planId;
    public int productId;
    public int coupon_productId;
    public int coupon_tokenId;
}
