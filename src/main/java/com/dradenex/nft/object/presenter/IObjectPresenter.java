package com.dradenex.nft.object.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dradenex.nft.common.bean.ProductBean;

/**
 * 本类功能描述: 藏品操作
 */
public interface IObjectPresenter {

    /**
     * type picks the id that is routed: 1 uses id, 2 uses productId, any other value uses salesId.
     */
    void goObjectDetail(ProductBean bean, int type);

    void goExchangeObject(Context context, ProductBean productBean);

    void exchangeObject(Activity context, ProductBean productBean, EditText mobile);

    void buyObject(Context context, ProductBean productBean, View anchorView);

}
