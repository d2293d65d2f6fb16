/*
 * Runs the in-app purchase flow. A full-screen sale popup shows the item and the chosen payment
 * channel, and a second popup lets the user switch that channel. Both popups and the payType
 * choice live in one shared instance, so the choice carries over between purchases. Paying for a
 * product first creates an order on the server, then requests a channel-specific payment
 * credential using the returned trade number; paying for an existing order skips creation and uses
 * its orderId. The credential is passed to WXPay or Alipay, and network callbacks are observed on
 * the main thread.
 */
package com.dradenex.nft.common.pay;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.databinding.LayoutObjectPayBinding;
import com.dradenex.nft.common.databinding.LayoutPayTypeBinding;
import com.dradenex.nft.common.network.NetConfig;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.CreatePayRequest;
import com.dradenex.nft.common.request.PayRequest;
import com.dradenex.nft.common.response.AliPayResponse;
import com.dradenex.nft.common.response.CreatePayResponse;
import com.dradenex.nft.common.response.WxPayResponse;
import com.dradenex.nft.core.imageloader.config.ScaleMode;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.core.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {
    /**
     * Created on first use by getInstance, which is synchronized so that concurrent first calls
     * still build only one instance.
     */
    private static PayHelper instance;
    /**
     * The selected channel: 1 means WeChat Pay and 2 means Alipay. It starts at 1 and changes only
     * when the ensure button in the type popup is tapped.
     */
    private int payType = 1;
    /**
     * Each popup is built on its first show, using the Context passed at that time, and is reused
     * afterwards together with its binding below.
     */
    private PopupWindow pay_windows;
    private PopupWindow type_windows;
    private LayoutPayTypeBinding typeBinding;
    private LayoutObjectPayBinding payBinding;

    private PayHelper() {
    }

    public static synchronized PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /**
     * Fills the sale popup and shows it anchored at view. The image, name and price come from
     * productBean, or from orderBean only when productBean is null. Click listeners are set again
     * on every call so they capture this call's arguments, not those of an earlier purchase.
     */
    public void showObjectSale(Context context, ProductBean productBean, OrderBean orderBean, View view) {
        if (pay_windows == null) {
            payBinding = LayoutObjectPayBinding.inflate(LayoutInflater.from(context));
            pay_windows = new PopupWindow(payBinding.getRoot(), DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context), true);
            pay_windows.setFocusable(false);
            pay_windows.setOutsideTouchable(true);
            pay_windows.setAnimationStyle(R.style.AnimationPreview);
            pay_windows.setBackgroundDrawable(context.getResources().getDrawable(R.color.black_75_percentage));
        }
        try {
            // A product shows its discountPrice, while an existing order shows its stored price.
            if (productBean != null) {
                ImageLoader.with(context).url(productBean.banner)
                        .placeHolder(R.mipmap.icon_order)
                        .scale(ScaleMode.FIT_CENTER)
                        .into(payBinding.imageProduct);
                payBinding.textName.setText(productBean.productName);
                payBinding.textPrice.setText("￥" + productBean.discountPrice);
            } else {
                ImageLoader.with(context).url(orderBean.productBanner)
                        .placeHolder(R.mipmap.icon_order)
                        .scale(ScaleMode.FIT_CENTER)
                        .into(payBinding.imageProduct);
                payBinding.textName.setText(orderBean.productName);
                payBinding.textPrice.setText("￥" + orderBean.price);
            }

        } catch (Exception e) {
            // A failure while filling the display is only logged; the listeners are still bound
            // and the popup is still shown.
            e.printStackTrace();
        }
        payBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_windows.dismiss();
            }
        });
        payBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A product goes through order creation first, while an order pays under its
                // existing id. The popup closes at once because the requests run asynchronously.
                if (productBean != null) {
                    orderPay(context, productBean, payType);
                } else {
                    orderPay(context, orderBean, payType);
                }

                pay_windows.dismiss();
            }
        });
        payBinding.textPayInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // This popup closes first; the type popup reopens it with the same three objects
                // and anchor.
                pay_windows.dismiss();
                showPayType(context, productBean, orderBean, view);
            }
        });

        // Any payType other than 1 is displayed as Alipay.
        if (payType == 1) {
            SpannableString spannableString = new SpannableString("使用 微信支付，更换支付方式");
            ForegroundColorSpan theColor = new ForegroundColorSpan(ResUtil.getColor(context, R.color.text_violet));
            // Colours only the channel name. In the WeChat text, index 2 is a space, so the range
            // 3 to 7 (end exclusive) covers the four characters of the name. The Alipay text below
            // uses 3 to 6 for its three-character name.
            spannableString.setSpan(theColor, 3, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            payBinding.textPayInfo.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString("使用 支付宝，更换支付方式");
            ForegroundColorSpan theColor = new ForegroundColorSpan(ResUtil.getColor(context, R.color.text_violet));
            spannableString.setSpan(theColor, 3, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            payBinding.textPayInfo.setText(spannableString);
        }
        // Zero offsets and no gravity, so the screen-sized popup is placed directly at the anchor
        // view.
        pay_windows.showAsDropDown(view, 0, 0, 0);
    }

    /**
     * Shows the channel picker with the check mark preset from payType. Tapping a row only moves
     * the check mark; payType changes only on ensure, so closing with delete discards the toggle.
     * Both buttons reopen the sale popup with the original arguments, so its text reflects the
     * result.
     */
    public void showPayType(Context context, ProductBean productBean, OrderBean orderBean, View view) {
        if (type_windows == null) {
            typeBinding = LayoutPayTypeBinding.inflate(LayoutInflater.from(context));
            type_windows = new PopupWindow(typeBinding.getRoot(), DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context), true);
            type_windows.setFocusable(false);
            type_windows.setOutsideTouchable(true);
            type_windows.setAnimationStyle(R.style.AnimationPreview);
            type_windows.setBackgroundDrawable(context.getResources().getDrawable(R.color.black_75_percentage));
        }
        // For a payType other than 1 or 2, the check marks keep whatever state they had from the
        // last use of this popup.
        if (payType == 1) {
            typeBinding.wechatChecked.setVisibility(View.VISIBLE);
            typeBinding.alipayChecked.setVisibility(View.GONE);
        } else if (payType == 2) {
            typeBinding.wechatChecked.setVisibility(View.GONE);
            typeBinding.alipayChecked.setVisibility(View.VISIBLE);
        }
        typeBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                type_windows.dismiss();
                showObjectSale(context, productBean, orderBean, view);
            }
        });
        typeBinding.layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeBinding.wechatChecked.setVisibility(View.VISIBLE);
                typeBinding.alipayChecked.setVisibility(View.GONE);
            }
        });
        typeBinding.layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeBinding.wechatChecked.setVisibility(View.GONE);
                typeBinding.alipayChecked.setVisibility(View.VISIBLE);
            }
        });
        typeBinding.btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // The channel is read back from which check mark is visible: a visible WeChat mark
                // gives 1, anything else gives 2.
                if (typeBinding.wechatChecked.getVisibility() == View.VISIBLE) {
                    payType = 1;
                } else {
                    payType = 2;
                }
                type_windows.dismiss();
                showObjectSale(context, productBean, orderBean, view);
            }
        });
        type_windows.showAsDropDown(view, 0, 0, 0);
    }

    /**
     * 购买藏品
     */
    public void orderPay(Context context, ProductBean productBean, int payType) {
        // The payment request needs the outTradeNo returned by order creation, so it is started
        // only from the creation success callback.
        orderCreate(context, productBean, payType, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                CreatePayResponse createPayResponse = (CreatePayResponse) response;
                orderPay(context, createPayResponse.outTradeNo, payType);
            }
        });
    }

    /**
     * An existing order needs no creation step; its orderId is used directly as the trade number.
     */
    public void orderPay(Context context, OrderBean orderBean, int payType) {
        orderPay(context, orderBean.orderId, payType);
    }

    /**
     * Requests a credential for the given channel, then launches that channel's payment. A payType
     * other than 1 or 2 starts nothing.
     */
    public void orderPay(Context context, String out_trade_no, int payType) {
        if (payType == 1) {
            requestWxOrder(context, out_trade_no, payType, new OnSuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    // orderInfo carries the fields that WXPay copies into the WeChat request. It
                    // is logged as JSON before paying.
                    WxPayBean payBean = ((WxPayResponse) response).orderInfo;
                    Log.e("nft", GsonUtil.ObjectToString(payBean));
                    // A fresh WXPay is created for each payment, and the outcome arrives later
                    // through this callback.
                    new WXPay(context).doPay(payBean, new WXPay.WXPayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showLong(context, "支付完成");
                            EventBusBean eventBusBean = new EventBusBean();
                            eventBusBean.eventBusType = "object_update";
                            // The object_update event is posted before the Activity is closed. The
                            // cast on the next line requires context to be an Activity.
                            EventBus.getDefault().post(eventBusBean);
                            ((Activity) context).finish();
                        }

                        @Override
                        public void onError(int errorCode) {
                            // A cancel does nothing, whereas the Alipay branch toasts every outcome.
                            Log.e("nft", String.valueOf(errorCode));
                            ToastUtil.showLong(context, "支付失败");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        } else if (payType == 2) {
            requestAliOrder(context, out_trade_no, payType, new OnSuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    AliPayResponse aliPayResponse = (AliPayResponse) response;
                    // The server's orderInfo string is passed to Alipay, and doPay starts the
                    // payment.
                    new Alipay(context, aliPayResponse.orderInfo, new Alipay.AlipayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showLong(context, "支付完成");
                            EventBusBean eventBusBean = new EventBusBean();
                            eventBusBean.eventBusType = "object_update";
                            // This is the same success path as WeChat: toast, post object_update,
                            // then finish the Activity that context must be.
                            EventBus.getDefault().post(eventBusBean);
                            ((Activity) context).finish();
                        }

                        @Override
                        public void onDealing() {
                            // A payment still being processed is not a failure: the order shows
                            // the outcome later.
                            ToastUtil.showLong(context, "支付处理中，请稍后查看订单");
                        }

                        @Override
                        public void onError(int errorCode) {
                            ToastUtil.showLong(context, "支付失败");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtil.showLong(context, "取消支付");
                        }
                    }).doPay();
                }
            });
        }
    }

    /**
     * 创建订单
     */
    public void orderCreate(Context context, ProductBean productBean, int payType, OnSuccessListener success) {
        // The product id, the chosen channel and the product's salesId, which is sent as planId,
        // go to the server together.
        CreatePayRequest orderRequest = new CreatePayRequest();
        orderRequest.productId = productBean.productId;
        orderRequest.payType = payType;
        orderRequest.planId = productBean.salesId;
        // The request runs on an IO thread and the result is observed on the main thread, so the
        // callbacks can show toasts and touch views.
        NetWorkClient.getInstance().getApiService().createPay(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<CreatePayResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<CreatePayResponse> resultData) {
                        // Only NetConfig.SUCCESS with a listener counts as created; any other case
                        // gets the failure toast. getCode() must be non-null for equals.
                        if (success != null && resultData.getCode().equals(NetConfig.SUCCESS)) {
                            success.onSuccess(resultData.getData());
                        } else {
                            ToastUtil.showLong(context, "订单创建失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the same toast as a non-success code, and
                        // success is never called in either case.
                        ToastUtil.showLong(context, "订单创建失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取微信订单凭证
     */
    public void requestWxOrder(Context context, String orderId, int pay_type, OnSuccessListener success) {
        // The channel travels as pay_type alongside the trade number from orderPay.
        PayRequest orderRequest = new PayRequest();
        orderRequest.orderId = orderId;
        orderRequest.pay_type = pay_type;
        NetWorkClient.getInstance().getApiService().wxPay(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<WxPayResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<WxPayResponse> resultData) {
                        // As in orderCreate, only NetConfig.SUCCESS reaches the listener, which
                        // casts the data; any other code gets the failure toast.
                        if (success != null && NetConfig.SUCCESS.equals(resultData.getCode())) {
                            success.onSuccess(resultData.getData());
                        } else {
                            ToastUtil.showLong(context, "支付失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failure shows the same message as a non-success code, so the
                        // user sees no difference between the two.
                        ToastUtil.showLong(context, "支付失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取支付宝订单凭证
     */
    public void requestAliOrder(Context context, String orderId, int pay_type, OnSuccessListener success) {
        PayRequest orderRequest = new PayRequest();
        orderRequest.orderId = orderId;
        orderRequest.pay_type = pay_type;
        // The threading and success check are the same as in requestWxOrder; only the endpoint and
        // response type differ.
        NetWorkClient.getInstance().getApiService().aliPay(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<AliPayResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<AliPayResponse> resultData) {
                        // Only NetConfig.SUCCESS reaches the Alipay launch here too.
                        if (success != null && NetConfig.SUCCESS.equals(resultData.getCode())) {
                            success.onSuccess(resultData.getData());
                        } else {
                            ToastUtil.showLong(context, "支付失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here a transport error shows a different message from the non-success
                        // case above.
                        ToastUtil.showLong(context, "认证失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关闭窗口
     */

    public boolean exit() {
        // The type popup is checked first. The method closes at most one popup per call and
        // returns true only when it closed one, so a caller can tell whether anything was open.
        if (type_windows != null && type_windows.isShowing()) {
            type_windows.dismiss();
            return true;
        }
        if (pay_windows != null && pay_windows.isShowing()) {
            pay_windows.dismiss();
            return true;
        }
        return false;
    }
}
