package com.dradenex.nft.core.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 持有 application context，由 BaseApplication 初始化。
 */
public class LibUtil {

    private static Context context;

    public static void init(Context context) {
        LibUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 取 url 的 scheme 和域名（如 https://a.b.com），作为写 cookie 的地址
     */
    public static String getDomain(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost();
    }
}
