/*
 * Shows the signed-in user's own products in a two-column grid with a header row. getDataServer
 * loads the current page only when Constant.userBean is set and otherwise shows a login prompt;
 * handlerResult fills the list from the reply's tokens. The fragment stays subscribed to EventBus
 * from onCreate to onDestroy, and login, logout and object_update events each call refresh() so
 * the list follows account and product changes.
 */
package com.dradenex.nft.object.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.response.MyProductResponse;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.view.BaseListFragment;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.core.widget.pulltorefresh.PullToRefreshBase;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.adapter.MyObjectAdapter;
import com.dradenex.nft.object.module.IObjectModel;
import com.dradenex.nft.object.module.ObjectModelImpl;
import com.dradenex.nft.object.presenter.IObjectPresenter;
import com.dradenex.nft.object.presenter.ObjectPresenterImpl;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的商品列表
 */
public class ObjectFragment extends BaseListFragment {
    private IObjectModel objectModule;
    private IObjectPresenter objectPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are received across the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        objectModule = new ObjectModelImpl();
        objectPresenter = new ObjectPresenterImpl();
        super.initView();
    }

    @Override
    public void getDataServer() {
        // With no user, no request is sent and the placeholder's button routes to login. A later
        // login event then triggers refresh().
        if (Constant.userBean != null){
            objectModule.requestMyObject(page,this,this);
        }else {
            loadingView.displayNoDataView("",ResUtil.getString(activity,R.string.object_login_hint),"点击登录",R.mipmap.icon_nothing,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterManager.toLogin();
                }
            });
        }

    }

    @Subscribe
    public void onEvent(EventBusBean event) {
        // eventBusType must be non-null, since equals is called on it; any other event type is
        // ignored.
        if (event.eventBusType.equals("login")){
            //登录成功后刷新
            refresh();
        }else if (event.eventBusType.equals("logout")){
            //登出后刷新列表,显示什么都没有
            refresh();
        }else if (event.eventBusType.equals("object_update")) {
            //刷新列表
            refresh();
        }
    }

    @Override
    public MsBaseRecycleAdapter getAdapter() {
        // Each call builds a new adapter with a fresh header view inflated from view_header.
        MyObjectAdapter mAdapter = new MyObjectAdapter(activity, R.layout.item_object_my);
        mAdapter.setHeaderView(LayoutInflater.from(activity).inflate(R.layout.view_header,null));
        return mAdapter;
    }

    @Override
    public void itemClick(View view, int position, Object items) {
        objectPresenter.goObjectDetail((ProductBean) items, Constant.MY_OBJECT_TYPE);
    }

    @Override
    public int[] setItemBorder() {
        int outBorder = DisplayUtil.dip2px(activity,8);
        int inBorder = DisplayUtil.dip2px(activity,9);
        return new int[]{outBorder,inBorder,inBorder,outBorder};
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Replaces the list layout with a two-column grid.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    public void handlerResult(Object result) {
        MyProductResponse mResponse = ((MyProductResponse)result);
        ArrayList<ProductBean> items = mResponse.tokens;
        // A first page under 10 items (e.g. 4) sets isLastPage and restricts pulling to the start.
        // An empty or null first page shows the no-object placeholder, and later pages go to
        // setData unchecked.
        if (page == 1){
            if (items != null && items.size() > 0){
                setData(items);
                if (items.size()<10){
                    //加载最后一页了
                    isLastPage = true;
                    binding.recycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }else {
                //没有数据的缺省页
                loadingView.displayNoDataView("",ResUtil.getString(activity,R.string.no_object_hint),"",R.mipmap.icon_nothing,null);
            }
        }else {
            setData(items);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
