/*
 * Sets up process-wide services at app start and relays memory pressure to the image loader.
 * attachBaseContext runs before onCreate, so MultiDex is installed before onCreate starts the
 * image loader, BuglyHelper and push. onCreate also fills the shared ActivityConstant.activitys
 * list of pages that need a login. Both memory callbacks call the platform handler first and then
 * ImageLoader.
 */
package com.dradenex.nft;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.dradenex.nft.account.ui.activity.ChangeMobileActivity;
import com.dradenex.nft.account.ui.activity.EditInfoActivity;
import com.dradenex.nft.account.ui.activity.IdentifiActivity;
import com.dradenex.nft.account.ui.activity.ModifyPasswordActivity;
import com.dradenex.nft.account.ui.activity.SafeAccountActivity;
import com.dradenex.nft.account.ui.activity.SetPasswordActivity;
import com.dradenex.nft.core.app.BaseApplication;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.core.utils.constant.ActivityConstant;
import com.dradenex.nft.object.ui.activity.ExchangeObjectActivity;
import com.dradenex.nft.object.ui.activity.MyExChangeActivity;
import com.dradenex.nft.order.ui.OrderActivity;
import com.dradenex.nft.order.ui.OrderDetailActivity;
import com.dradenex.nft.push.PushHelper;
import com.dradenex.nft.quality.BuglyHelper;

import java.util.Arrays;

public class NftApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Base setup runs before the image loader, BuglyHelper and push are initialised.
        super.onCreate();
        // Each service gets the application context, which lasts as long as the process.
        ImageLoader.init(getApplicationContext());
        BuglyHelper.getInstance().init(getApplicationContext());
        PushHelper.getInstance().initGeTuiPush(getApplicationContext());
        // 需要登录的页面：未登录时 BaseActivity 改为打开登录页
        ActivityConstant.activitys = Arrays.asList(EditInfoActivity.class, SafeAccountActivity.class,
                IdentifiActivity.class, SetPasswordActivity.class, ModifyPasswordActivity.class,
                ChangeMobileActivity.class, OrderActivity.class, OrderDetailActivity.class,
                MyExChangeActivity.class, ExchangeObjectActivity.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs here, before onCreate, so that onCreate's setup can load classes held in
        // secondary dex files.
        MultiDex.install(this);
    }

    /**
     * 系统内存状态回调
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The platform's trim level is passed on unchanged, and ImageLoader decides what to free
        // for it.
        ImageLoader.trimMemory(level);
    }

    /**
     * 系统低内存回调
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // No level is passed here, so ImageLoader's memory caches are cleared outright rather than
        // trimmed by degree.
        ImageLoader.clearAllMemoryCaches();
    }
}
