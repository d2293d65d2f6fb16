package com.dradenex.nft.notification.module;

import com.dradenex.nft.core.network.listener.OnFailListener;
import com.dradenex.nft.core.network.listener.OnSuccessListener;

/**
 * Message data source. Results come back through the listeners rather than as return values.
 */
public interface INotificationModel {

    /**
     * 获取消息列表
     */
    void requestNotification(int page, OnSuccessListener success, OnFailListener fail);
}
