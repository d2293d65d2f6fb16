/*
 * Gives typed access to the layout_bar views: three RelativeLayout containers, three ImageViews
 * and a title TextView under a LinearLayout root. bind resolves the seven child views one after
 * another and reuses the root as layoutBar. The first lookup that returns null ends the search and
 * is reported by resource name in a NullPointerException. The inflate overloads only create the
 * tree and delegate to bind, so every instance holds all eight views.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class LayoutBarBinding implements ViewBinding {
  /**
   * This is the same view as layoutBar; both are kept because getRoot must return the root while
   * callers use the named field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRightTwo;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutRightTwo;

  @NonNull
  public final TextView textTitle;

  private LayoutBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull ImageView iconRightTwo,
      @NonNull LinearLayout layoutBar, @NonNull RelativeLayout layoutLeft,
      @NonNull RelativeLayout layoutRight, @NonNull RelativeLayout layoutRightTwo,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconRightTwo = iconRightTwo;
    this.layoutBar = layoutBar;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutRightTwo = layoutRightTwo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters; adding the view is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.layout_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and id is reassigned before each one, so the reported ID is
    // always the first one missing. For example, if icon_left exists but icon_right does not, the
    // block exits with id equal to R.id.icon_right and the later views are never searched.
    missingId: {
      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_right_two;
      ImageView iconRightTwo = rootView.findViewById(id);
      if (iconRightTwo == null) {
        break missingId;
      }

      // The root doubles as layoutBar; the cast assumes the layout's root is a LinearLayout and
      // throws ClassCastException otherwise, before the remaining lookups.
      LinearLayout layoutBar = (LinearLayout) rootView;

      id = R.id.layout_left;
      RelativeLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_right_two;
      RelativeLayout layoutRightTwo = rootView.findViewById(id);
      if (layoutRightTwo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutBarBinding((LinearLayout) rootView, iconLeft, iconRight, iconRightTwo,
          layoutBar, layoutLeft, layoutRight, layoutRightTwo, textTitle);
    }
    // Only reachable through a break; getResourceName turns the failing int ID into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
