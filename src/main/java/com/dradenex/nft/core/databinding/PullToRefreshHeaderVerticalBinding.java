/*
 * Binds the pull_to_refresh_header_vertical layout inside an existing parent: inflate adds the
 * layout's views to that parent, and bind then treats the parent as the root. Four views are
 * resolved in order: flInner, processLoading, pullToRefreshImage and pullToRefreshProgress. The
 * first missing one is reported by resource name in a NullPointerException. Here
 * pullToRefreshProgress is an ImageView, so callers get image methods on it rather than
 * progress-bar ones.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, hence the plain View
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ImageView processLoading;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ImageView pullToRefreshProgress;

  private PullToRefreshHeaderVerticalBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull ImageView processLoading, @NonNull ImageView pullToRefreshImage,
      @NonNull ImageView pullToRefreshProgress) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.processLoading = processLoading;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the content is attached to parent and bind searches it;
    // with null there would be nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the returned view is ignored.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = rootView.findViewById(id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.process_loading;
      ImageView processLoading = rootView.findViewById(id);
      if (processLoading == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = rootView.findViewById(id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      // Assigned to an ImageView, so a layout that puts a view of an unrelated type under this ID
      // fails with ClassCastException here.
      id = R.id.pull_to_refresh_progress;
      ImageView pullToRefreshProgress = rootView.findViewById(id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, processLoading,
          pullToRefreshImage, pullToRefreshProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
