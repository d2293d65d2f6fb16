/*
 * Holds one boolean success field, which is false unless it is set to true.
 */
package com.dradenex.nft.common.response;

public class OrderCancelResponse {

    public boolean success;
    
}
