package com.dradenex.nft.notification.module;

import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.response.MessageResponse;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationModelImpl implements INotificationModel {

    @Override
    public void requestNotification(int page, OnSuccessListener success, OnFailListener fail) {
        // The page goes out as the cursor and the page size is fixed at 10. The request runs on
        // the IO scheduler and results arrive on the main thread, so listeners may update views
        // directly.
        NetWorkClient.getInstance().getApiService().requestMessage(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<MessageResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<MessageResponse> data) {
                        // A response with null data counts as a failure. fail receives the whole
                        // ResultData so its other fields stay readable.
                        if (data.getData() != null) {
                            if (success != null) {
                                success.onSuccess(data.getData());
                            }
                        } else {
                            if (fail != null) {
                                fail.onFail(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors reach fail with null.
                        if (fail != null) {
                            fail.onFail(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
