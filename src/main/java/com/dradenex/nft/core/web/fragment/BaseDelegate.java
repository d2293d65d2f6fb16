/*
 * Abstract fragment that builds its root view from whatever setLayout returns, then calls
 * onBindView with that view. Subclasses supply the layout and do their view setup in onBindView,
 * which runs before the view is handed back to the fragment manager.
 */
package com.dradenex.nft.core.web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * fragment 基类，
 */
public abstract class BaseDelegate extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // setLayout may be called up to three times here, so an implementation must return the
        // same result each time. A layout resource id takes the Integer branch and is inflated
        // without attaching. A ready-made View is used directly. Any other type throws.
        if (setLayout() instanceof Integer) {
            rootView = inflater.inflate((int)setLayout(), container, false);
        } else if(setLayout() instanceof View) {
            rootView = (View) setLayout();
        }else{
            throw new ClassCastException("type of setLayout() must be int or View!");
        }

        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    public abstract Object setLayout();

    public abstract void onBindView(Bundle savedInstanceState, View rootView);
}
