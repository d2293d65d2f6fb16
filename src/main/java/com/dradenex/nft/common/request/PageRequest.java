/*
 * Holds an int cursor and an int pageSize, both zero until assigned.
 */
package com.dradenex.nft.common.request;

public class PageRequest {

    public int cursor;
    public int pageSize;

}
