package com.dradenex.nft.core.utils.constant;

import java.util.List;

/**
 * activity 常量
 */
public class ActivityConstant {

    /**
     * activity 列表
     */
    public static List<Class<?>> activitys;
    /**
     * 原生页面id
     */
    public static final String KEY_PAGE = "key_page";
}
