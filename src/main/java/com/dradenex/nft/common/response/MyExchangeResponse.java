/*
 * Wraps an ArrayList of ProductBean under a field with the name list.
 */
package com.dradenex.nft.common.response;

import com.dradenex.nft.common.bean.ProductBean;

import java.util.ArrayList;

public class MyExchangeResponse {

    public ArrayList<ProductBean> list;
}
