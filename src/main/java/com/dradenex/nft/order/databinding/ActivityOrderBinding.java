/*
 * Holds typed references to the activity_order layout: a LinearLayout root with a ViewPager and a
 * TabLayout. inflate builds the layout and hands it to bind, which looks up both children by id
 * and fails with the name of the first one it cannot find.
 */
package com.dradenex.nft.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dradenex.nft.order.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pageOrder;

  @NonNull
  public final TabLayout tabOrder;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pageOrder,
      @NonNull TabLayout tabOrder) {
    this.rootView = rootView;
    this.pageOrder = pageOrder;
    this.tabOrder = tabOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; addView
    // below does the attaching when asked. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break the id variable holds exactly the view
      // that was missing.
      id = R.id.page_order;
      ViewPager pageOrder = rootView.findViewById(id);
      if (pageOrder == null) {
        break missingId;
      }

      id = R.id.tab_order;
      TabLayout tabOrder = rootView.findViewById(id);
      if (tabOrder == null) {
        break missingId;
      }

      return new ActivityOrderBinding((LinearLayout) rootView, pageOrder, tabOrder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
