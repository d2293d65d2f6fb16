/*
 * Drives the settings screen actions. Most actions first treat a non-null Constant.userBean as the
 * signed-in check and send anyone else to login. They then either navigate through RouterManager
 * or ask for confirmation in the shared PublicDialogUtils alert. Confirming account cancellation
 * hands the request to the injected ISettingModel, which closes the alert when the server answers.
 * Logout is confirmed and completed here without the model. Setting the exchange password depends
 * on whether the user already has one: if not, a verification code is requested before the
 * set-password screen opens.
 */
package com.dradenex.nft.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.common.utily.PublicDialogUtils;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.setting.R;
import com.dradenex.nft.setting.module.ISettingModel;

public class SettingPresenterImpl implements ISettingPresenter {
    /**
     * The model that account cancellation and code requests go through. It is only set by the
     * one-argument constructor.
     */
    ISettingModel settingModule;

    public SettingPresenterImpl(ISettingModel settingModule) {
        this.settingModule = settingModule;
    }

    /**
     * Leaves settingModule null, so such an instance only suits actions that never reach the
     * model. Confirming cancellation, or requesting a code when no password is set, needs the
     * model.
     */
    public SettingPresenterImpl() {

    }

    @Override
    public void goSafeAccount() {
        // Each account action except the two web pages repeats this signed-in check. Without a
        // user bean, none of them proceeds.
        if (Constant.userBean != null) {
            RouterManager.goAccountSafe();
        } else {
            RouterManager.toLogin();
        }
    }

    @Override
    public void goEditInfo() {
        if (Constant.userBean != null) {
            RouterManager.toEditInfo();
        } else {
            RouterManager.toLogin();
        }
    }

    @Override
    public void cancelAccount(Context context) {
        if (Constant.userBean != null) {
            // Passing a non-Activity Context, such as the application context, throws
            // ClassCastException at this cast; the same applies to logout.
            cancelAccount((Activity) context);
        } else {
            RouterManager.toLogin();
        }
    }

    /**
     * The title and body strings come from the library-wide context, while the alert is attached
     * to the given activity. Cancel only closes the alert; confirm leaves it open for the model to
     * dismiss.
     */
    public void cancelAccount(Activity activity) {
        String title = LibUtil.getContext().getResources().getString(R.string.cancleAccount);
        String info = LibUtil.getContext().getResources().getString(R.string.cancleAccount_info);
        PublicDialogUtils.getInstance().showAlertDialog(info, title, activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingModule.cancelAccount(activity);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void logout(Context context) {
        if (Constant.userBean != null) {
            logout((Activity) context);
        } else {
            RouterManager.toLogin();
        }
    }

    @Override
    public void goAgreement(Context context) {
        // This page and the privacy page skip the signed-in check, so they open for anonymous
        // users too.
        RouterManager.goWebView(Constant.AGREEMENT, "用户协议");
    }

    @Override
    public void goAccountPlocy(Context context) {
        RouterManager.goWebView(Constant.PRIVACY, "隐私政策");
    }

    @Override
    public void setExchangePassword(Context context) {
        if (Constant.userBean != null) {
            // A user who already has an operation password goes straight to the modify screen.
            // Otherwise the set-password screen opens only after the code request succeeds.
            if (Constant.userBean.hasSetOperationPassword) {
                RouterManager.goModifyPassword();
            } else {
                settingModule.sendCode(context, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object code) {
                        ToastUtil.showLong(context, "验证码发送成功，注意查收");
                        RouterManager.goSetPassword();
                    }
                });
            }
        } else {
            RouterManager.toLogin();
        }
    }

    public void logout(Activity activity) {
        String title = LibUtil.getContext().getResources().getString(R.string.logout);
        String info = LibUtil.getContext().getResources().getString(R.string.logout_info);
        PublicDialogUtils.getInstance().showAlertDialog(info, title, activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancelAccount, confirming here sends nothing through the model.
                // kickOut(false) runs at once, followed by the toast and the dismissal in that
                // order.
                PCUtil.kickOut(false);
                ToastUtil.showLong(activity, "已成功退出登录");
                PublicDialogUtils.getInstance().dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialogUtils.getInstance().dismissDialog();
            }
        });
    }
}
