/*
 * Shows a paged list of calendar products: getDataServer asks the model for the current page,
 * handlerResult feeds the reply's calendar items to the base list, and a tap opens that item's
 * detail through the presenter tagged OBJECT_CALENDAR. The base-class fields page, isLastPage,
 * binding and loadingView carry the paging state between request and result.
 */
package com.dradenex.nft.object.ui.fragment;

import android.view.View;

import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.response.ProductResponse;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.view.BaseListFragment;
import com.dradenex.nft.core.utils.DisplayUtil;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.core.widget.pulltorefresh.PullToRefreshBase;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.adapter.ObjectListAdapter;
import com.dradenex.nft.object.module.IObjectModel;
import com.dradenex.nft.object.module.ObjectModelImpl;
import com.dradenex.nft.object.presenter.IObjectPresenter;
import com.dradenex.nft.object.presenter.ObjectPresenterImpl;

import java.util.ArrayList;

/**
 * 日历商品列表
 */
public class CalendarObjectFragment extends BaseListFragment {
    private IObjectModel objectModule;
    private IObjectPresenter objectPresenter;
    @Override
    protected void initView() {
        // Both helpers are assigned before super.initView(), so they are already set if the base
        // setup calls back into this class.
        objectModule = new ObjectModelImpl();
        objectPresenter = new ObjectPresenterImpl();
        super.initView();
    }

    @Override
    public void getDataServer() {
        objectModule.requestCalendarObjectList(page,this,this);
    }

    @Override
    public MsBaseRecycleAdapter getAdapter() {
        return new ObjectListAdapter(activity, R.layout.item_object);
    }

    @Override
    public void itemClick(View view, int position, Object items) {
        objectPresenter.goObjectDetail((ProductBean) items, Constant.OBJECT_CALENDAR);
    }

    @Override
    public int[] setItemBorder() {
        int outBorder = DisplayUtil.dip2px(activity,8);
        int inBorder = DisplayUtil.dip2px(activity,9);
        // Order is outer, inner, inner, outer, in pixels converted from 8dp and 9dp.
        return new int[]{outBorder,inBorder,inBorder,outBorder};
    }

    @Override
    public void handlerResult(Object result) {
        ProductResponse mResponse = ((ProductResponse)result);
        ArrayList<ProductBean> items = mResponse.calendar;
        // On the first page, fewer than 10 items (e.g. 7) marks the last page and leaves only
        // pull-from-start, so no further page is requested; 10 or more leaves the mode unchanged.
        // An empty or null first page shows the no-object placeholder, while later pages go to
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

}
