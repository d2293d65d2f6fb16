/*
 * Shows a screen with two buttons that each hand off to the setting presenter. setLayout inflates
 * the binding, then initView sets the title, creates the presenter and wires both buttons through
 * setClick.
 */
package com.dradenex.nft.setting.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.setting.R;
import com.dradenex.nft.setting.databinding.ActivityPlocyBinding;
import com.dradenex.nft.setting.presenter.ISettingPresenter;
import com.dradenex.nft.setting.presenter.SettingPresenterImpl;

@Route(path = RouterConstant.PLOCY_ACTIVITY)
public class PlocyActivity extends BaseTitleActivity {
    private ActivityPlocyBinding binding;
    private ISettingPresenter settingPresenter;


    @Override
    public View setLayout() {
        binding = ActivityPlocyBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setBarTitle(R.string.current_plocy);
        // Created before setClick runs, because the listeners read this field when tapped and it
        // must be set by then.
        settingPresenter = new SettingPresenterImpl();
        setClick();
    }

    public void setClick(){
        binding.btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button only passes the activity's context to the presenter, and what
                // happens next is decided there.
                settingPresenter.goAgreement(context);
            }
        });

        binding.btnPlocy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPresenter.goAccountPlocy(context);
            }
        });
    }
}
