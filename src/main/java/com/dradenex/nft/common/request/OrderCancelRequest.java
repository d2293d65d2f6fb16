/*
 * Holds one public String orderId, left null until a caller assigns it.
 */
package com.dradenex.nft.common.request;

public class OrderCancelRequest {

    public String orderId;

}
