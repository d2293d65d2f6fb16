/*
 * Declares the user actions on one order: opening its detail, cancelling it, and starting payment
 * for it.
 */
package com.dradenex.nft.order.presenter;

import android.content.Context;
import android.view.View;

import com.dradenex.nft.common.bean.OrderBean;

public interface IOrderPresenter {


    void orderDetail(OrderBean bean);

    void orderCancel(Context context,OrderBean bean);

    void orderPay(Context context, OrderBean bean, View view);

}
