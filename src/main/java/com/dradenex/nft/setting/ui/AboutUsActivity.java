/*
 * Builds the about screen from a view binding. setLayout inflates the binding and keeps it in a
 * field, and initView uses that binding to set the bar title, the app version and two fixed
 * contact lines, so setLayout must run before initView.
 */
package com.dradenex.nft.setting.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.core.utils.DeviceInfoUtil;
import com.dradenex.nft.setting.R;
import com.dradenex.nft.setting.databinding.ActivityAboutBinding;

@Route(path = RouterConstant.ABOUT_US_ACTIVITY)
public class AboutUsActivity extends BaseTitleActivity {
    private ActivityAboutBinding binding;

    @Override
    public void initView() {
        setBarTitle(R.string.about_us);
        String versionName = DeviceInfoUtil.getVersionName(context);
        // A version name of 2.1.0 is shown as V2.1.0.
        binding.textVersion.setText("V" + versionName);
        String connect = "客服邮箱：support@contact.example \n商务合作：partner@contact.example";
        binding.textConnect.setText(connect);
    }

    @Override
    public View setLayout() {
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }
}
