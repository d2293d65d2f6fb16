/*
 * Holds cursor and pageSize ints plus a planIDs int array that starts null.
 */
package com.dradenex.nft.common.request;

public class ProductListRequest {

    public int cursor;
    public int pageSize;
    public int[] planIDs;

}
