/*
 * Declares the order data calls: fetching one page of orders filtered by status, and cancelling
 * one order, each reporting back through callbacks.
 */
package com.dradenex.nft.order.module;

import android.content.Context;

import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;

public interface IOrderModel {

    void getOrderList(int orderStatus,int pageNum, OnSuccessListener success, OnFailListener fail);

    void cancelOrder(Context context, String orderId, OnSuccessListener success);

}
