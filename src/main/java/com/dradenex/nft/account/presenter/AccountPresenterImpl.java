/*
 * Sits between the account screens and an IAccountModel. It reads and checks input from the
 * widgets passed in, calls the model, and in the success callbacks updates the shared
 * Constant.userBean, saves it as JSON through SpUtily, posts an EventBusBean whose type string
 * names the change, and usually finishes the activity. The navigation methods send users who are
 * not logged in to the login page instead. The fields hold state shared across calls: timer,
 * timerTask and count run the SMS resend countdown, which exitActivity stops. photoType is set by
 * the photo chooser and read later by getImagePhoto, so the chooser must run before a result is
 * read.
 */
package com.dradenex.nft.account.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dradenex.nft.account.R;
import com.dradenex.nft.account.model.AccountModelImpl;
import com.dradenex.nft.account.model.IAccountModel;
import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.response.FileUploadResponse;
import com.dradenex.nft.common.response.ModifyPasswordResponse;
import com.dradenex.nft.common.response.SetPasswordResponse;
import com.dradenex.nft.common.utily.PublicDialogUtils;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.common.widget.sheet.SheetViewManager;
import com.dradenex.nft.common.widget.sheet.bean.SheetBean;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心获取数据适配器
 */
public class AccountPresenterImpl implements IAccountPresenter {
    /**计时器*/
    private Timer timer;
    /**计时器对象*/
    private TimerTask timerTask;
    /**
     * Seconds left in the SMS resend countdown. Each sendLoginCode call resets it to 60, and it
     * drops by one on each timer tick, on the timer's background thread.
     */
    private int count;
    /**
     * Performs the network requests. The no-argument constructor creates an AccountModelImpl, and
     * the other constructor uses the model passed in.
     */
    private IAccountModel accountModel;

    /**
     * Photo source of the last choice: 1 for the camera, 2 for the gallery. It stays 0 until a
     * choice is made, and then getImagePhoto returns null.
     */
    private int photoType;

    public AccountPresenterImpl() {
        accountModel = new AccountModelImpl();
    }

    public AccountPresenterImpl(IAccountModel accountModel) {
        this.accountModel = accountModel;
    }

    @Override
    public void toEditInfo(boolean isLogin) {
        // Logged-in users go to the target page and others go to login; toMyOrder and toMyExchange
        // follow the same rule.
        if (isLogin){
            RouterManager.toEditInfo();
        }else{
            RouterManager.toLogin();
        }
    }

    @Override
    public void toMyOrder(boolean isLogin) {
        if (isLogin){
            RouterManager.toMyOrder();
        }else{
            RouterManager.toLogin();
        }
    }

    @Override
    public void toMyExchange(boolean isLogin) {
        if (isLogin){
            RouterManager.goExchange();
        }else{
            RouterManager.toLogin();
        }
    }

    @Override
    public void toMyNotice() {
        //前往消息中心页面
        RouterManager.goNotice();
    }

