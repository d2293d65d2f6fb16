/*
 * Declares the account-screen presenter: navigation to account pages, the SMS login and
 * phone-change flows, identity verification, avatar and nickname editing, and setting or changing
 * the operation password. Views pass their widgets in, and the implementation reads input from
 * them itself.
 */
package com.dradenex.nft.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

/**
 * 个人中心获取数据适配器
 */
public interface IAccountPresenter {
    //前往编辑页面
    void toEditInfo(boolean isLogin);
    //我的订单页面
    void toMyOrder(boolean isLogin);
    //我的兑换页面
    void toMyExchange(boolean isLogin);
    //消息中心页面
    void toMyNotice();
    //联系我们弹窗
    void toHelp(Activity context);
    //用户协议
    void toCurrentPlocy();
    //隐私政策
    void toPrivate();
    //关于我们
    void toAboutUs();
    //设置页面
    void toSetting();
    //实名认证页面
    void goIdentify();

    //关闭页面
    void exit(Activity context);

    //切换协议选择状态
    boolean checkPlocy(boolean isSelected,ImageView imageView);

    //发送短信
    void sendLoginCode(Context context, EditText edit_mobile, TextView btn_sendCode);
    //进行登陆
    void login(Activity activity, EditText edit_mobile, EditText edit_code);
    //重新绑定手机
    void exchangeMobile(Activity activity, EditText edit_mobile, EditText edit_code);

    //退出页面
    void exitActivity();

    /**
     * AccountPresenterImpl stops with a toast if the name or card field is empty, and on success
     * finishes the given activity.
     */
    void requestIdentify(Activity context, EditText edit_name, EditText edit_card);
    void openCameraPhoto(Activity context, TakePhoto takePhoto);

    /**
     * Reads the image path from a photo result, using the source recorded when the choice was made
     * through openCameraPhoto.
     */
    String getImagePhoto(TResult result);

    void uploadFile(Context context, String filePath, OnSuccessListener listener);

    /**
     * An empty uploadPath keeps the current avatar and saves only the nickname.
     */
    void saveUserInfo(Activity activity, String uploadPath, EditText edit_nickname);

    /**
     * The listener receives the model's check result; the presenter does not check the code for
     * emptiness.
     */
    void checkCode(Context context, CodeTextView codeText, OnSuccessListener listener);
    /**
     * ctxId is sent together with the new password.
     */
    void setPassword(Context context,String ctxId, CodeTextView password, CodeTextView confirmPassword);

    /**
     * Works in two steps: the old password is checked first, then the new one is sent with the
     * session id returned by that check.
     */
    void modifyPassword(Context context, CodeTextView oldPassword, CodeTextView newPassword, CodeTextView confirmPassword);

}
