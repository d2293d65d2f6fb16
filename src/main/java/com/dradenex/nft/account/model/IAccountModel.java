package com.dradenex.nft.account.model;

import android.content.Context;

import com.dradenex.nft.core.network.listener.OnSuccessListener;

/**
 * Account network calls. In AccountModelImpl each call returns at once, and results arrive later
 * on the main thread through the listener, when one is given.
 */
public interface IAccountModel {
    //登录
    void loginRequest(Context context, String phoneNumber, String messageCode, OnSuccessListener listener);

    //更换手机号码
    void exchangeMobileRequest(Context context, String phoneNumber, String ctxId);

    //发送短信验证码
    void sendSmS(Context context, String phoneNumber);

    //证件认证
    void userVerify(Context context, String name, String idCard, OnSuccessListener listener);

    //上传文件
    void uploadFile(Context context, String headPath, OnSuccessListener listener);

    //保存用户信息
    void saveUserInfo(Context context, String head, String nick, OnSuccessListener listener);

    //验证码校验
    void checkCodeRequest(Context context, String code, OnSuccessListener listener);

    //设置密码
    void setPassword(Context context, String ctxId, String password, OnSuccessListener listener);

    //修改密码
    void modifyPassword(Context context, String oldPassword, String newPassword, int step, String sessionId, OnSuccessListener listener);
}
