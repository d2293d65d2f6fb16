/*
 * Reads strings and colours from resources; getColor goes through ContextCompat so it works on
 * every API level.
 */
package com.dradenex.nft.core.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 资源读取
 */
public class ResUtil {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
