/*
 * Holds the root LinearLayout of the item_object_calendar layout with no child views bound.
 * Callers inflate it or bind an existing view and read the root through getRoot.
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

public final class ItemObjectCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemObjectCalendarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attachment, when
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_object_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectCalendarBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException carrying the message "rootView",
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemObjectCalendarBinding((LinearLayout) rootView);
  }
}
