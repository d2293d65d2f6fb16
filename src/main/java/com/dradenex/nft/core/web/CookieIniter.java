/*
 * Writes a map of name/value pairs into the shared WebView cookie store for one URL and then
 * persists the store. Each entry becomes one "key=value" cookie: Integer values go through
 * String.valueOf, and any other value is cast to String. syncCookie1 clears the store only when
 * the map is null or empty, and otherwise adds to what is already there. syncCookie always clears
 * the store first and logs the cookie string before and after. It also catches and logs any
 * exception instead of throwing.
 */
package com.dradenex.nft.core.web;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dradenex.nft.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * cookie 工具类
 */
public class CookieIniter {

    /**
     * A null or empty map removes every cookie and sets none; for example {"uid": 42} sets
     * "uid=42" for url.
     */
    public static void syncCookie1(Context context, String url, HashMap<String, Object> cookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookies == null || cookies.isEmpty()) {
            cookieManager.removeAllCookie();
        } else {
            cookieManager.setAcceptCookie(true);
            for (String key : cookies.keySet()) {
                Object value = cookies.get(key);
                if (value instanceof Integer) {
                    cookieManager.setCookie(url, key + "=" + String.valueOf(value));
                } else {
                    cookieManager.setCookie(url, key + "=" + (String) value);
                }
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Session cookies and all other cookies are removed first, so afterwards the url holds only
     * the given pairs. A null map fails at entrySet, and that exception is logged and swallowed
     * like any other.
     */
    public static void syncCookie(Context context, String url, HashMap<String, Object> cookies) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            // Read after the removal, so it is normally null and is logged only when something
            // survived.
            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                LogUtil.d("Nat: webView.syncCookieOutter.oldCookie", oldCookie);
            }
            for (Map.Entry<String, Object> param : cookies.entrySet()) {
                StringBuilder sbf = new StringBuilder();
                if (param.getValue() instanceof Integer) {
                    sbf.append(param.getKey()).append("=").append(String.valueOf(param.getValue()));
                } else {
                    sbf.append(param.getKey()).append("=").append((String) param.getValue());
                }
                cookieManager.setCookie(url, sbf.toString());
                LogUtil.d("coodies str:" + sbf.toString());
            }
            // API 21 and later persist with flush; older versions fall back to
            // CookieSyncManager.sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.createInstance(context.getApplicationContext());
                CookieSyncManager.getInstance().sync();
            }
            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                LogUtil.d("Nat: webView.syncCookie.newCookie", newCookie);
            }
        } catch (Exception e) {
            LogUtil.e("Nat: webView.syncCookie failed", e.toString());
        }
    }
}
