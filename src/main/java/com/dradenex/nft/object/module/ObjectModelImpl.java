/*
 * Implements the object data source: each call builds a request object, sends it through the
 * shared NetWorkClient API service and turns the RxJava callbacks into listener calls. The six
 * list and detail methods share one pattern. Data present goes to the success listener, while a
 * data-less reply or a stream error goes to the fail listener as a ResultData or as null. The
 * exchange and password methods instead show a CustomProgressDialog before subscribing, dismiss it
 * on the final callback and report failures as toasts. No method stores its Disposable, so nothing
 * here cancels a request in flight.
 */
package com.dradenex.nft.object.module;

import android.content.Context;

import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.ExchangeObjectRequest;
import com.dradenex.nft.common.request.MyObjectDetailRequest;
import com.dradenex.nft.common.request.MyProductRequest;
import com.dradenex.nft.common.request.ObjectDetailRequest;
import com.dradenex.nft.common.request.PasswordVerifyRequest;
import com.dradenex.nft.common.request.ProductListRequest;
import com.dradenex.nft.common.response.MyExchangeResponse;
import com.dradenex.nft.common.response.MyProductResponse;
import com.dradenex.nft.common.response.PasswordVerifyResponse;
import com.dradenex.nft.common.response.ProductResponse;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.core.widget.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Every call subscribes on the io scheduler and observes on the main thread, so listener callbacks
 * run on the UI thread. Both listeners may be null.
 */
public class ObjectModelImpl implements IObjectModel {


