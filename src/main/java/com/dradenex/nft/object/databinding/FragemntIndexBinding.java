/*
 * Wraps the fragemnt_index layout, which holds a btn_sign image, a page_index ViewPager and a
 * tab_index TabLayout under a LinearLayout root. bind checks the three ids in that order and
 * throws NullPointerException naming the first absent one. inflate goes through bind, so a caller
 * gets either all three views or an exception.
 */
package com.dradenex.nft.object.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dradenex.nft.object.R;
import com.google.android.material.tabs.TabLayout;

public final class FragemntIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSign;

  @NonNull
  public final ViewPager pageIndex;

  /**
   * This is the Material Components TabLayout, and the layout must use that class for tab_index.
   */
  @NonNull
  public final TabLayout tabIndex;

  private FragemntIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSign,
      @NonNull ViewPager pageIndex, @NonNull TabLayout tabIndex) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.pageIndex = pageIndex;
    this.tabIndex = tabIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the root and not the parent is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragemnt_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntIndexBinding bind(@NonNull View rootView) {
    int id;
    // If page_index is missing, the break leaves id at page_index, so tab_index is never checked
    // and the message names page_index.
    missingId: {
      id = R.id.btn_sign;
      ImageView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.page_index;
      ViewPager pageIndex = rootView.findViewById(id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.tab_index;
      TabLayout tabIndex = rootView.findViewById(id);
      if (tabIndex == null) {
        break missingId;
      }

      return new FragemntIndexBinding((LinearLayout) rootView, btnSign, pageIndex, tabIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
