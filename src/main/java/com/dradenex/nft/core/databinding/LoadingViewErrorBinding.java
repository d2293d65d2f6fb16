/*
 * Holds the views of the loading_view_error layout: an ImageView, message and title TextViews and
 * a tv_click TextView under a LinearLayout root. bind looks them up in the order image, message,
 * title, tv_click, stops at the first absent ID and throws with its resource name. The inflate
 * overloads build the tree, optionally attach it and defer to bind, so callers get either a fully
 * populated binding or an exception.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class LoadingViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingErrorImg;

  @NonNull
  public final TextView loadingErrorMsg;

  @NonNull
  public final TextView loadingErrorTitle;

  @NonNull
  public final TextView tvClick;

  private LoadingViewErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingErrorImg, @NonNull TextView loadingErrorMsg,
      @NonNull TextView loadingErrorTitle, @NonNull TextView tvClick) {
    this.rootView = rootView;
    this.loadingErrorImg = loadingErrorImg;
    this.loadingErrorMsg = loadingErrorMsg;
    this.loadingErrorTitle = loadingErrorTitle;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the layout parameters here; the view is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. If loading_error_msg were missing, the block would
    // exit with id equal to R.id.loading_error_msg even though the image had already been found,
    // and title and tv_click would not be searched.
    missingId: {
      id = R.id.loading_error_img;
      ImageView loadingErrorImg = rootView.findViewById(id);
      if (loadingErrorImg == null) {
        break missingId;
      }

      id = R.id.loading_error_msg;
      TextView loadingErrorMsg = rootView.findViewById(id);
      if (loadingErrorMsg == null) {
        break missingId;
      }

      id = R.id.loading_error_title;
      TextView loadingErrorTitle = rootView.findViewById(id);
      if (loadingErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after all four views were found; a root of another
      // type throws ClassCastException here.
      return new LoadingViewErrorBinding((LinearLayout) rootView, loadingErrorImg, loadingErrorMsg,
          loadingErrorTitle, tvClick);
    }
    // getResourceName resolves the int ID to its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
