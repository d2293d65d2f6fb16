package com.dradenex.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.R;

/**
 * Holds the views of R.layout.activity_main. The root TabHost carries the tabhost id, so it is
 * exposed both by getRoot() and as tabhost.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final TabHost tabhost;

  private ActivityMainBinding(@NonNull TabHost rootView, @NonNull TabHost tabhost) {
    this.rootView = rootView;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TabHost throws ClassCastException here.
    TabHost tabhost = (TabHost) rootView;

    return new ActivityMainBinding((TabHost) rootView, tabhost);
  }
}
