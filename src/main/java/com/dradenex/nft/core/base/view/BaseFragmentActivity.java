/*
 * Hosts one fragment in a full-screen container with no title bar. getLayoutView supplies the
 * container, and init calls preInit and then puts the fragment from setFragment into it.
 */
package com.dradenex.nft.core.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dradenex.nft.core.R;
import com.dradenex.nft.core.databinding.ActivityFragmentContainerBinding;

public abstract class BaseFragmentActivity extends BaseActivity {

    private ActivityFragmentContainerBinding binding;

    /**
     * Runs before setFragment, so state prepared here is ready when the fragment is built.
     */
    protected abstract void preInit();

    protected abstract Fragment setFragment();

    @Override
    public void init(Bundle savedInstanceState) {
        preInit();
        addFragment();
    }

    @Override
    public View getLayoutView(){
        // context is already set by BaseActivity.onCreate when this runs, so the inflater has a
        // valid context.
        binding = ActivityFragmentContainerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    /**
     * findViewById finds the container only after setContentView, so calling this before init
     * would fail with a null view.
     */
    public void setBackground(int backRes) {
        findViewById(R.id.layout_container).setBackgroundResource(backRes);
    }

    private void addFragment() {
        Fragment fragment = setFragment();
        // A null fragment leaves the container empty. commit is asynchronous, so the fragment is
        // not attached yet when init returns. It replaces the one restored on recreation.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

}