    @Override
    public void toHelp(Activity activity) {
        String helpInfo = activity.getResources().getString(R.string.help_info);
        SpannableString spannableString = new SpannableString(helpInfo);
        // Colours characters 8 to 19 of help_info (the end index 20 is exclusive). A help_info
        // string shorter than 20 characters makes setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LibUtil.getContext(), R.color.text_violet)), 8, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String title = activity.getResources().getString(R.string.connect_us);
        String btnText = activity.getResources().getString(R.string.ok);

        // The button only closes the dialog, through the same shared PublicDialogUtils instance
        // that showed it.
        PublicDialogUtils.getInstance().showAlertDialog(title, spannableString, activity, btnText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭对话框
                PublicDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void toCurrentPlocy() {
        // Opens the agreement page in the in-app web view, with the second argument as the page
        // title.
        RouterManager.goWebView(Constant.AGREEMENT,"用户协议");
    }

    @Override
    public void toPrivate() {
        //隐私政策
        RouterManager.goWebView(Constant.PRIVACY,"隐私政策");
    }

    @Override
    public void toAboutUs() {
        //前往关于我们页面
        RouterManager.goAboutUs();
    }

    @Override
    public void toSetting() {
        //前往设置页面
        RouterManager.goSetting();
    }

    @Override
    public void goIdentify() {
        //前往实名认证页面
        RouterManager.goIdentify();
    }

    @Override
    public void exit(Activity context) {
        context.finish();
    }

    @Override
    public boolean checkPlocy(boolean isSelected, ImageView imageView) {
        // Flips the agreement check state and shows the icon for the new state. For example,
        // isSelected true shows icon_selected_no and returns false, so the caller must store the
        // returned value as its new state.
        if (isSelected) {
            imageView.setImageResource(R.mipmap.icon_selected_no);
        }else{
            imageView.setImageResource(R.mipmap.icon_selected);
        }
        return !isSelected;
    }

    @Override
    public void sendLoginCode(Context context, EditText edit_mobile, TextView btn_sendCode) {
        //发送获取短信验证码
        String mobile = edit_mobile.getText().toString();
        // An empty number stops here, before the button is disabled, the timer starts or any SMS
        // request is sent. The number is not trimmed here, unlike in login.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showLong(context, R.string.input_mobile);
            return;
        }
        //按钮触发后，禁用按钮，并开启计时器
        btn_sendCode.setEnabled(false);
        btn_sendCode.setBackgroundResource(R.drawable.shape_btn_dark_gray);
        btn_sendCode.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        // Counting starts at 60 and the first tick runs at once, so the ticks show 60, 59 … 1 and
        // then 0. That makes 61 ticks, about 60 seconds before the button is re-enabled.
        count = 60;
        // Each send creates a new Timer and stores it in the field that exitActivity and the zero
        // tick cancel.
        timer = new Timer();
        //开启倒计时
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so view changes are posted to the UI
                // thread, each with the count of its own tick.
                final int left = count--;
                if (left == 0) {
                    // The tick for zero is the last one.
                    cancel();
                }
                btn_sendCode.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, left 59 gives the text "59秒后重发". The zero tick does not use
                        // this text and restores the send_code label instead.
                        String msg = left + "秒后重发";
                        if (left == 0) {
                            btn_sendCode.setEnabled(true);
                            btn_sendCode.setBackgroundResource(R.drawable.shape_btn_normal);
                            btn_sendCode.setTextColor(ContextCompat.getColor(context, R.color.white));
                            btn_sendCode.setText(context.getResources().getString(R.string.send_code));
                            timer.cancel();
                            timerTask = null;
                        } else {
                            btn_sendCode.setText(msg);
                        }
                    }
                });
            }
        };
        // No initial delay, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
        //调用接口，发送短信
        accountModel.sendSmS(context, mobile);
    }

    @Override
    public void login(Activity activity, EditText edit_mobile, EditText edit_code) {
        //手机号
        String mobile = edit_mobile.getText().toString().trim();
        //验证短信验证码
        String code = edit_code.getText().toString().trim();
        // The number is checked before the code, so only the first missing field is reported.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showLong(activity, R.string.input_mobile);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showLong(activity, R.string.input_code);
            return;
        }
        //调用接口进行登陆
        accountModel.loginRequest(activity, mobile, code, new OnSuccessListener() {
            @Override
            public void onSuccess(Object s) {
                //保存登录信息并关闭页面
                loginSuccess((UserBean) s);
                // Runs after loginSuccess, so the user data is stored and the event is posted
                // before the login page closes.
                activity.finish();
            }
        });
    }

    /**
     * Stores the user in three places: as JSON through SpUtily, the access token through
     * PreferenceUtil, and the static Constant.userBean. It posts the event only after that, so
     * listeners that read these see the new user.
     */
    public void loginSuccess(UserBean userBean){
        //存入本地
        SpUtily.setUserinfo(GsonUtil.ObjectToString(userBean));
        PreferenceUtil.setToken(userBean.accessToken);
        //进行静态接口赋值
        Constant.userBean = userBean;
        //组装EVENTBUS
        EventBusBean msgBean = new EventBusBean();
        // Listeners tell events apart by this type string; "verify" and "modify_userinfo" are used
        // elsewhere in this class.
        msgBean.eventBusType = "login";
        EventBus.getDefault().post(msgBean);
    }

    @Override
    public void exchangeMobile(Activity activity, EditText edit_mobile, EditText edit_code) {
        //手机号
        String mobile = edit_mobile.getText().toString().trim();
        //验证短信验证码
        String code = edit_code.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showLong(activity, R.string.input_mobile);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showLong(activity, R.string.input_code);
            return;
        }
        //调用接口更换手机号
        accountModel.exchangeMobileRequest(activity, mobile, code);
    }

    @Override
    public void exitActivity() {
        // Stops the countdown when the page is left. With no countdown started it does nothing,
        // and timerTask is left as it is.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void requestIdentify(Activity context, EditText edit_name, EditText edit_card) {
        String name = edit_name.getText().toString().trim();
        String cardId = edit_card.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLong(context, R.string.input_name_hint);
            return;
        }
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showLong(context, R.string.input_crad_hint);
            return;
        }
        //请求调用接口
        accountModel.userVerify(context, name, cardId, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                // A refused check arrives with null data and leaves the user unverified.
                if (o == null) {
                    return;
                }
                EventBusBean msgBean = new EventBusBean();
                // Needs Constant.userBean to be set already, as loginSuccess does. The flag is set
                // before the bean is saved, so the stored copy records the verification.
                Constant.userBean.userVerified = true;
                SpUtily.setUserinfo(GsonUtil.ObjectToString(Constant.userBean));
                msgBean.eventBusType = "verify";
                EventBus.getDefault().post(msgBean);
                context.finish();
            }
        });
    }

    @Override
    public void openCameraPhoto(Activity context, TakePhoto takePhoto) {
        // The camera and the gallery are both offered through the chooser sheet. Which one was
        // picked is known only after the user taps, through photoType.
        choosePhotoCamera(context, takePhoto);
    }

    @Override
    public String getImagePhoto(TResult result) {
        String imagePath = null;
        // Camera results carry a single image. Gallery results are a list, whose paths are
        // collected and the first returned, so at least one image is expected there. Any other
        // photoType returns null.
        switch (photoType) {
            case 1:
                imagePath = result.getImage().getOriginalPath();
                break;
            case 2:
                List<TImage> images = result.getImages();
                List<String> stringList = new ArrayList<>();
                for (TImage image : images) {
                    stringList.add(image.getOriginalPath());
                }
                imagePath = stringList.get(0);
                break;
        }
        return imagePath;
    }

    @Override
    public void uploadFile(Context context, String filePath, OnSuccessListener listener) {
        // Plain pass-through to the model; the listener receives the model's result unchanged.
        accountModel.uploadFile(context, filePath, listener);
    }

    @Override
    public void saveUserInfo(Activity activity, String uploadPath, EditText edit_nickname) {
        // The nickname is not trimmed, so a nickname of only spaces passes the empty check.
        String nickname = edit_nickname.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showLong(activity, R.string.input_nickname_hint);
            return;
        }

        // A new local image is uploaded first, and the profile is saved with the fileUrl returned
        // by the upload. These are two chained requests, and nothing is saved if the upload never
        // succeeds.
        if (!TextUtils.isEmpty(uploadPath)) {
            accountModel.uploadFile(activity, uploadPath, new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    FileUploadResponse response = (FileUploadResponse) o;
                    String photoUrl = response.fileUrl;

                    accountModel.saveUserInfo(activity, photoUrl, nickname, new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // The shared bean changes only after the server accepts the save, then
                            // it is stored and announced with the same event as the no-avatar
                            // branch.
                            Constant.userBean.nickName = nickname;
                            Constant.userBean.avatar = photoUrl;
                            SpUtily.setUserinfo(GsonUtil.ObjectToString(Constant.userBean));
                            EventBusBean msgBean = new EventBusBean();
                            msgBean.eventBusType = "modify_userinfo";
                            EventBus.getDefault().post(msgBean);
                            activity.finish();
                        }
                    });
                }
            });
        } else {
            // With no new image, the current avatar URL is sent again, so only the nickname
            // changes.
            accountModel.saveUserInfo(activity, Constant.userBean.avatar, nickname, new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    //未选择新头像，保留原头像
                    Constant.userBean.nickName = nickname;
                    SpUtily.setUserinfo(GsonUtil.ObjectToString(Constant.userBean));
                    EventBusBean msgBean = new EventBusBean();
                    msgBean.eventBusType = "modify_userinfo";
                    EventBus.getDefault().post(msgBean);
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void checkCode(Context context, CodeTextView codeText, OnSuccessListener listener) {
        // The code is trimmed but not checked for emptiness here; whatever is entered goes to the
        // server check.
        String code = codeText.getText().trim();
        //验证输入的短信验证码是否正确
        accountModel.checkCodeRequest(context, code, listener);
    }

    @Override
    public void setPassword(Context context, String ctxId, CodeTextView passwordText, CodeTextView confirmText) {
        String password = passwordText.getText().trim();
        String confirm = confirmText.getText().trim();
        // Only equality is checked, so two empty entries pass this step and go to the server.
        if (!password.equals(confirm)) {
            ToastUtil.showLong(context, "两次输入的密码不一致");
            return;
        }

        accountModel.setPassword(context, ctxId, password, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                SetPasswordResponse response = (SetPasswordResponse) o;
                // A non-empty status counts as success; otherwise nothing happens and the page
                // stays open. The cast below requires context to be an Activity.
                if (!TextUtils.isEmpty(response.status)) {
                    Constant.userBean.hasSetOperationPassword = true;
                    SpUtily.setUserinfo(GsonUtil.ObjectToString(Constant.userBean));
                    ToastUtil.showLong(context, "密码设置成功");
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public void modifyPassword(Context context, CodeTextView oldPassword, CodeTextView newPassword, CodeTextView confirmPassword) {
        String oldPass = oldPassword.getText().trim();
        String newPass = newPassword.getText().trim();
        String confirm = confirmPassword.getText().trim();
        // A mismatch is reported before the same-as-old check, so only one message shows per
        // attempt.
        if (!newPass.equals(confirm)) {
            ToastUtil.showLong(context, "两次密码输入不一致");
            return;
        }
        if (oldPass.equals(newPass)) {
            ToastUtil.showLong(context, "新密码不能跟旧密码一样");
            return;
        }
        //第一次调用，验证旧密码是否正确
        accountModel.modifyPassword(context, oldPass, "", 1, "", new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                ModifyPasswordResponse response = (ModifyPasswordResponse) o;
                // A wrong old password arrives with null data: stop before the second step.
                if (response == null) {
                    return;
                }
                // The session id returned by step 1 links it to step 2.
                String sessionId = response.sessionId;
                //第二次调用，修改密码
                accountModel.modifyPassword(context, "", newPass, 2, sessionId, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showLong(context, "密码修改成功");
                        ((Activity) context).finish();
                    }
                });
            }
        });
    }

    /**
     * The sheet's which index follows the list order: 0 for "拍照" and 1 for "从相册选择". The context
     * must be a FragmentActivity for the cast to work.
     */
    public void choosePhotoCamera(Activity context, TakePhoto takePhoto) {
        SheetBean sheetBean = new SheetBean();
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照");
        stringList.add("从相册选择");
        sheetBean.setBtns(stringList);
        SheetViewManager.createFragment((FragmentActivity) context, sheetBean, new SheetViewManager.SheetViewListener() {
            @Override
            public void onItemSelected(String name, int which) {
                //按1:1比例裁剪
                CropOptions options = new CropOptions.Builder()
                        .setAspectX(1)
                        .setAspectY(1)
                        .create();
                if (which == 0) {
                    // The photo folder is named after the package, directly under the external
                    // storage root. mkdir creates only this last folder, not missing parents.
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName();
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // A millisecond timestamp gives each capture its own file name in that folder.
                    String fileName = savePath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    Uri imageUri = Uri.fromFile(new File(fileName));
                    takePhoto.onPickFromCaptureWithCrop(imageUri, options);
                    // Recorded so that getImagePhoto later reads the result as a single image.
                    photoType = 1;
                } else if (which == 1) {
                    photoType = 2;
                    // The first argument allows only one image to be picked, which is what
                    // getImagePhoto's get(0) reads.
                    takePhoto.onPickMultipleWithCrop(1, options);
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }
}
