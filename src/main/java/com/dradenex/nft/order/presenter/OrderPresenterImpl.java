/*
 * Turns order actions into navigation, a confirm-then-cancel flow, and a hand-off to the payment
 * helper. Cancelling first shows a two-button alert dialog. Only the confirm button calls the
 * order model, and when the response reports success, the hosting activity is closed.
 */
package com.dradenex.nft.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.common.pay.PayHelper;
import com.dradenex.nft.common.response.OrderCancelResponse;
import com.dradenex.nft.common.utily.PublicDialogUtils;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.order.R;
import com.dradenex.nft.order.module.IOrderModel;
import com.dradenex.nft.order.module.OrderModelImpl;

public class OrderPresenterImpl implements IOrderPresenter {
    /**
     * The model has no fields, so reusing one instance across calls carries nothing over from one
     * call to the next.
     */
    IOrderModel orderModule = new OrderModelImpl();
    @Override
    public void orderDetail(OrderBean bean) {
        RouterManager.goOrderDetail(bean);
    }

    @Override
    public void orderCancel(final Context context, final OrderBean orderBean) {
        String content = LibUtil.getContext().getResources().
                getString(R.string.cancle_order_hint);
        String title = LibUtil.getContext().getResources().
                getString(R.string.cancle_order_title);


        // The context is cast to Activity both for the dialog and later for finish(), so callers
        // must pass an Activity.
        PublicDialogUtils.getInstance().showAlertDialog(content, title,
                (Activity) context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // The dialog is closed before the request starts, so no dialog stays on
                      // screen while the network call is pending.
                      PublicDialogUtils.getInstance().dismissDialog();
                      orderModule.cancelOrder(context, orderBean.orderId, new OnSuccessListener() {
                          @Override
                          public void onSuccess(Object t) {
                              // The model calls this only with a non-null payload, so the cast
                              // gets an OrderCancelResponse. Its success flag then decides between
                              // closing the screen and showing the failure toast.
                              OrderCancelResponse response = (OrderCancelResponse)t;
                              if(response.success){
                                  ToastUtil.showLong(context,"成功取消订单");
                                  ((Activity)context).finish();
                              }else{
                                  ToastUtil.showLong(context,"取消失败，请稍后再试");
                              }
                          }
                      });

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublicDialogUtils.getInstance().dismissDialog();
                    }
                });
    }

    @Override
    public void orderPay(Context context,OrderBean bean, View view) {
        //提交订单
        PayHelper.getInstance().showObjectSale(context, null, bean, view);
    }
}
