/*
 * Shows the user's exchanged products page by page: getDataServer asks the model for the current
 * page, and handlerResult casts the reply to MyExchangeResponse and hands its list to the base
 * list, drawn with MyExchangeObjectAdapter. Item taps do nothing and no item border is set.
 */
package com.dradenex.nft.object.ui.fragment;

import android.view.View;

import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.response.MyExchangeResponse;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.view.BaseListFragment;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.adapter.MyExchangeObjectAdapter;
import com.dradenex.nft.object.module.IObjectModel;
import com.dradenex.nft.object.module.ObjectModelImpl;
import com.dradenex.nft.object.presenter.IObjectPresenter;
import com.dradenex.nft.object.presenter.ObjectPresenterImpl;

import java.util.ArrayList;

/**
 * 我的兑换商品列表
 */
public class ExchangeObjectListFragment extends BaseListFragment {
    private IObjectModel objectModule;
    private IObjectPresenter objectPresenter;

    @Override
    protected void initView() {
        // Assigned before super.initView(), so the model exists if the base setup triggers a
        // request.
        objectModule = new ObjectModelImpl();
        objectPresenter = new ObjectPresenterImpl();
        super.initView();
    }

    @Override
    public void getDataServer() {
        objectModule.requestMyExchangeList(page, this, this);
    }

    @Override
    public MsBaseRecycleAdapter getAdapter() {
        return new MyExchangeObjectAdapter(activity, R.layout.item_exchange_object);
    }

    @Override
    public void handlerResult(Object result) {
        MyExchangeResponse mResponse = ((MyExchangeResponse) result);
        ArrayList<ProductBean> items = mResponse.list;
        // Unlike the other product lists, a short first page neither marks the last page nor
        // changes the pull mode. Only an empty or null first page swaps in the no-exchange
        // placeholder, and later pages go to setData unchecked.
        if (page == 1) {
            if (items != null && items.size() > 0) {
                setData(items);
            } else {
                //没有数据的缺省页
                loadingView.displayNoDataView("", ResUtil.getString(activity, R.string.no_exchange_hint), "", R.mipmap.icon_nothing, null);
            }
        } else {
            setData(items);
        }
    }


    @Override
    public void itemClick(View view, int position, Object items) {

    }

    @Override
    public int[] setItemBorder() {
        return new int[0];
    }


}
