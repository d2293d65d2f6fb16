/*
 * orderStatus is a boxed Integer, so unlike pageNum and pageSize it can be null.
 */
package com.dradenex.nft.common.request;

public class OrderListRequest {

    public Integer orderStatus;
    public int pageNum;
    public int pageSize;
}
