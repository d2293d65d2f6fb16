/*
 * Pairs an OrderBean list with an int total that is kept apart from the list's size.
 */
package com.dradenex.nft.common.response;

import com.dradenex.nft.common.bean.OrderBean;

import java.util.ArrayList;

public class OrderListResponse {

    public ArrayList<OrderBean> orders;
    public int total;

}
