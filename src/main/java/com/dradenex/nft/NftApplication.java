package com.dradenex.nft;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.dradenex.nft.core.app.BaseApplication;
import com.dradenex.nft.core.imageloader.loader.ImageLoader;
import com.dradenex.nft.push.PushHelper;
import com.dradenex.nft.quality.BuglyHelper;

public class NftApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Base setup runs before the image loader, BuglyHelper and push are initialised.
        super.onCreate();
        ImageLoader.init(getApplicationContext());
        BuglyHelper.getInstance().init(getApplicationContext());
        PushHelper.getInstance().initGeTuiPush(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, because installing secondary dex files needs the
        // base context to be attached already.
        MultiDex.install(this);
    }

    /**
     * 系统内存状态回调
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoader.trimMemory(level);
    }

    /**
     * 系统低内存回调
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.clearAllMemoryCaches();
    }
}
