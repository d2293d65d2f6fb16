/*
 * Reads the debuggable flag of the installed app through LibUtil's context, so LibUtil must be
 * initialised first.
 */
package com.dradenex.nft.core.utils;

import android.content.pm.ApplicationInfo;

/**
 * 构建类型
 */
public class BuildTypeUtil {

    /**
     * 非正式包（可调试的包）
     */
    public static boolean isNotProduction() {
        return (LibUtil.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
