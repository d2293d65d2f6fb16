/*
 * Wraps the WeChat SDK for app payments. The constructor creates an IWXAPI and registers the app
 * id. doPay checks the WeChat install, builds a PayReq from a WxPayBean and sends it; later,
 * onResp maps the SDK result code onto the callback that doPay stored. That callback is held
 * between the two calls and cleared after one result. A shared instance is also available through
 * init and getInstance.
 */
package com.dradenex.nft.common.pay;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WXPay {

    /**
     * Set only by init, so getInstance returns null until init has run.
     */
    private static WXPay mWXPay;
    public String appid = "YOUR_WX_APP_ID";
    private IWXAPI mWXApi;
    /**
     * Set by doPay and cleared by onResp, so each payment reports at most one outcome.
     */
    private WXPayResultCallBack mCallback;
    /**
     * 校验结果
     */
    public static final int NO_OR_LOW_WX = 1;
    /**
     * Codes passed to WXPayResultCallBack.onError: NO_OR_LOW_WX from the install check and
     * ERROR_PAY from an ERR_COMM response.
     */
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    public WXPay(Context ctx) {
        // The API is created without an app id; registerApp on the next line supplies it.
        mWXApi = WXAPIFactory.createWXAPI(ctx, null);
        mWXApi.registerApp(appid);
    }

    /**
     * Builds the shared instance only once; later calls ignore their Context.
     */
    public static void init(Context context) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return this.mWXApi;
    }

    /**
     * If the install check fails, NO_OR_LOW_WX is reported through the callback and nothing is
     * sent. Otherwise the request goes to WeChat and the result comes through onResp.
     */
    public void doPay(WxPayBean payInfo, WXPayResultCallBack callback) {
        mCallback = callback;

        if (!check()) {
            if (mCallback != null)
                mCallback.onError(NO_OR_LOW_WX);
            return;
        }

        PayReq req = new PayReq();

        // 应用ID
        req.appId = payInfo.appid;
        // 商户号
        req.partnerId = payInfo.partnerid;
        // 预支付交易会话ID
        req.prepayId = payInfo.prepayid;
        // 扩展字段
        req.packageValue = "Sign=WXPay";
        // 随机字符串
        req.nonceStr = payInfo.noncestr;
        // 时间戳
        req.timeStamp = payInfo.timestamp;
        // 签名
        req.sign = payInfo.sign;

        // The payment result is not returned here; it is reported later through onResp using the
        // stored callback.
        mWXApi.sendReq(req);
    }

    /**
     * Only ERR_OK, ERR_COMM and ERR_USER_CANCEL reach the callback; any other code just clears it.
     * With no pending callback, the call does nothing.
     */
    public void onResp(int result) {
        if (mCallback == null)
            return;

        if (result == BaseResp.ErrCode.ERR_OK) {

            mCallback.onSuccess();
        } else if (result == BaseResp.ErrCode.ERR_COMM) {
            mCallback.onError(ERROR_PAY);
        } else if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        }
        mCallback = null;
    }

    /**
     * 校验：微信已安装且版本支持支付
     */
    private boolean check() {
        // Payment needs WeChat installed with an API level that supports pay.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            return false;
        }
        return true;
    }

    public interface WXPayResultCallBack {
        // 成功
        void onSuccess();

        // 错误
        void onError(int error_code);

        // 取消
        void onCancel();
    }

    /**
     * Builds a string of the given length from lowercase letters and digits, each picked
     * independently by Random. A length of zero or less gives an empty string.
     */
    public String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();

    }

    private static String getSign(HashMap<String, String> params, String key) {
        HashMap<String, String> param = new HashMap<>(params);
        ArrayList<String> arrayList = new ArrayList<>();
        StringBuffer sign = new StringBuffer();
        // 1.把所有参数名和参数值串成一个新数组
        if (param.size() > 0) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                arrayList.add(entry.getKey() + "=" + entry.getValue());
            }
            // 2.按字典序排序
            Collections.sort(arrayList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            // 3.将排序后的数组参数名与参数值串起来
            int index = 0;
            for (String arg : arrayList) {
                if (index > 0) {
                    //在参数之间使用&连接,在最后一个参数后面不需要添加&
                    sign.append("&");
                }
                sign.append(arg);
                index++;
            }
        }
        sign.append("&" + "key=" + key);
        // 4.在尾部加上密钥key生成followString
        String followString = sign.toString();
        // 5.followString转换为utf8字节数组
        byte[] sign_bytes = null;
        StringBuffer sign_4 = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(followString.getBytes("UTF-8"));
            sign_bytes = messageDigest.digest();
            for (byte bytes : sign_bytes) {
                sign_4.append(String.format("%02x", bytes & 0xff));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 6.md5加密
        // 7.转成大写字母
        return sign_4.toString().toUpperCase();

    }


}
