/*
 * Holds app-wide values: four distinct int type codes, a public static userBean that every reader
 * shares and anyone can replace, and two reassignable link strings.
 */
package com.dradenex.nft.common.constant;

import com.dradenex.nft.common.bean.UserBean;

public class Constant {
    public static final int MY_OBJECT_TYPE = 1;
    public static final int EXCHANGE_OBJECT_TYPE = 2;
    public static final int OBJECT_CALENDAR = 3;
    public static final int OBJECT_TYPE = 0;
    public static UserBean userBean;
    public static String AGREEMENT = "https://www.shop.example/static/agreement.html";
    public static String PRIVACY = "https://www.shop.example/static/privacy.html";
}
