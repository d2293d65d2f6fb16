/*
 * Account security screen. It shows the user's masked phone number and verification status from
 * Constant.userBean. The mobile row routes to the change-mobile screen. The status row calls
 * goIdentify only when the user is not yet verified. The activity is registered on the default
 * EventBus from onCreate until onDestroy, so a "verify" event can switch the status display to
 * verified while the screen is open.
 */
package com.dradenex.nft.account.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.account.R;
import com.dradenex.nft.account.databinding.ActivitySafeAccountBinding;
import com.dradenex.nft.account.presenter.AccountPresenterImpl;
import com.dradenex.nft.account.presenter.IAccountPresenter;
import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.common.utily.RouterManager;
import com.dradenex.nft.core.base.view.BaseTitleActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterConstant.ACCOUNT_SAFE_ACTIVITY)
public class SafeAccountActivity extends BaseTitleActivity {
    private ActivitySafeAccountBinding binding;
    IAccountPresenter accountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration requires at least one @Subscribe method, and onEvent below provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setBarTitle(R.string.accountSafe);
        accountPresenter = new AccountPresenterImpl();
        // Same 3-plus-4 mask as the identity screen, so the stored number must be at least 11
        // characters.
        binding.textMobile.setText(Constant.userBean.phoneNumber.substring(0, 3) + "xxxx" + Constant.userBean.phoneNumber.substring(7, 11));
        binding.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.goChangeMobile();
            }
        });
        // When the user is verified, btnStatus gets no click listener and the arrow is hidden, so
        // the row does nothing.
        if (Constant.userBean.userVerified) {
            binding.textStatus.setText(R.string.is_identify);
            binding.textStatus.setTextColor(getResources().getColor(R.color.white));
            binding.imageArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.textStatus.setText(R.string.not_identify);
            binding.btnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountPresenter.goIdentify();
                }
            });
        }
    }

    @Override
    public View setLayout() {
        binding = ActivitySafeAccountBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(EventBusBean event) {
        // Only the "verify" event is handled, and eventBusType must not be null. It switches the
        // status to verified, and the row stops opening the check, without touching
        // Constant.userBean.
        if (event.eventBusType.equals("verify")) {
            binding.btnStatus.setOnClickListener(null);
            binding.textStatus.setText(R.string.is_identify);
            binding.textStatus.setTextColor(getResources().getColor(R.color.white));
            binding.imageArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
