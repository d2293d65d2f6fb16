/*
 * Gives the safe-account screen typed access to the LinearLayout rows btnMobile and btnStatus, an
 * arrow image, and the mobile and status texts. Each inflate overload hands its root to bind. bind
 * resolves the five views by ID in a fixed order and throws at the first one absent, so callers
 * get either a fully filled binding or an exception naming the missing view.
 */
package com.dradenex.nft.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.account.R;

public final class ActivitySafeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed LinearLayout, matching the view the layout declares for btn_mobile.
   */
  @NonNull
  public final LinearLayout btnMobile;

  @NonNull
  public final LinearLayout btnStatus;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textStatus;

  private ActivitySafeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMobile, @NonNull LinearLayout btnStatus,
      @NonNull ImageView imageArrow, @NonNull TextView textMobile,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.btnMobile = btnMobile;
    this.btnStatus = btnStatus;
    this.imageArrow = imageArrow;
    this.textMobile = textMobile;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, comes back for bind, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_safe_account, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeAccountBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_mobile;
      LinearLayout btnMobile = rootView.findViewById(id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btn_status;
      LinearLayout btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = rootView.findViewById(id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout.
      return new ActivitySafeAccountBinding((LinearLayout) rootView, btnMobile, btnStatus, imageArrow,
          textMobile, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if image_arrow is missing after btn_mobile and btn_status were found, id is
    // R.id.image_arrow and the two text views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
