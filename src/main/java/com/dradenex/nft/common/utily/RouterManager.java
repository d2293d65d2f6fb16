/*
 * Central place for screen navigation: each static method asks ARouter to build a fixed route path
 * and navigate, and some attach extras first. Paths and extra keys are plain strings, so they must
 * match exactly what the target screens register and read, and a mismatch is not caught at compile
 * time. PCUtil.kickOut reaches the login route through toLogin.
 */
package com.dradenex.nft.common.utily;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.common.bean.ProductBean;

public class RouterManager {

    /**
     * 跳转登录界面
     */
    public static void toLogin() {
        ARouter.getInstance()
                .build("/account/login")
                .navigation();
    }

    /**
     * 跳转到首页
     */
    public static void goToMain() {
        ARouter.getInstance()
                .build("/main/index")
                .navigation();
    }

    /**
     * 跳转修改用户信息
     */
    public static void toEditInfo(){
        ARouter.getInstance()
                .build("/account/edit")
                .navigation();
    }
    /**
     * 跳我的订单
     **/
    public static void toMyOrder(){
        ARouter.getInstance()
                .build("/order/myorder")
                .navigation();
    }

    /**
     * 订单详情
     */
    public static void goOrderDetail(OrderBean orderBean){
        // The order travels as a Parcelable under "key_order", so the detail screen must read that
        // same key, and OrderBean must implement Parcelable for this call to compile.
        ARouter.getInstance()
                .build("/order/detail")
                .withParcelable("key_order", orderBean)
                .navigation();
    }
    public static void goSetting(){
        ARouter.getInstance()
                .build("/setting/mySetting")
                .navigation();
    }
    /**
     * The route path is spelled "plocy" and must stay exactly as the target registers it.
     */
    public static void goPlocy(){
        ARouter.getInstance()
                .build("/setting/plocy")
                .navigation();
    }
    public static void goExchange() {
        ARouter.getInstance()
                .build("/object/myExchange")
                .navigation();
    }
    /**
     * 兑换NFT
     */
    public static void goExchangeObject(ProductBean productBean) {
        // Passes the product under "key_object", a different key from the one the order detail
        // route uses.
        ARouter.getInstance()
                .build("/object/exchange")
                .withParcelable("key_object", productBean)
                .navigation();
    }

    /**
     * 关于我们
     */
    public static void goAboutUs() {
        ARouter.getInstance()
                .build("/setting/about")
                .navigation();
    }
    /**
     * 帮助中心
     */
    public static void goHelp() {

    }
    /**
     * webview
     */
    public static void goWebView(String url, String title) {
        // url and title travel as string extras under "key_url" and "key_title", and the route
        // path is spelled "hybird".
        ARouter.getInstance()
                .build("/hybird/web")
                .withString("key_url", url)
                .withString("key_title", title)
                .navigation();
    }

    public static void goNotice() {
        ARouter.getInstance()
                .build("/notification/myNotification")
                .navigation();
    }
    /**
     * salesId and type travel as int extras under "key_id" and "key_type".
     */
    public static void goObjectDetail(int salesId,int type) {
        ARouter.getInstance()
                .build("/object/detail")
                .withInt("key_id", salesId)
                .withInt("key_type", type)
                .navigation();
    }

    /**
     * 账号安全
     */
    public static void goAccountSafe() {
        ARouter.getInstance()
                .build("/account/accountSafe")
                .navigation();
    }

    /**
     * 修改手机号
     */
    public static void goChangeMobile() {
        ARouter.getInstance()
                .build("/account/changeMobile")
                .navigation();
    }
    public static void goIdentify() {
        ARouter.getInstance()
                .build("/account/identify")
                .navigation();

    }
    public static void goSetPassword() {
        ARouter.getInstance()
                .build("/account/setPassword")
                .navigation();

    }
    public static void goModifyPassword() {
        ARouter.getInstance()
                .build("/account/modifyPassword")
                .navigation();

    }
}
