/*
 * Declares the single action for opening a tapped message's detail view.
 */
package com.dradenex.nft.notification.presenter;

import android.content.Context;

import com.dradenex.nft.common.bean.MessageBean;

public interface INotificationPresenter {
    // 进入消息详情
    void goMessageDetail(Context context, MessageBean messageBean);
}
