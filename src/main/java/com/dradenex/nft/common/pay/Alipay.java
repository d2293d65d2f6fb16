package com.dradenex.nft.common.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs one Alipay payment for a signed order string. The SDK call blocks, so it runs on its own
 * thread; the outcome is reported on the main thread. The context must be an Activity.
 */
public class Alipay {
    private Context context;
    private String orderInfo;
    private AlipayResultCallBack callback;
    private Handler handler = new Handler(Looper.getMainLooper());

    public Alipay(Context context, String orderInfo, AlipayResultCallBack callback) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                String resultStatus = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(resultStatus)) {
                            // 支付成功
                            callback.onSuccess();
                        } else if ("8000".equals(resultStatus)) {
                            // 支付结果确认中
                            callback.onDealing();
                        } else if ("6001".equals(resultStatus)) {
                            // 用户取消
                            callback.onCancel();
                        } else {
                            // 支付失败，errorCode为resultStatus的数值，无法解析时为-1
                            int errorCode = -1;
                            try {
                                errorCode = Integer.parseInt(resultStatus);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            callback.onError(errorCode);
                        }
                    }
                });
            }
        }).start();
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int errorCode);

        void onCancel();
    }
}
