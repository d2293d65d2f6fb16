/*
 * Wraps the activity_about layout, holding its root LinearLayout and its two TextViews,
 * textConnect and textVersion. Both inflate overloads inflate the layout and then hand the root to
 * bind. Callers that already have an inflated root can call bind directly. bind looks up each
 * child by id and throws as soon as one is absent.
 */
package com.dradenex.nft.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.setting.R;

public final class ActivityAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textConnect;

  public final TextView textVersion;

  private ActivityAboutBinding(LinearLayout rootView, TextView textConnect, TextView textVersion) {
    this.rootView = rootView;
    this.textConnect = textConnect;
    this.textVersion = textVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached so it is never added twice. When attachToParent is true
   * it is added by hand, so parent must then be non-null.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump out with id still holding the missing view's
    // id, which the exception message names.
    missingId: {
      id = R.id.text_connect;
      TextView textConnect = rootView.findViewById(id);
      if (textConnect == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, textConnect, textVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
