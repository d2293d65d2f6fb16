/*
 * Defines five distinct string keys that name app events, such as login, logout, verify and an
 * object update.
 */
package com.dradenex.nft.common.constant;

public class EventConstant {
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String VERIFY = "verify";
    public static final String OBJECT_UPDATE = "object_update";
    public static final String MODIFY_USERINFO = "modify_userinfo";
}
