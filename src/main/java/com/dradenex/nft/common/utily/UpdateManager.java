/*
 * Fetches the app configuration, copies the agreement and privacy addresses into Constant, and
 * opens UpdateDialog when the configured version is newer than the installed one. The request runs
 * on the IO scheduler and its result is handled on the main thread, so the Constant writes and the
 * dialog both happen there. install is the second half of the flow: it opens the system installer
 * for the package file in the external storage root. From API 24 it passes a FileProvider content
 * URI, and before that a plain file URI.
 */
package com.dradenex.nft.common.utily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dradenex.nft.common.bean.ConfigBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.ConfigAppRequest;
import com.dradenex.nft.common.response.ConfigResponse;
import com.dradenex.nft.common.widget.UpdateDialog;
import com.dradenex.nft.core.network.ResultData;
import com.dradenex.nft.core.utils.GsonUtil;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks system/app_config at the main screen's start, and installs the package that UpdateDialog
 * downloads to the external storage root. From Android 7 the file is handed to the installer
 * through the app's FileProvider.
 */
public class UpdateManager {
    /**
     * Created lazily in getInstance, which is synchronized so that two threads cannot each create
     * one.
     */
    private static UpdateManager instance;

    private UpdateManager() {
    }

    public synchronized static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * 获取配置并检查更新：协议和隐私地址取配置的值，配置的版本比本应用新时弹出更新框
     */
    public void checkUpdate(Activity activity) {
        // The request carries the platform and the installed version name, and onNext compares
        // that same ver against the configured newVer.
        ConfigAppRequest request = new ConfigAppRequest();
        request.os = "android";
        request.ver = PCUtil.getVersionName(activity);
        NetWorkClient.getInstance().getApiService().configApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultData<ConfigResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultData<ConfigResponse> res) {
                        // A response with no data, or with an empty config string, leaves Constant
                        // unchanged and shows no dialog.
                        if (res.getData() == null || TextUtils.isEmpty(res.getData().configJsonStr)) {
                            return;
                        }
                        // The config arrives as a JSON string inside the response, so it is parsed
                        // a second time into ConfigBean.
                        ConfigBean config = (ConfigBean) GsonUtil.StringToObject(res.getData().configJsonStr, ConfigBean.class);
                        // An empty value keeps the current address instead of blanking it.
                        if (!TextUtils.isEmpty(config.agreement)) {
                            Constant.AGREEMENT = config.agreement;
                        }
                        if (!TextUtils.isEmpty(config.privacy)) {
                            Constant.PRIVACY = config.privacy;
                        }
                        // 配置的版本比本应用新时提示更新
                        if (config.update != null && !TextUtils.isEmpty(config.update.newVer)
                                && PCUtil.compareVersion(config.update.newVer, request.ver) > 0
                                && !activity.isFinishing()) {
                            // Reached only while the activity is not finishing, because the answer
                            // can arrive after the user has left the screen and a dialog needs a
                            // live window.
                            new UpdateDialog().createUpdateDialog(activity, config.update);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, with no retry, and Constant keeps its values.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 打开系统安装界面安装下载好的apk
     */
    public void install(Context context) {
        // Same file UpdateDialog writes.
        File file = new File(Environment.getExternalStorageDirectory(), "qianlong.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, file URIs passed in intents throw FileUriExposedException, so a content
            // URI is built instead. The authority must match the FileProvider declared for the
            // app.
            uri = FileProvider.getUriForFile(context, "com.dradenex.nft.fileprovider", file);
            // Without this grant the installer cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type is what routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
