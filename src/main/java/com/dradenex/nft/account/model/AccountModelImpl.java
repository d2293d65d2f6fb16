/*
 * Sends account requests through the shared API service: login, phone change, SMS code, identity
 * check, avatar upload, profile save, code check, and setting or changing a password. Results are
 * reported with toasts and, where one is given, a listener. Each method shows a progress dialog,
 * builds a request body, runs the call on the RxJava IO scheduler and handles the response on the
 * Android main thread. The dialog closes in onError or onComplete, whichever ends the stream. No
 * method returns a value or keeps the Disposable it is handed.
 */
package com.dradenex.nft.account.model;

import android.content.Context;
import android.text.TextUtils;

import com.dradenex.nft.common.bean.ChangeMobileBean;
import com.dradenex.nft.common.bean.CodeBean;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.bean.VerifyResultBean;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.ChangeMobileRequest;
import com.dradenex.nft.common.request.CodeCheckRequest;
import com.dradenex.nft.common.request.LoginRequest;
import com.dradenex.nft.common.request.ModifyPasswordRequest;
import com.dradenex.nft.common.request.SaveUserRequest;
import com.dradenex.nft.common.request.SetPasswordRequest;
import com.dradenex.nft.common.request.SmsRequest;
import com.dradenex.nft.common.request.VerifyRequest;
import com.dradenex.nft.common.response.CodeCheckResponse;
import com.dradenex.nft.common.response.FileUploadResponse;
import com.dradenex.nft.common.response.ModifyPasswordResponse;
import com.dradenex.nft.common.response.SaveUserResponse;
import com.dradenex.nft.common.response.SetPasswordResponse;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.LibUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.core.widget.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountModelImpl implements IAccountModel {
    /**
     * Logs in with a phone number and an SMS code. The listener receives the UserBean only when
     * the response carries data. A response with null data shows the failure toast instead, and
     * the listener is not called.
     */
    @Override
    public void loginRequest(Context context, String phoneNumber, String messageCode, OnSuccessListener listener) {
        // The dialog is shown before the request starts and is closed only from the observer
        // callbacks, so it stays up for the whole round trip.
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        LoginRequest request = new LoginRequest();
        // The area code is fixed to +86 for every login; phoneNumber is sent as given.
        request.areaCode = "+86";
        request.phoneNumber = phoneNumber;
        request.messageCode = messageCode;
        // subscribeOn moves the network call onto the IO scheduler. observeOn delivers every
        // callback on the main thread, which the toasts and the dialog dismissal need.
        NetWorkClient.getInstance().getApiService().login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<UserBean>>() {
                    // The Disposable is ignored here, so the call runs until the stream ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // onNext runs before onComplete, so the listener is called while the dialog is
                    // still showing; it is dismissed right afterwards.
                    @Override
                    public void onNext(ResultData<UserBean> result) {
                        if (result.getData() != null) {
                            // Toasts in this method use the context from LibUtil rather than the
                            // context passed in; the later methods use the passed context.
                            ToastUtil.showLong(LibUtil.getContext(), "登录成功");
                            if (listener != null) {
                                listener.onSuccess(result.getData());
                            }
                        } else {
                            ToastUtil.showLong(LibUtil.getContext(), "登录失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(LibUtil.getContext(), "登录失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        // In RxJava a stream ends with either onComplete or onError, never both, so
                        // onError dismisses the dialog too.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sends the new phone number together with ctxId under the fixed +86 area code. There is no
     * listener. Success shows a toast, a response with null data shows nothing, and only onError
     * shows the failure message.
     */
    @Override
    public void exchangeMobileRequest(Context context, String phoneNumber, String ctxId) {
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        ChangeMobileRequest request = new ChangeMobileRequest();
        request.areaCode = "+86";
        request.phoneNumber = phoneNumber;
        request.ctxId = ctxId;
        NetWorkClient.getInstance().getApiService().changeMobile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ChangeMobileBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ChangeMobileBean> result) {
                        if (result.getData() != null) {
                            ToastUtil.showLong(LibUtil.getContext(), "更换成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(LibUtil.getContext(), "更换失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asks the server to send an SMS code to the number under the fixed +86 area code. The outcome
     * is reported only as a toast through the caller's context: success for non-null data, failure
     * for null data or an error.
     */
    @Override
    public void sendSmS(Context context, String phoneNumber) {
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        SmsRequest request = new SmsRequest();
        request.areaCode = "+86";
        request.phoneNumber = phoneNumber;
        NetWorkClient.getInstance().getApiService().smsCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<CodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<CodeBean> result) {
                        if (result.getData() != null) {
                            ToastUtil.showLong(context, "验证码成功发送");
                        } else {
                            ToastUtil.showLong(context, "请求失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "请求失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Submits a name and an ID-card number. Unlike loginRequest, this calls the listener even when
     * the response data is null, so the listener must accept a null argument. The success toast
     * appears only for non-null data.
     */
    @Override
    public void userVerify(Context context, String name, String idCard, OnSuccessListener listener) {
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        VerifyRequest request = new VerifyRequest();
        request.name = name;
        request.idCard = idCard;
        NetWorkClient.getInstance().getApiService().userVerify(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<VerifyResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<VerifyResultBean> result) {
                        if (result.getData() != null) {
                            ToastUtil.showLong(context, "验证成功");
                        }
                        if (listener != null) {
                            listener.onSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "认证失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void uploadFile(Context context, String headPath, OnSuccessListener listener) {
        // Builds a multipart form with one part named file, sent as generic binary under the
        // file's own name.
        MultipartBody.Builder builder =
                new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(headPath);
        // new File does not check the path, and a File-backed RequestBody reads the file only when
        // the body is written during the call, so a missing path is not noticed here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().fileUpload(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<FileUploadResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<FileUploadResponse> info) {
                        // Success needs both data and a non-empty fileUrl, and TextUtils.isEmpty
                        // treats null and "" alike. For example, data whose fileUrl is "" takes
                        // the else branch, which shows the failure toast and skips the listener.
                        if (info.getData() != null && !TextUtils.isEmpty(info.getData().fileUrl)) {
                            if (info.getData() != null) {
                                ToastUtil.showLong(context, "照片上传成功");
                            }
                            if (listener != null) {
                                // The listener gets the whole FileUploadResponse, whose fileUrl is
                                // known to be non-empty at this point.
                                listener.onSuccess(info.getData());
                            }
                        } else {
                            ToastUtil.showLong(context, "头像上传失败，稍后继续");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "头像上传失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sends head as the avatar value and nick as the nickname in a single request, with no checks
     * on either.
     */
    @Override
    public void saveUserInfo(Context context, String head, String nick, OnSuccessListener listener) {
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        SaveUserRequest request = new SaveUserRequest();
        request.avatar = head;
        request.nickName = nick;
        NetWorkClient.getInstance().getApiService().saveUserInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<SaveUserResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<SaveUserResponse> result) {
                        if (result.getData() != null) {
                            ToastUtil.showLong(context, "保存成功");
                        }
                        if (listener != null) {
                            // As in userVerify, the listener also gets null data. The toast
                            // appears only when data is non-null.
                            listener.onSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "保存失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Checks an SMS code on its own; the request carries no phone number. The result goes to the
     * listener even when the data is null, and the success toast appears only for non-null data.
     */
    @Override
    public void checkCodeRequest(Context context, String code, OnSuccessListener listener) {
        CodeCheckRequest request = new CodeCheckRequest();
        request.messageCode = code;
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().checkCodeRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<CodeCheckResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<CodeCheckResponse> result) {
                        if (result.getData() != null) {
                            ToastUtil.showLong(context, "验证成功");
                        }
                        if (listener != null) {
                            listener.onSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(context, "验证失败，稍后继续");
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sets a password for the context identified by ctxId. No success toast is shown, so only the
     * listener learns the result, and it receives null when the response has no data.
     */
    @Override
    public void setPassword(Context context, String ctxId, String password, OnSuccessListener listener) {
        SetPasswordRequest request = new SetPasswordRequest();
        request.ctxId = ctxId;
        request.password = password;
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().setPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<SetPasswordResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<SetPasswordResponse> data) {
                        if (listener != null) {
                            listener.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "设置失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * One request type serves every step: both passwords and the step number are always sent, and
     * the listener gets the response data, null included, with no success toast.
     */
    @Override
    public void modifyPassword(Context context, String oldPassword, String newPassword, int step, String sessionId, OnSuccessListener listener) {
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;
        request.step = step;
        // sessionId is attached only when step is 2. For any other step the argument is dropped,
        // so step 1 with a non-null sessionId sends no session value from this method.
        if (step == 2) {
            request.sessionId = sessionId;
        }
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(context);
        dialog.show();
        NetWorkClient.getInstance().getApiService().modifyPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ModifyPasswordResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ModifyPasswordResponse> data) {
                        if (listener != null) {
                            listener.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtil.showLong(context, "设置失败，稍后继续");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
