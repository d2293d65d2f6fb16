/*
 * Plugs into the base list fragment with every hook left empty: no request is made, getAdapter
 * returns null, taps do nothing, the border array is empty and results are ignored.
 */
package com.dradenex.nft.object.ui.fragment;

import android.view.View;

import com.dradenex.nft.core.base.adapter.MsBaseRecycleAdapter;
import com.dradenex.nft.core.base.view.BaseListFragment;

public class ExchangeListFragment extends BaseListFragment {

    @Override
    public void getDataServer() {

    }

    @Override
    public MsBaseRecycleAdapter getAdapter() {
        return null;
    }

    @Override
    public void itemClick(View view, int position, Object items) {

    }

    @Override
    public int[] setItemBorder() {
        return new int[0];
    }

    @Override
    public void handlerResult(Object result) {

    }

}
