/*
 * Provides the base activity that the other activities build on. onCreate sets the status bar,
 * sets the content view from getLayoutView, creates the progress dialog and then runs init through
 * onBaseCreate. It also registers the activity with AppManager and reports a page name to
 * trackPage. onDestroy undoes the registration and clears context. Back-key presses go to keyBack,
 * and starts of new activities on newer systems may be sent to the login page first.
 */
package com.dradenex.nft.core.base.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dradenex.nft.core.R;
import com.dradenex.nft.core.app.AppManager;
import com.dradenex.nft.core.utils.LogUtil;
import com.dradenex.nft.core.utils.LoginUtil;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.core.utils.StatusBarUtil;
import com.dradenex.nft.core.utils.ToastUtil;
import com.dradenex.nft.core.widget.CustomProgressDialog;

/**
 * Base for all activities. Subclasses supply the root view through getLayoutView and do their setup
 * in init, which runs after the content view and the progress dialog exist.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and set to null again in onDestroy, so getViewContext returns null
     * after the activity is destroyed.
     */
    public Context context;
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //8.0之前固定竖屏显示
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The status bar is set up before any content view exists, so subclasses that override
        // initStatusBar must not touch their own views.
        initStatusBar();
        // This must be set before getLayoutView, because subclasses inflate with
        // LayoutInflater.from(context). If it were still null there, inflation would throw.
        context = this;

        View layoutView = getLayoutView();
        // If getLayoutView returns null, no content view is set here, and the subclass has to set
        // its own.
        if (null != layoutView) {
            setContentView(layoutView);
        }
        // The dialog is created before onBaseCreate runs init, so init can call showProgress. A
        // call made earlier, from getLayoutView, would find mProgressDialog still null.
        initProgressDialog();
        onBaseCreate(savedInstanceState);
        // Registered here and removed by finishActivity(this) in onDestroy.
        AppManager.getAppManager().addActivity(this);

        LogUtil.i(this.getClass().getName());

        // The page name is read first as a top-level "key_page" extra, and only if that is empty
        // from "key_page" inside the "key_bundle" extra. trackPage is called only when a non-empty
        // name is found.
        Intent intent = getIntent();
        if (null != intent) {
            String page = intent.getStringExtra("key_page");
            if (TextUtils.isEmpty(page)) {
                Bundle bundle = intent.getBundleExtra("key_bundle");
                if (null != bundle) {
                    page = bundle.getString("key_page");
                }
            }
            if (!TextUtils.isEmpty(page)) {
                trackPage(page);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void initStatusBar() {
        StatusBarUtil.StatusBarDarkMode(this);//设置状态栏黑色字体
        StatusBarUtil.setStatusBarColor(this, R.color.black_bg);
    }

    /**
     * Hook for page tracking; by default it does nothing.
     */
    public void trackPage(String page) {

    }

    /**
     * The default only forwards to init. An override that does not call super or init skips the
     * subclass setup.
     */
    protected void onBaseCreate(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    protected Context getViewContext() {
        return context;
    }

    protected abstract View getLayoutView();

    protected void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    protected void showToast(int resId) {
        ToastUtil.showShort(this, resId);
    }

    /**
     * 获取textview中的字符串，并去掉字符串两边的空格
     *
     * @param view TextView
     */
    protected String getTextViewText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 初始化运行弹出框
     */
    private void initProgressDialog() {
        mProgressDialog = CustomProgressDialog.createDialog(this);
    }

    /**
     * 显示加载进度对话框
     */
    public void showProgress() {
        // Repeated calls while the dialog is showing do nothing. A finishing activity gets no
        // dialog.
        if (mProgressDialog.isShowing()) {
            return;
        }
        LogUtil.d("show wait dialog");
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 取消进度对话框
     */
    public void dismissProgress() {
        // A dialog that is not showing is left alone, so calling this without a matching
        // showProgress is harmless.
        if (mProgressDialog.isShowing()) {
            LogUtil.d("dismiss wait dialog");
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this line getViewContext returns null. Any pending toast is cancelled and the
        // activity is removed from AppManager.
        context = null;
        ToastUtil.cancelToast();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed to keyBack. If keyBack returns true the event is consumed;
        // otherwise super handles it as usual.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                result = keyBack();
                break;
            default:
        }
        if (result) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Override and return true to take over the back key.
     */
    protected boolean keyBack() {
        return false;
    }

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Runs only above API 27. The login route's postcard is resolved to find its activity
        // class. If no token is stored and LoginUtil.needLogin accepts the target class, the
        // intent is pointed at the login activity and carries the target's class name as
        // "key_RealView". Any exception, such as an intent without an explicit component, leaves
        // the intent unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            try {
                // 未登录时跳转到登录页，并带上原目标页
                Postcard postcard = LoginUtil.build("/account/login");
                LogisticsCenter.completion(postcard);
                Class destination = postcard.getDestination();
                String realView = intent.getComponent().getClassName();
                if (TextUtils.isEmpty(PreferenceUtil.getToken()) && LoginUtil.needLogin(realView)) {
                    intent.setComponent(new ComponentName(context, destination));
                    intent.putExtra("key_RealView", realView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Hides the soft keyboard using the window token of the given view, and only while the input
     * method is active. Exceptions, including a null view, are printed and swallowed.
     */
    protected void hideIMM(View paramView) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(paramView.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