    /**
     * Requests one page of the object list; success delivers a ProductResponse.
     */
    @Override
    public void requestObjectList(int cursor, OnSuccessListener successListener, OnFailListener failListener) {
        // Page size is fixed at 10. An empty planIDs array is sent rather than null.
        ProductListRequest request = new ProductListRequest();
        // The cursor is copied as given; this class holds no paging state, so the caller tracks
        // which cursor to send next.
        request.cursor = cursor;
        request.pageSize = 10;
        request.planIDs = new int[0];
        // Each call builds a new request and subscription, so two calls made back to back run
        // independently and their replies may arrive in either order.
        NetWorkClient.getInstance().getApiService().requestObjectList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ProductResponse>>() {
                    // The Disposable is not stored, so the request cannot be cancelled from here
                    // and the listeners are called whenever the reply arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ProductResponse> result) {
                        // A reply with null data counts as a failure. The fail listener then
                        // receives the whole ResultData, not just its data.
                        if (result.getData() != null) {
                            // On success only the unwrapped data is passed on, so ResultData
                            // fields other than data are not visible to successListener.
                            if (successListener != null) {
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled on the stream reach the fail listener as null. A null
                        // argument therefore marks a stream error, and a non-null one marks a
                        // reply without data.
                        if (failListener != null) {
                            failListener.onFail(null);
                        }
                    }

                    // The single reply is fully handled in onNext, so completion needs no work.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page by page number from the requestMyObject endpoint; success delivers a
     * MyProductResponse.
     */
    @Override
    public void requestMyObject(int pageNum, OnSuccessListener successListener, OnFailListener failListener) {
        // Only pageNum and pageSize are set on this request.
        MyProductRequest request = new MyProductRequest();
        // This call pages by page number, unlike the cursor used by requestObjectList; page size
        // is again 10.
        request.pageNum = pageNum;
        request.pageSize = 10;
        // Handled like requestObjectList: data present goes to successListener, a data-less reply
        // goes to failListener as the ResultData, and a stream error goes to it as null.
        NetWorkClient.getInstance().getApiService().requestMyObject(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<MyProductResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultData<MyProductResponse> result) {
                        // RxJava 2 never emits null, so result itself is non-null here and only
                        // its data field needs a check.
                        if (result.getData() != null) {
                            if (successListener != null) {
                                // For example, a reply with data calls
                                // successListener.onSuccess(data) once, then onComplete runs and
                                // does nothing.
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(result);
                            }
                        }
                    }

                    // After onError neither onNext nor onComplete runs for this request, so this
                    // is the last callback failListener gets.
                    @Override
                    public void onError(Throwable e) {
                        if (failListener != null) {
                            failListener.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cursor-paged like requestObjectList and parsed into the same ProductResponse type, so a
     * caller can handle both list replies alike.
     */
    @Override
    public void requestCalendarObjectList(int cursor, OnSuccessListener successListener, OnFailListener failListener) {
        // Same request fields as requestObjectList, but sent to the calendar endpoint.
        ProductListRequest request = new ProductListRequest();
        request.cursor = cursor;
        request.pageSize = 10;
        request.planIDs = new int[0];
        NetWorkClient.getInstance().getApiService().requestCalendarObject(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ProductResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ProductResponse> result) {
                        if (result.getData() != null) {
                            if (successListener != null) {
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (failListener != null) {
                            failListener.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The request type is shared with requestMyObject, but success delivers a MyExchangeResponse
     * rather than a MyProductResponse.
     */
    @Override
    public void requestMyExchangeList(int pageNum, OnSuccessListener successListener, OnFailListener failListener) {
        // Reuses MyProductRequest for the exchange history, with the same page-number paging as
        // requestMyObject.
        MyProductRequest request = new MyProductRequest();
        request.pageNum = pageNum;
        request.pageSize = 10;
        NetWorkClient.getInstance().getApiService().requestMyExchange(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<MyExchangeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultData<MyExchangeResponse> result) {
                        if (result.getData() != null) {
                            if (successListener != null) {
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (failListener != null) {
                            failListener.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * salesId goes into the request unchanged; success delivers a single ProductBean rather than a
     * paged response.
     */
    @Override
    public void requestObjectDetail(int salesId, OnSuccessListener successListener, OnFailListener failListener) {
        ObjectDetailRequest request = new ObjectDetailRequest();
        request.salesId = salesId;
        // os is always sent as "Android" with each detail request.
        request.os = "Android";
        NetWorkClient.getInstance().getApiService().requestObjectDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ProductBean> result) {
                        if (result.getData() != null) {
                            if (successListener != null) {
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (failListener != null) {
                            failListener.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sent to the myObjectDetail endpoint; like requestObjectDetail, success delivers a
     * ProductBean.
     */
    @Override
    public void requestMyObjectDetail(int id, OnSuccessListener successListener, OnFailListener failListener) {
        // Only the id is sent; no os field is set for this detail call.
        MyObjectDetailRequest request = new MyObjectDetailRequest();
        request.id = id;
        NetWorkClient.getInstance().getApiService().myObjectDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ProductBean> result) {
                        if (result.getData() != null) {
                            if (successListener != null) {
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (failListener != null) {
                            failListener.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * There is no fail listener, so a failed exchange reaches the caller only as a toast and
     * successListener is never called.
     */
    @Override
    public void requestExchangeObject(Context context, String toUser, String certificationID, ProductBean bean, OnSuccessListener successListener) {
        ExchangeObjectRequest request = new ExchangeObjectRequest();
        request.certificationID = certificationID;
        // bean must be non-null, or this throws before any dialog is shown. toUser and
        // certificationID are sent as given.
        request.id = bean.id;
        request.toUser = toUser;
        // The dialog is shown before subscribing and closed in onError or onComplete. Only one of
        // those runs, so each call dismisses it once.
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // The dialog is shown synchronously before the request starts, so this method is called
        // from the main thread.
        dialog.show();
        NetWorkClient.getInstance().getApiService().exchangeObjectRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ProductBean> result) {
                        if (result.getData() != null) {
                            // successListener may be null; the reply is then dropped, but the
                            // dialog still closes in onComplete.
                            if (successListener != null) {
                                successListener.onSuccess(result.getData());
                            }
                        } else {
                            // Null data shows a toast instead of calling a listener. The dialog
                            // still closes when onComplete follows.
                            ToastUtil.showLong(context, "转赠失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed here because onComplete is not called after an error.
                        ToastUtil.showLong(context, "转赠失败");
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext for both success and null-data replies.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Shows the same progress dialog as requestExchangeObject and dismisses it once, in onError or
     * in onComplete.
     */
    @Override
    public void requestPasswordVerify(Context context, String password, OnSuccessListener successListener) {
        PasswordVerifyRequest request = new PasswordVerifyRequest();
        // The password is placed in the request as given.
        request.password = password;
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().passwordVerify(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<PasswordVerifyResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<PasswordVerifyResponse> result) {
                        // With a null successListener the reply is dropped and only the dialog
                        // dismissal follows.
                        if (successListener != null) {
                            // The success listener receives the data even when it is null, so
                            // callers must check it.
                            successListener.onSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error only a toast is shown; successListener is never
                        // called.
                        ToastUtil.showLong(context, "验证失败");
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext on the same main thread, so the dialog is
                        // still showing while successListener handles the result.
                        dialog.dismiss();
                    }
                });
    }
}
