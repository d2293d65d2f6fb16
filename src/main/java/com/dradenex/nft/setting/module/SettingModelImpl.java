/*
 * Runs the settings network requests through the shared API service as RxJava streams. The request
 * runs on the io scheduler and results arrive on the Android main thread, where the toasts and
 * dialog calls are made. sendCode hands a non-null payload to the caller's listener and otherwise
 * shows a failure toast. cancelAccount signs the user out on a non-null payload. It dismisses the
 * shared PublicDialogUtils dialog after either a response or an error. In both calls, success is
 * judged only by whether getData() is non-null.
 */
package com.dradenex.nft.setting.module;

import android.content.Context;

import com.dradenex.nft.common.bean.CodeBean;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.common.utily.PublicDialogUtils;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingModelImpl implements ISettingModel {

    @Override
    public void sendCode(Context context, OnSuccessListener onSuccessListener) {
        // subscribeOn moves the request off the calling thread. observeOn brings each callback
        // back to the main thread, where Android toasts and the listener's UI work must run.
        NetWorkClient.getInstance().getApiService().codeSendRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<CodeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<CodeBean> res) {
                        // Only a null payload counts as failure here. Any non-null payload,
                        // whatever it contains, is passed to the listener.
                        if (res.getData() != null) {
                            // A null listener is accepted: the code is still requested, but nobody
                            // is notified of success.
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess(res.getData());
                            }
                        } else {
                            ToastUtil.showLong(context, "验证码发送失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error and a null payload show the same toast, so the user sees
                        // no difference between them.
                        ToastUtil.showLong(context, "验证码发送失败，请稍后再试");
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelAccount(Context context) {
        // Once the server has closed the account, the user is signed out as at logout.
        NetWorkClient.getInstance().getApiService().cancelAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<Object> res) {
                        // A non-null payload, even an empty object, is taken as proof the account
                        // was closed.
                        if (res.getData() != null) {
                            PCUtil.kickOut(false);
                            ToastUtil.showLong(context, "账号已注销");
                        } else {
                            ToastUtil.showLong(context, "注销失败，请稍后再试");
                        }
                        // The presenter's confirm handler starts this request without closing its
                        // alert, so the alert stays open until this line runs after the server
                        // answers.
                        PublicDialogUtils.getInstance().dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(context, "注销失败，请稍后再试");
                        // The error path must dismiss too, or the confirmation alert would stay on
                        // screen after a failed request.
                        PublicDialogUtils.getInstance().dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
