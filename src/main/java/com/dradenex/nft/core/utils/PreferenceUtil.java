/*
 * Stores the token and the user info string in one private SharedPreferences file. It is reached
 * through LibUtil's context, so LibUtil must be initialised before any call.
 */
package com.dradenex.nft.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：token 和用户信息。用 LibUtil 的 context，不需要传入 Context。
 * SpUtily 的用户信息也存取于此。
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "nft_prefs";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USERINFO = "userinfo";

    private static SharedPreferences getSp() {
        // Fetched on each call; Android caches the instance for each file name.
        return LibUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取 token，没有时返回空字符串
     */
    public static String getToken() {
        return getSp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        getSp().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 获取用户信息，没有时返回空字符串
     */
    public static String getUserinfo() {
        return getSp().getString(KEY_USERINFO, "");
    }

    public static void setUserinfo(String userinfo) {
        getSp().edit().putString(KEY_USERINFO, userinfo).apply();
    }
}
