/*
 * Defines eighteen route paths, each made of two segments whose first names a group: main, hybird,
 * account, setting, object, order or notification. All eighteen values are distinct, so a path
 * always picks out a single route; a new constant must keep that.
 */
package com.dradenex.nft.common.constant;

public class RouterConstant {
    public static final String MAIN_INDEX = "/main/index";
    public static final String WEB = "/hybird/web";
    public static final String LOGIN = "/account/login";
    public static final String IDENTIFY = "/account/identify";
    public static final String SET_PASSWORD = "/account/setPassword";
    public static final String MODIFY_PASSWORD = "/account/modifyPassword";
    public static final String EDIT_INFO = "/account/edit";

    public static final String ACCOUNT_SAFE_ACTIVITY = "/account/accountSafe";

    public static final String SETTING_ACTIVITY = "/setting/mySetting";
    public static final String PLOCY_ACTIVITY = "/setting/plocy";
    public static final String ABOUT_US_ACTIVITY = "/setting/about";
    /**
     * Listed with the setting routes, but its path lies under the account group.
     */
    public static final String EXCHANGE_MOBILE = "/account/changeMobile";

    public static final String EXCHANGE_OBJECT_ACTIVITY = "/object/exchange";
    public static final String OBJECT_DETAIL = "/object/detail";
    public static final String EXCHANGE_ACTIVITY = "/object/myExchange";

    public static final String ORDER_ACTIVITY = "/order/myorder";
    public static final String ORDER_DETAIL = "/order/detail";

    public static final String NOTICE_ACTIVITY = "/notification/myNotification";
}
