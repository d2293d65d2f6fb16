/*
 * Shows the messages screen as an activity that can be opened by route path. setLayout supplies
 * the content view to the base activity. initView titles the bar and adds a
 * NotificationListFragment, which does all loading and display, into the fragment_container view.
 */
package com.dradenex.nft.notification.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradenex.nft.common.constant.RouterConstant;
import com.dradenex.nft.core.base.view.BaseTitleActivity;
import com.dradenex.nft.notification.R;
import com.dradenex.nft.notification.databinding.ActivityNotificationBinding;

/**
 * Registers this activity with ARouter under the NOTICE_ACTIVITY path so it can be opened by that
 * path.
 */
@Route(path = RouterConstant.NOTICE_ACTIVITY)
public class NotificationActivity extends BaseTitleActivity {
    private ActivityNotificationBinding binding;

    @Override
    public void initView() {
        setBarTitle(R.string.my_message);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NotificationListFragment fragment = new NotificationListFragment();
        // The container id comes from the core module's resources, so the inflated layout must
        // contain a view with that id to host the fragment.
        transaction.add(com.dradenex.nft.core.R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public View setLayout() {
        // Inflated with no parent, and the root is returned to the base class; context is the
        // inherited field.
        binding = ActivityNotificationBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }
}
