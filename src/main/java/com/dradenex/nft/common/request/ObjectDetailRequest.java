/*
 * Holds an os string and an int salesId, defaulting to null and zero.
 */
package com.dradenex.nft.common.request;

public class ObjectDetailRequest {

    public String os;
    public int salesId;

}
