/*
 * Loads pages of messages into a list and opens a message when it is tapped. getDataServer asks
 * NotificationModelImpl for the current page. handlerResult casts the answer to MessageResponse
 * and either fills the list or, on an empty first page, shows a no-data view. itemClick hands the
 * tapped MessageBean to NotificationPresenterImpl. The model and presenter fields are set in
 * initView and used by all the later calls.
 */
package com.dradenex.nft.notification.ui;

import android.view.View;

import com.dradenex.nft.common.bean.MessageBean;
import com.dradenex.nft.common.response.MessageResponse;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.view.BaseListFragment;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.notification.R;
import com.dradenex.nft.notification.adapter.MessageAdapter;
import com.dradenex.nft.notification.module.INotificationModel;
import com.dradenex.nft.notification.module.NotificationModelImpl;
import com.dradenex.nft.notification.presenter.INotificationPresenter;
import com.dradenex.nft.notification.presenter.NotificationPresenterImpl;

import java.util.ArrayList;

public class NotificationListFragment extends BaseListFragment<MessageBean> {
    // 逻辑层
    private INotificationModel notificationModule;
    // Presenter层
    private INotificationPresenter notificationPresenter;

    @Override
    protected void initView() {
        // 初始化逻辑层和Presenter
        notificationModule = new NotificationModelImpl();
        notificationPresenter = new NotificationPresenterImpl();
        // Runs after the two assignments, so any override called during the base setup finds the
        // model and presenter already set.
        super.initView();
    }

    /**
     * Requests the page number held in the inherited page field, passing this fragment for both
     * callback arguments.
     */
    @Override
    public void getDataServer() {
        // 获取消息
        notificationModule.requestNotification(page, this, this);
    }

    /**
     * Each row is bound by MessageAdapter using the item_message layout.
     */
    @Override
    public MsBaseRecycleAdapter getAdapter() {
        return new MessageAdapter(activity, R.layout.item_message);
    }

    /**
     * obj is cast to MessageBean, so any other item type throws ClassCastException.
     */
    @Override
    public void itemClick(View view, int position, Object obj) {
        // 跳转消息页面
        notificationPresenter.goMessageDetail(activity, (MessageBean) obj);
    }

    /**
     * Returns pixel sizes for 8 dp, 9 dp, 9 dp and 8 dp in that order, converted for the current
     * screen; the fourth entry reuses the top value.
     */
    @Override
    public int[] setItemBorder() {
        // 设置每项间距
        int top = DisplayUtil.dip2px(activity, 8.0F);
        int left = DisplayUtil.dip2px(activity, 9.0F);
        int right = DisplayUtil.dip2px(activity, 9.0F);
        return new int[]{top, left, right, top};
    }

    @Override
    public void handlerResult(Object object) {
        // 处理返回参数
        MessageResponse result = (MessageResponse) object;
        ArrayList<MessageBean> beans = result.messages;
        // Only the first page can show the no-data view: there an empty or null list shows the
        // placeholder instead of calling setData. Later pages hand beans to setData as is, even
        // when it is empty or null.
        if (page == 1) {
            if (beans != null && beans.size() > 0) {
                setData(beans);
            } else {
                // 无数据图片布局
                loadingView.displayNoDataView("", ResUtil.getString(activity, R.string.no_message), "", R.mipmap.icon_nothing, null);
            }
        } else {
            setData(beans);
        }
    }
}
