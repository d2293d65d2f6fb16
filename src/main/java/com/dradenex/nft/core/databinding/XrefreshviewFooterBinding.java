/*
 * Gives typed access to the xrefreshview_footer layout: a click TextView, a hint TextView and a
 * ProgressBar inside a RelativeLayout root that is also exposed as xrefreshviewFooterContent. bind
 * looks up the three children in the order click text, hint text, progress bar. It stops at the
 * first absent one and throws a NullPointerException with that ID's resource name. The inflate
 * overloads build the tree and defer to bind.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class XrefreshviewFooterBinding implements ViewBinding {
  /**
   * This is the same view as xrefreshviewFooterContent; the private copy serves getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView xrefreshviewFooterClickTextview;

  @NonNull
  public final RelativeLayout xrefreshviewFooterContent;

  @NonNull
  public final TextView xrefreshviewFooterHintTextview;

  @NonNull
  public final ProgressBar xrefreshviewFooterProgressbar;

  private XrefreshviewFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView xrefreshviewFooterClickTextview,
      @NonNull RelativeLayout xrefreshviewFooterContent,
      @NonNull TextView xrefreshviewFooterHintTextview,
      @NonNull ProgressBar xrefreshviewFooterProgressbar) {
    this.rootView = rootView;
    this.xrefreshviewFooterClickTextview = xrefreshviewFooterClickTextview;
    this.xrefreshviewFooterContent = xrefreshviewFooterContent;
    this.xrefreshviewFooterHintTextview = xrefreshviewFooterHintTextview;
    this.xrefreshviewFooterProgressbar = xrefreshviewFooterProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XrefreshviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XrefreshviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout parameters without attaching; the addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.xrefreshview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XrefreshviewFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path below can name whichever ID failed. For
      // example, a layout lacking the hint text would be reported as
      // R.id.xrefreshview_footer_hint_textview, and the progress bar would never be searched.
      id = R.id.xrefreshview_footer_click_textview;
      TextView xrefreshviewFooterClickTextview = rootView.findViewById(id);
      if (xrefreshviewFooterClickTextview == null) {
        break missingId;
      }

      // The content container is the root itself, so it is cast rather than looked up. This
      // happens between lookups, so a wrong root type throws ClassCastException before the hint
      // and progress views are checked.
      RelativeLayout xrefreshviewFooterContent = (RelativeLayout) rootView;

      id = R.id.xrefreshview_footer_hint_textview;
      TextView xrefreshviewFooterHintTextview = rootView.findViewById(id);
      if (xrefreshviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.xrefreshview_footer_progressbar;
      ProgressBar xrefreshviewFooterProgressbar = rootView.findViewById(id);
      if (xrefreshviewFooterProgressbar == null) {
        break missingId;
      }

      return new XrefreshviewFooterBinding((RelativeLayout) rootView,
          xrefreshviewFooterClickTextview, xrefreshviewFooterContent, xrefreshviewFooterHintTextview,
          xrefreshviewFooterProgressbar);
    }
    // Reached only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
