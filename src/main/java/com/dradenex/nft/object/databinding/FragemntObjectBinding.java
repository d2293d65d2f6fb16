/*
 * Wraps the fragemnt_object layout, which exposes no child views, only its LinearLayout root.
 * inflate goes through bind, which just checks the root and casts it.
 */
package com.dradenex.nft.object.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.object.R;

public final class FragemntObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragemntObjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragemnt_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntObjectBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the one failure here, reported as
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragemntObjectBinding((LinearLayout) rootView);
  }
}
