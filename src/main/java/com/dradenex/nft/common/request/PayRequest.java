/*
 * Holds orderId as a string and pay_type as an int that defaults to zero.
 */
package com.dradenex.nft.common.request;

public class PayRequest {

    public String orderId;
    public int pay_type;

}
