/*
 * Runs the two sign-in network calls behind IScoreModule and covers each one with a blocking
 * progress dialog. Each method shows the dialog, sends the request on the RxJava io scheduler and
 * delivers the result on the Android main thread, so the listener may touch views. A non-null
 * payload goes to the listener, while a null payload or an error ends in a toast. The progress
 * dialog is dismissed in onError or onComplete, not in onNext.
 */
package com.dradenex.nft.score.module;

import android.content.Context;

import com.dradenex.nft.common.bean.SignBean;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.response.CheckInResponse;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.core.widget.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScoreModuleImpl implements IScoreModule {

    @Override
    public void sign(Context context,OnSuccessListener listener) {
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().checkIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<CheckInResponse>>() {
                    // No Disposable is stored, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<CheckInResponse> data) {
                        // Only the payload is checked, not any status inside ResultData. When it
                        // is null the user sees a toast and the listener is not called, and
                        // closing the dialog is left to onComplete.
                        if (data.getData() != null) {
                            CheckInResponse response = data.getData();
                            if (listener != null) {
                                // This runs before onComplete, so the progress dialog is still on
                                // screen while the listener reacts.
                                listener.onSuccess(response);
                            }
                        } else {
                            ToastUtil.showLong(context, "请求失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is delivered instead of onComplete, so the dialog has to be
                        // closed here as well.
                        dialog.dismiss();
                        ToastUtil.showLong(context, "请求失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void checkDetail(Context context, OnSuccessListener listener) {
        // Same flow as sign, but it fetches the sign-in status and reward table as a SignBean, and
        // its failure toast text differs.
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().checkDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<SignBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<SignBean> data) {
                        // A null SignBean payload shows the toast, and the caller's listener is
                        // not invoked at all.
                        if (data.getData() != null) {
                            SignBean bean = data.getData();
                            if (listener != null){
                                listener.onSuccess(bean);
                            }
                        } else {
                            ToastUtil.showLong(context, "签到失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "签到失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
