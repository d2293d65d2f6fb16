package com.dradenex.nft.common.utily;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;

/**
 * Saved user info and the privacy consent. The user info is PreferenceUtil's, so clearing it there
 * clears it here.
 */
public class SpUtily {
    private static final String FILE_NAME = "nft_prefs";
    private static final String KEY_PLOCY = "plocy";

    private static SharedPreferences getSp() {
        return LibUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取用户信息，没有时返回空字符串
     */
    public static String getUserinfo() {
        return PreferenceUtil.getUserinfo();
    }

    /**
     * 保存用户信息
     */
    public static void setUserinfo(String userinfo) {
        PreferenceUtil.setUserinfo(userinfo);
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
