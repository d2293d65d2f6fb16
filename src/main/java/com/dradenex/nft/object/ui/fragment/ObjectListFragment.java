/*
 * Shows the general product list page by page: getDataServer requests the current page from the
 * model, handlerResult hands the reply's products to the base list, and a tap opens the product
 * detail through the presenter tagged OBJECT_TYPE. It is typed as BaseListFragment<ProductBean>
 * and, after base setup, narrows the list with 11dp side margins.
 */
package com.dradenex.nft.object.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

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
 * 商品列表
 */
public class ObjectListFragment extends BaseListFragment<ProductBean> {
    private IObjectModel objectModule;
    private IObjectPresenter objectPresenter;
    @Override
    protected void initView() {
        objectModule = new ObjectModelImpl();
        objectPresenter = new ObjectPresenterImpl();
        super.initView();
        // Runs after super.initView() so the base setup is done first. The cast requires the
        // recycler's layout params to be RelativeLayout params, or it throws ClassCastException.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) binding.recycleview.getLayoutParams();
        mLayoutParams.leftMargin = DisplayUtil.dip2px(activity,11);
        mLayoutParams.rightMargin = DisplayUtil.dip2px(activity,11);
        binding.recycleview.setLayoutParams(mLayoutParams);
    }

    @Override
    public void getDataServer() {
        objectModule.requestObjectList(page,this,this);
    }

    @Override
    public MsBaseRecycleAdapter getAdapter() {
        return new ObjectListAdapter(activity, R.layout.item_object);
    }

    @Override
    public void itemClick(View view, int position, Object items) {
        objectPresenter.goObjectDetail((ProductBean) items, Constant.OBJECT_TYPE);
    }

    @Override
    public int[] setItemBorder() {
        int outBorder = DisplayUtil.dip2px(activity,8);
        int inBorder = DisplayUtil.dip2px(activity,7);
        // The inner value is 7dp here, against 9dp in the calendar and own-product lists. Order is
        // outer, inner, inner, outer.
        return new int[]{outBorder,inBorder,inBorder,outBorder};
    }

    @Override
    public void handlerResult(Object result) {
        ProductResponse mResponse = ((ProductResponse)result);
        ArrayList<ProductBean> items = mResponse.products;
        // Fewer than 10 items on page 1 (e.g. 9) ends paging and leaves only pull-from-start,
        // while 10 or more leaves the mode unchanged. An empty or null first page shows the
        // placeholder, and later pages go to setData unchecked.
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
