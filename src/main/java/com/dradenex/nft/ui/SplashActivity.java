/*
 * Launch screen that shows a privacy dialog when SpUtily.getPlocy() is false, then requests
 * start-up permissions and moves on to MainActivity. Once the dialog succeeds or is skipped, every
 * path ends in gotoMain, whether the device is older than API 23 or any permission result comes
 * back. gotoMain also finishes this activity.
 */
package com.dradenex.nft.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.common.widget.PrivacyDialog;
import com.dradenex.nft.core.base.view.BaseActivity;
import com.dradenex.nft.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity{
    private ActivitySplashBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!SpUtily.getPlocy()) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.createDialog(this, new PrivacyDialog.PrivacyListener() {
                @Override
                public void success() {
                    requestStartPermissions();
                }
            });
        }else {
            requestStartPermissions();
        }
    }


    public void requestStartPermissions()
    {
        // Runtime permission requests exist only from API 23 on; older devices go straight to the
        // main screen.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
        {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE
                    ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.READ_LOGS
                    ,Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        }else {

            gotoMain();
        }
    }

    public void gotoMain(){
        // Finishing right after the start keeps the back key from returning to the splash screen.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Both branches call gotoMain, so a denied or empty result still moves on, and requestCode
        // 123 is never checked.
        if(grantResults!=null&&grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED)
        {

            gotoMain();
        }else
        {
            gotoMain();
        }
    }

}
