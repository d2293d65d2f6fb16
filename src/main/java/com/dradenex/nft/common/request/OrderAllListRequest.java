/*
 * Has the same pageNum and pageSize int pair as MyProductRequest, with nothing else.
 */
package com.dradenex.nft.common.request;

public class OrderAllListRequest {

    public int pageNum;
    public int pageSize;

}
