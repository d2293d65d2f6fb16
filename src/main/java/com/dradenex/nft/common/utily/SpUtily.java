package com.dradenex.nft.common.utily;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradenex.nft.core.utils.LibUtil;

/**
 * Saved user info and the privacy consent. The user info lives in the same file ("nft_prefs") and
 * under the same key ("userinfo") as PreferenceUtil's, so clearing it there clears it here.
 */
public class SpUtily {
    private static final String FILE_NAME = "nft_prefs";
    private static final String KEY_USERINFO = "userinfo";
    private static final String KEY_PLOCY = "plocy";

    private static SharedPreferences getSp() {
        return LibUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取用户信息，没有时返回空字符串
     */
    public static String getUserinfo() {
        return getSp().getString(KEY_USERINFO, "");
    }

    /**
     * 保存用户信息
     */
    public static void setUserinfo(String userinfo) {
        getSp().edit().putString(KEY_USERINFO, userinfo).apply();
    }

    /**
     * 是否已同意隐私政策
     */
    public static boolean getPlocy() {
        return getSp().getBoolean(KEY_PLOCY, false);
    }

    /**
     * 记录已同意隐私政策
     */
    public static void setPlocy() {
        getSp().edit().putBoolean(KEY_PLOCY, true).apply();
    }
}
