/*
 * Sends order-list and order-cancel requests through the shared network client, running each call
 * on an IO thread and delivering its result on the Android main thread. Each method builds a
 * request object, subscribes an observer, and passes the response payload to the caller's success
 * listener when that payload is non-null. The list call hands its failures to the fail listener,
 * while the cancel call reports its failures itself with a toast on the given context.
 */
package com.dradenex.nft.order.module;

import android.content.Context;

import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.OrderCancelRequest;
import com.dradenex.nft.common.request.OrderListRequest;
import com.dradenex.nft.common.response.OrderCancelResponse;
import com.dradenex.nft.common.response.OrderListResponse;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderModelImpl implements IOrderModel{

    @Override
    public void getOrderList(int orderStatus,int pageNum, OnSuccessListener success, OnFailListener fail) {
        OrderListRequest request = new OrderListRequest();
        request.pageNum= pageNum;
        // The page size is fixed at 10, so callers choose only the page number, counting pages
        // from 1.
        request.pageSize=10;
        request.orderStatus = orderStatus;
        // The request runs on Schedulers.io() and the observer runs on the main thread, so
        // listeners may update views directly.
        NetWorkClient.getInstance().getApiService().requestOrderList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<OrderListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<OrderListResponse> data) {
                       // A response whose payload is null counts as a failure, and the whole
                       // ResultData wrapper goes to the fail listener rather than its payload.
                       if(data.getData()!=null){
                           if(success!=null){
                               success.onSuccess(data.getData());
                           }

                       }else{
                           if(fail!=null){
                               fail.onFail(data);
                           }
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error carries no ResultData, so the fail listener gets null
                        // here. A null argument is how a caller tells this case apart from a
                        // response with an empty payload.
                        if(fail!=null){
                            fail.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void cancelOrder(Context context, String orderId, OnSuccessListener success) {
        OrderCancelRequest request = new OrderCancelRequest();
        request.orderId = orderId;

        NetWorkClient.getInstance().getApiService().orderCancel(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<OrderCancelResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<OrderCancelResponse> data) {
                        // Only a non-null payload reaches the success listener, which must itself
                        // check whether the cancel succeeded.
                        if(data.getData()!=null){
                            if(success!=null){
                                success.onSuccess(data.getData());
                            }

                        }else{
                            // A null payload and a transport error end the same way: a long toast
                            // on the caller's context and no callback.
                            ToastUtil.showLong(context,"取消失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(context,"取消失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
