/*
 * Declares the backend HTTP API as a Retrofit interface. Each method pairs an HTTP verb and a
 * relative path with a request type and with the type the reply body is decoded into. Every reply
 * is wrapped in ResultData and delivered as an RxJava 2 Observable, so the Retrofit instance that
 * creates this interface needs an RxJava 2 call adapter. The paths have no leading slash, so
 * Retrofit appends them to the base URL, which must therefore end in a slash.
 */
package com.dradenex.nft.common.network;

import com.dradenex.nft.common.bean.ChangeMobileBean;
import com.dradenex.nft.common.bean.CodeBean;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.bean.SignBean;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.bean.VerifyResultBean;
import com.dradenex.nft.common.request.ChangeMobileRequest;
import com.dradenex.nft.common.request.CodeCheckRequest;
import com.dradenex.nft.common.request.ConfigAppRequest;
import com.dradenex.nft.common.request.CreatePayRequest;
import com.dradenex.nft.common.request.ExchangeObjectRequest;
import com.dradenex.nft.common.request.LoginRequest;
import com.dradenex.nft.common.request.ModifyPasswordRequest;
import com.dradenex.nft.common.request.MyObjectDetailRequest;
import com.dradenex.nft.common.request.MyProductRequest;
import com.dradenex.nft.common.request.ObjectDetailRequest;
import com.dradenex.nft.common.request.OrderCancelRequest;
import com.dradenex.nft.common.request.OrderListRequest;
import com.dradenex.nft.common.request.PasswordVerifyRequest;
import com.dradenex.nft.common.request.PayRequest;
import com.dradenex.nft.common.request.ProductListRequest;
import com.dradenex.nft.common.request.SaveUserRequest;
import com.dradenex.nft.common.request.SetPasswordRequest;
import com.dradenex.nft.common.request.SmsRequest;
import com.dradenex.nft.common.request.VerifyRequest;
import com.dradenex.nft.common.response.AliPayResponse;
import com.dradenex.nft.common.response.CheckInResponse;
import com.dradenex.nft.common.response.CodeCheckResponse;
import com.dradenex.nft.common.response.ConfigResponse;
import com.dradenex.nft.common.response.CreatePayResponse;
import com.dradenex.nft.common.response.FileUploadResponse;
import com.dradenex.nft.common.response.MessageResponse;
import com.dradenex.nft.common.response.ModifyPasswordResponse;
import com.dradenex.nft.common.response.MyExchangeResponse;
import com.dradenex.nft.common.response.MyProductResponse;
import com.dradenex.nft.common.response.OrderCancelResponse;
import com.dradenex.nft.common.response.OrderListResponse;
import com.dradenex.nft.common.response.PasswordVerifyResponse;
import com.dradenex.nft.common.response.ProductResponse;
import com.dradenex.nft.common.response.SaveUserResponse;
import com.dradenex.nft.common.response.SetPasswordResponse;
import com.dradenex.nft.common.response.WxPayResponse;
import com.dradenex.nft.core.network.ResultData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Like every method here, this returns a cold Observable: nothing is sent until it is
     * subscribed, each subscription sends the request again, and disposing cancels the call in
     * flight. A non-2xx status reaches the subscriber as an error rather than as a ResultData.
     * Several endpoints share types: requestCalendarObject and requestObjectList both take
     * ProductListRequest and return ProductResponse, and requestMyObject and requestMyExchange
     * both take MyProductRequest. A change to one of these types affects every endpoint that uses
     * it.
     */
    @POST("sms/code_check")
    Observable<ResultData<CodeCheckResponse>> checkCodeRequest(@Body CodeCheckRequest codeCheckRequest);

    /**
     * 发送验证码
     *
     * @return
     */
    @GET("account/sms_send")
    Observable<ResultData<CodeBean>> codeSendRequest();

    /**
     * 上传文件
     */
    @POST("file/upload")
    Observable<ResultData<FileUploadResponse>> fileUpload(@Body RequestBody requestBody);

    /**
     * 验证码登录
     *
     * @return
     */
    @POST("account/sms_login")
   Observable<ResultData<UserBean>> login(@Body LoginRequest loginRequest);



    /**
     * 签到状态
     *
     * @return
     */
    @GET("user/checkdetail")
    Observable<ResultData<SignBean>> checkDetail();

    /**
     * 每日签到
     *
     * @return
     */
    @GET("user/checkin")
    Observable<ResultData<CheckInResponse>> checkIn();

    /**
     * 消息列表
     *
     * @return
     */
    @GET("message/list")
    Observable<ResultData<MessageResponse>> requestMessage(@Query("cursor") int cursor, @Query("pageSize") int pageSize);

    /**
     * 更换手机号
     *
     * @return
     */
    @POST("account/phone_change")
    Observable<ResultData<ChangeMobileBean>> changeMobile(@Body ChangeMobileRequest changeMobileRequest);


    /**
     * 保存用户基本资料
     *
     * @return
     */
    @POST("account/info")
    Observable<ResultData<SaveUserResponse>> saveUserInfo(@Body SaveUserRequest saveUserRequest);

    /**
     * 注销账号
     *
     * @return
     */
    @POST("account/cancel")
    Observable<ResultData<Object>> cancelAccount();


    /**
     * 钛金类别配置
     *
     * @return
     */
    @POST("system/app_config")
    Observable<ResultData<ConfigResponse>> configApp(@Body ConfigAppRequest configAppRequest);

    /**
     * 产品发售日历列表
     *
     * @return
     */
    @POST("product/publish_calendar")
    Observable<ResultData<ProductResponse>> requestCalendarObject(@Body ProductListRequest productListRequest);

    /**
     * 产品列表
     *
     * @return
     */
    @POST("product/list")
    Observable<ResultData<ProductResponse>> requestObjectList(@Body ProductListRequest productListRequest);

    /**
     * 发售产品详情
     *
     * @return
     */
    @POST("product/detail")
    Observable<ResultData<ProductBean>> requestObjectDetail(@Body ObjectDetailRequest productDetailRequest);

    /**
     * 参与兑换
     *
     * @return
     */
    @POST("user/nft/exchange")
    Observable<ResultData<ProductBean>> exchangeObjectRequest(@Body ExchangeObjectRequest exchangeObjectRequest);

    /**
     * 创建兑换订单
     *
     * @return
     */
    @POST("user/order_create")
    Observable<ResultData<CreatePayResponse>> createPay(@Body CreatePayRequest createPayRequest);

    /**
     * 订单支付wx
     *
     * @return
     */
    @POST("user/order_pay")
    Observable<ResultData<WxPayResponse>> wxPay(@Body PayRequest payRequest);

    /**
     * 订单支付ali
     *
     * @return
     */
    @POST("user/order_pay")
    Observable<ResultData<AliPayResponse>> aliPay(@Body PayRequest payRequest);

    /**
     * 订单列表
     *
     * @return
     */
    @POST("user/order_list")
    Observable<ResultData<OrderListResponse>> requestOrderList(@Body OrderListRequest orderListRequest);

    /**
     * 我的藏品列表
     *
     * @return
     */
    @POST("user/nft/list")
    Observable<ResultData<MyProductResponse>> requestMyObject(@Body MyProductRequest myProductRequest);

    /**
     * 我的藏品详情
     *
     * @return
     */
    @POST("user/nft/detail")
    Observable<ResultData<ProductBean>> myObjectDetail(@Body MyObjectDetailRequest myObjectDetailRequest);

    /**
     * 我的藏品兑换记录
     *
     * @return
     */
    @POST("user/nft/exchange_record")
    Observable<ResultData<MyExchangeResponse>> requestMyExchange(@Body MyProductRequest myProductRequest);

    /**
     * 设置密码
     *
     * @return
     */
    @POST("operation/pwd_set")
    Observable<ResultData<SetPasswordResponse>> setPassword(@Body SetPasswordRequest setPasswordRequest);

    /**
     * 验证密码
     *
     * @return
     */
    @POST("operation/pwd_verify")
    Observable<ResultData<PasswordVerifyResponse>> passwordVerify(@Body PasswordVerifyRequest passwordVerifyRequest);

    /**
     * 更新密码
     *
     * @return
     */
    @POST("operation/pwd_reset")
    Observable<ResultData<ModifyPasswordResponse>> modifyPassword(@Body ModifyPasswordRequest modifyPasswordRequest);

    /**
     * Cancels an order by posting an OrderCancelRequest; the reply is decoded as
     * OrderCancelResponse.
     */
    @POST("user/order_cancel")
    Observable<ResultData<OrderCancelResponse>> orderCancel(@Body OrderCancelRequest orderCancelRequest);


    /**
     * 获取验证码
     *
     * @return
     */

    @POST("app/send_sms")
    Observable<ResultData<CodeBean>> smsCode(@Body SmsRequest smsRequest);

    /**
     * 实名认证
     *
     * @return
     */

    @POST("account/phone_check")
    Observable<ResultData<VerifyResultBean>> userVerify(@Body VerifyRequest verifyRequest);

}
