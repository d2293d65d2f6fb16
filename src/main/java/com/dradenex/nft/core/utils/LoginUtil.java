/*
 * Builds ARouter postcards, and decides whether a page needs login by matching its class name
 * against ActivityConstant.activitys.
 */
package com.dradenex.nft.core.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dradenex.nft.core.utils.constant.ActivityConstant;

/**
 * 登录拦截相关
 */
public class LoginUtil {

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * 该页面是否需要登录：类名在 ActivityConstant.activitys 中即需要
     */
    public static boolean needLogin(String activityClassName) {
        // With no list, no page needs login.
        if (ActivityConstant.activitys == null) {
            return false;
        }
        for (Class<?> clazz : ActivityConstant.activitys) {
            // getName returns the fully qualified name, so the argument must be the full class
            // name, not the simple name.
            if (clazz.getName().equals(activityClassName)) {
                return true;
            }
        }
        return false;
    }
}
