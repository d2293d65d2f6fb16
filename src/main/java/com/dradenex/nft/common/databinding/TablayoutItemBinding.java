/*
 * Wraps the tablayout_item layout, whose root is itself a TextView, so rootView and
 * tabItemTextView refer to the same object. inflate creates the view and bind wraps it without any
 * id lookup.
 */
package com.dradenex.nft.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.common.R;

public final class TablayoutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabItemTextView;

  private TablayoutItemBinding(@NonNull TextView rootView, @NonNull TextView tabItemTextView) {
    this.rootView = rootView;
    this.tabItemTextView = tabItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the TextView root; when asked, attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.tablayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because the NonNull annotation is not enforced at run time. With
    // no lookup by id, this is the only NullPointerException bind can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is a TextView.
    TextView tabItemTextView = (TextView) rootView;

    return new TablayoutItemBinding((TextView) rootView, tabItemTextView);
  }
}
