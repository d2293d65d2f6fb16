/*
 * Holds two separate ProductBean lists, products and calendar, plus an int cursor that defaults to
 * zero.
 */
package com.dradenex.nft.common.response;

import com.dradenex.nft.common.bean.ProductBean;

import java.util.ArrayList;

public class ProductResponse {

    public ArrayList<ProductBean> products;
    public ArrayList<ProductBean> calendar;
    public int cursor;

}
