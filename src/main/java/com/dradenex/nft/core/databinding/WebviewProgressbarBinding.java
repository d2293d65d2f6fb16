/*
 * Binds the webview_progressbar layout, whose root is itself a ProgressBar, so getRoot and the
 * progressBar field return the same view. bind does no child lookups; it only rejects null and
 * casts.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class WebviewProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private WebviewProgressbarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout parameters only; the bar is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.webview_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewProgressbarBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null without throwing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the progress bar itself; the cast throws ClassCastException for any
    // other root type.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new WebviewProgressbarBinding((ProgressBar) rootView, progressBar);
  }
}
