package com.dradenex.nft.common.request;

/**
 * The same single orderId field as OrderCancelRequest, and no format is checked.
 */
public class OrderRequest {

    public String orderId;

}
