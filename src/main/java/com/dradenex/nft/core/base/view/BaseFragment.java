/*
 * Base fragment that keeps its root view when its view is recreated. onAttach stores the host
 * activity. onCreateView builds the root from getLayoutView only once; on later calls it detaches
 * that root from any old parent and returns it again. onViewCreated runs initView only on the
 * first view creation.
 */
package com.dradenex.nft.core.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类。子类在 getLayoutView 中返回根布局，在 initView 中初始化；根布局只创建一次，
 * fragment 被 detach 后再 attach 时复用，initView 也只执行一次。
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    private View rootView;
    private boolean isInit = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a reused root is removed from its old container
        // before the framework adds it again.
        if (rootView == null) {
            rootView = getLayoutView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isInit belongs to this instance, so a new fragment instance runs initView again.
        if (!isInit) {
            isInit = true;
            initView();
        }
    }

    protected abstract View getLayoutView();

    protected abstract void initView();
}
