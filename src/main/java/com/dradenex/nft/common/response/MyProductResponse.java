/*
 * Wraps an ArrayList of ProductBean under a field with the name tokens.
 */
package com.dradenex.nft.common.response;

import com.dradenex.nft.common.bean.ProductBean;

import java.util.ArrayList;

public class MyProductResponse {

    public ArrayList<ProductBean> tokens;
}
