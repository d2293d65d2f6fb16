/*
 * Declares the two settings network calls: requesting a verification code, with a listener for the
 * result, and closing the signed-in account.
 */
package com.dradenex.nft.setting.module;

import android.content.Context;

import com.dradenex.nft.core.network.listener.OnSuccessListener;

public interface ISettingModel {
    /**
     * 获取请求的code
     */
    void sendCode(Context context,OnSuccessListener onSuccessListener);

    /**
     * 删除账号
     */
    void cancelAccount(Context context);
}
