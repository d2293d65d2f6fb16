/*
 * Wraps the Getui push SDK in one lazily created instance. initGeTuiPush starts the SDK with a
 * context, and getClientId then reads the id that marks this device as a push target.
 */
package com.dradenex.nft.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * 推送帮助类
 */

public class PushHelper {

    public static PushHelper instance;

    private PushHelper(){

    }

    /**
     * Synchronized so that two first calls made at the same time cannot each create an instance.
     */
    public synchronized static PushHelper getInstance(){
        if(instance == null){
            instance = new PushHelper();
        }

        return instance;
    }


    /**
     * 初始化个推推送
     */
    public void initGeTuiPush(Context context) {
        //个推推送
        PushManager.getInstance().initialize(context);
    }

    //获取的唯一标识clientId用来区别此设备，对该设备进行推送
    public String getClientId(Context context){
       return PushManager.getInstance().getClientid(context);
    }


}
