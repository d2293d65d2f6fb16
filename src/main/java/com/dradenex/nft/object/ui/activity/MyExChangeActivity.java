/*
 * Titled container screen for the transfer record list. It inflates its own layout and, in
 * initView, adds a new ExchangeObjectListFragment to the container view.
 */
package com.dradenex.nft.object.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.object.R;
import com.dradenex.nft.object.databinding.ActivityObjectExchangeBinding;
import com.dradenex.nft.object.ui.fragment.ExchangeObjectListFragment;

/**
 * 本类功能描述: 转赠记录
 */
@Route(path = RouterConstant.EXCHANGE_ACTIVITY)
public class MyExChangeActivity extends BaseTitleActivity {
    private ActivityObjectExchangeBinding binding;

    @Override
    public void initView() {

        setBarTitle(R.string.my_exchange);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The container id comes from the core module's R, so the inflated layout needs a view
        // with that id for the fragment to be placed.
        ft.add(com.dradenex.nft.core.R.id.fragment_container, new ExchangeObjectListFragment());
        ft.commit();
    }

    @Override
    public View setLayout() {
        binding = ActivityObjectExchangeBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }
}
