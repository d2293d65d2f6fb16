/*
 * Receives Getui SDK callbacks as a subclass of its intent service. Only the client id callback
 * does anything, and it just logs the id. The process id, pass-through message, online state,
 * command result, notification arrival and notification click callbacks all have empty bodies, so
 * those events are ignored.
 */
package com.dradenex.nft.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 个推 推送接收服务
 */

public class PushService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Logged at error level under the base class's TAG, so the id stays visible even when
        // lower log levels are filtered out.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean isOnline) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
