/*
 * Shows one page at a time of the orders that have a given status. The base list fragment calls
 * getDataServer for each page. The model then fetches that status and page, with this fragment
 * passed in for both callback parameters, and the response comes back through handlerResult.
 * OrderAdapter draws each row, and tapping a row hands that order to the presenter to open its
 * detail. initView creates the model and presenter before the base setup runs.
 */
package com.dradenex.nft.order.ui.fragment;

import android.view.View;

import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.common.response.OrderListResponse;
import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.view.BaseListFragment;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.order.R;
import com.dradenex.nft.order.adapter.OrderAdapter;
import com.dradenex.nft.order.module.IOrderModel;
import com.dradenex.nft.order.module.OrderModelImpl;
import com.dradenex.nft.order.presenter.IOrderPresenter;
import com.dradenex.nft.order.presenter.OrderPresenterImpl;

import java.util.ArrayList;

public class OrderListFragment extends BaseListFragment<OrderBean> {


    private IOrderModel orderModule;
    private IOrderPresenter orderPresenter;

    @Override
    protected void initView() {
        orderModule = new OrderModelImpl();
        orderPresenter = new OrderPresenterImpl();
        // The model and presenter are assigned before the base setup, so they already exist if
        // that setup starts a load through getDataServer.
        super.initView();
    }

    /**
     * The status code is set once by the constructor and passed unchanged to every order list
     * request.
     */
    private int orderStatus; //订单状态

    public OrderListFragment(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void getDataServer() {
        // page is held by the base class.
        orderModule.getOrderList(orderStatus, page, this, this);
    }

    @Override
    public MsBaseRecycleAdapter getAdapter() {
        return new OrderAdapter(activity, R.layout.item_order);
    }

    @Override
    public void itemClick(View view, int position, Object item) {
        orderPresenter.orderDetail((OrderBean)item);
    }

    @Override
    public void handlerResult(Object object) {
        OrderListResponse orderListResponse = (OrderListResponse) object;
        ArrayList<OrderBean> listData = orderListResponse.orders;
        // Only the first page turns an empty or null list into the no-order view. Later pages
        // always go to setData, so page 3 with zero orders still calls setData.
        if (page == 1) {
            if (listData != null && listData.size() > 0) {
                setData(listData);
            } else {
                loadingView.displayNoDataView("", ResUtil.getString(activity, R.string.no_order), "", R.mipmap.icon_nothing, null);
            }
        } else {
            setData(listData);
        }
    }


    @Override
    public int[] setItemBorder() {
        // Returns an empty array, so this fragment supplies no border values.
        return new int[]{};
    }
}
