package com.dradenex.nft.core.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradenex.nft.core.utils.LibUtil;

/**
 * 应用基类：全局初始化。LibUtil 先拿到 application context，之后 PreferenceUtil 等工具类
 * 不需要传入 Context 也能使用。
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LibUtil.init(this);
        // 路由初始化
        ARouter.init(this);
    }
}
