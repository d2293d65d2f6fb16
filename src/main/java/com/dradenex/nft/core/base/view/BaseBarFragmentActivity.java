/*
 * Hosts one fragment inside the title-bar layout of BaseTitleActivity. setLayout supplies the
 * fragment container, and initView calls preInit and then puts the fragment from setFragment into
 * it.
 */
package com.dradenex.nft.core.base.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dradenex.nft.core.R;
import com.dradenex.nft.core.databinding.ActivityFragmentContainerBinding;

public abstract class BaseBarFragmentActivity extends BaseTitleActivity {

    private ActivityFragmentContainerBinding binding;

    /**
     * Runs before setFragment, so state prepared here is ready when the fragment is built.
     */
    protected abstract void preInit();

    protected abstract Fragment setFragment();

    @Override
    public void initView() {
        preInit();
        addFragment();
    }

    @Override
    public View setLayout() {
        // The container returned here is added below the bar by BaseTitleActivity.init, before
        // initView runs.
        binding = ActivityFragmentContainerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    /**
     * Works only once the container has been added, that is from initView on.
     */
    public void setBackground(int backRes) {
        findViewById(R.id.layout_container).setBackgroundResource(backRes);
    }

    private void addFragment() {
        Fragment fragment = setFragment();
        // A null fragment leaves the container empty. commit is asynchronous, so the fragment is
        // not attached when initView returns.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The fragment replaces any in the container, such as the one restored on
            // recreation, so only one is shown.
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

}
