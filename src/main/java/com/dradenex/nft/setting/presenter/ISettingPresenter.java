package com.dradenex.nft.setting.presenter;

import android.content.Context;

/**
 * Settings screen actions. The implementation casts the Context of cancelAccount and logout to
 * Activity.
 */
public interface ISettingPresenter {
    /**
     * 去账号安全界面
     */
    void goSafeAccount();

    /**
     * 去编辑信息界面
     */
    void goEditInfo();

    /**
     * 注销
     */
    void cancelAccount(Context context);

    /**
     * 退出登录
     */
    void logout(Context context);

    /**
     * 去用户协议界面
     */
    void goAgreement(Context context);

    /**
     * 去账户隐私政策
     */
    void goAccountPlocy(Context context);

    /**
     * 设置支付密码
     */
    void setExchangePassword(Context context);
}
