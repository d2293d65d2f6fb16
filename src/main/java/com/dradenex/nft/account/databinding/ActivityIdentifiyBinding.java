/*
 * Gives an activity typed access to the identification screen: the btnIdentify button, the
 * textCrad and textName inputs, and the textMobileInfo label. Each inflate overload passes its new
 * root to bind, which finds the four views by ID under that root and throws on the first missing
 * one. Callers therefore get either every field filled or an exception.
 */
package com.dradenex.nft.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.account.R;

public final class ActivityIdentifiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnIdentify;

  @NonNull
  public final EditText textCrad;

  @NonNull
  public final TextView textMobileInfo;

  @NonNull
  public final EditText textName;

  private ActivityIdentifiyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnIdentify,
      @NonNull EditText textCrad, @NonNull TextView textMobileInfo, @NonNull EditText textName) {
    this.rootView = rootView;
    this.btnIdentify = btnIdentify;
    this.textCrad = textCrad;
    this.textMobileInfo = textMobileInfo;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent shape the root's layout
    // params, and inflate then returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_identifiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifiyBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_identify;
      TextView btnIdentify = rootView.findViewById(id);
      if (btnIdentify == null) {
        break missingId;
      }

      id = R.id.text_crad;
      EditText textCrad = rootView.findViewById(id);
      if (textCrad == null) {
        break missingId;
      }

      id = R.id.text_mobile_info;
      // textMobileInfo is a TextView, not an EditText like the two inputs around it, so the layout
      // must declare a TextView for this ID.
      TextView textMobileInfo = rootView.findViewById(id);
      if (textMobileInfo == null) {
        break missingId;
      }

      id = R.id.text_name;
      EditText textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ActivityIdentifiyBinding((LinearLayout) rootView, btnIdentify, textCrad,
          textMobileInfo, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every break lands here with id naming the view that was not found, for example
    // R.id.text_crad when only the button exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
