/*
 * Gives the login screen typed access to its seven views: back and policy-check images, login and
 * send-code buttons, the code and mobile inputs, and the textPlocy text. inflate builds the layout
 * and passes its root to bind. bind resolves the views by ID in a fixed order and stops at the
 * first one absent, throwing with that view's name, so a binding it returns has all seven fields
 * set.
 */
package com.dradenex.nft.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.account.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheckPolicy;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText textCode;

  @NonNull
  public final EditText textMobile;

  @NonNull
  public final TextView textPlocy;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCheckPolicy, @NonNull TextView btnLogin, @NonNull TextView btnSendCode,
      @NonNull EditText textCode, @NonNull EditText textMobile, @NonNull TextView textPlocy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckPolicy = btnCheckPolicy;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.textCode = textCode;
    this.textMobile = textMobile;
    this.textPlocy = textPlocy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is unattached and the root's layout_ attributes have no
    // parent to act on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root. A true value would return the
    // parent, and bind would then search from there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, and a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_checkPolicy;
      ImageView btnCheckPolicy = rootView.findViewById(id);
      if (btnCheckPolicy == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sendCode;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.text_code;
      EditText textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      EditText textMobile = rootView.findViewById(id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_plocy;
      TextView textPlocy = rootView.findViewById(id);
      if (textPlocy == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and a different root type in the layout
      // fails with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnBack, btnCheckPolicy, btnLogin,
          btnSendCode, textCode, textMobile, textPlocy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_login is missing, id holds R.id.btn_login, the four later lookups are
    // skipped and the message names btn_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
