/*
 * Converts dp to pixels and reads the screen and status bar sizes from the context's resources.
 */
package com.dradenex.nft.core.utils;

import android.content.Context;

/**
 * 尺寸、屏幕工具
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looked up by name among the system's resources; the result is 0 when that resource is
        // not found.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
