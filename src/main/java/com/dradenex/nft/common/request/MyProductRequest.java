/*
 * Holds pageNum and pageSize as ints, both zero until they are set.
 */
package com.dradenex.nft.common.request;

public class MyProductRequest {

    public int pageNum;
    public int pageSize;
}
