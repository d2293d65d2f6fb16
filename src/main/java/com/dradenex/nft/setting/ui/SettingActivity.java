/*
 * Drives the settings screen. initView registers with the default EventBus, sets the title, wires
 * five buttons to a presenter built on SettingModelImpl, and hides logout when Constant.userBean
 * is null. onResume refreshes the exchange-password label from the shared user state, and a
 * "logout" event hides the logout button again once the user has been cleared. The registration
 * made in initView is undone in onDestroy, so the subscriber does not outlive the activity.
 */
package com.dradenex.nft.setting.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.setting.R;
import com.dradenex.nft.setting.databinding.ActivitySettingBinding;
import com.dradenex.nft.setting.module.ISettingModel;
import com.dradenex.nft.setting.module.SettingModelImpl;
import com.dradenex.nft.setting.presenter.ISettingPresenter;
import com.dradenex.nft.setting.presenter.SettingPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterConstant.SETTING_ACTIVITY)
public class SettingActivity extends BaseTitleActivity {
    private ActivitySettingBinding binding;
    ISettingPresenter settingPresenter;
    ISettingModel settingModule;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without this call onEvent would never receive
        // the logout broadcast.
        EventBus.getDefault().register(this);
        setBarTitle(R.string.setting);
        // Wiring the buttons before the presenter exists works because each listener reads
        // settingPresenter only when it is clicked.
        setClick();
        settingModule = new SettingModelImpl();
        settingPresenter = new SettingPresenterImpl(settingModule);
        if (Constant.userBean == null){
            binding.btnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the modify text only when a user is loaded and hasSetOperationPassword is true; a null
     * user or a false flag gives the set text.
     */
    public void initSetPassword(){
        if (Constant.userBean != null && Constant.userBean.hasSetOperationPassword){
            binding.textSetPassword.setText(R.string.modify_exchange_password);
        }else {
            binding.textSetPassword.setText(R.string.set_exchange_password);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the label reflects a password that was set on
        // another screen once the user comes back here.
        initSetPassword();
    }

    @Subscribe
    public void onEvent(EventBusBean event){
        if (event.eventBusType.equals("logout")){
            // The button is only ever hidden here; nothing on this screen makes it visible again.
            if (Constant.userBean == null){
                binding.btnLogout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View setLayout() {
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    public void setClick(){
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingPresenter.logout(context);
            }
        });

        binding.btnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPresenter.goSafeAccount();
            }
        });

        binding.btnEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPresenter.goEditInfo();
            }
        });

        binding.btnCancleAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPresenter.cancelAccount(context);
            }
        });
        binding.btnSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPresenter.setExchangePassword(context);
            }
        });
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
