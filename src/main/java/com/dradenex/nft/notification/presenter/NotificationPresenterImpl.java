/*
 * Opens a message's detail by routing to a web view for its url, titled with its messageTitle.
 */
package com.dradenex.nft.notification.presenter;

import android.content.Context;

import com.dradenex.nft.common.bean.MessageBean;
import com.dradenex.nft.common.utily.RouterManager;

public class NotificationPresenterImpl implements INotificationPresenter {
    /**
     * A null messageBean throws NullPointerException when its fields are read.
     */
    @Override
    public void goMessageDetail(Context context, MessageBean messageBean) {
        // 跳转消息页面
        RouterManager.goWebView(messageBean.url, messageBean.messageTitle);
    }
}
