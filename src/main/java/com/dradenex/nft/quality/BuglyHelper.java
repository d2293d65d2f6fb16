/*
 * Holds one lazily created instance whose init call turns on Bugly crash reporting with the given
 * context.
 */
package com.dradenex.nft.quality;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyHelper {

    private static BuglyHelper instance;

    private BuglyHelper(){

    }

    public synchronized static BuglyHelper getInstance(){
        if(instance == null){
            instance = new BuglyHelper();
        }

        return instance;
    }

    /**
     * 初始化Bugly错误日志收集
     */
    public void init(Context context){
        // The last argument, false, turns off the SDK's debug mode.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

}
