/*
 * Gives an activity typed access to the change-mobile screen: a confirm button, a send-code
 * button, and the code and mobile inputs. Both inflate overloads end in bind, which looks up each
 * view by ID under the root and throws if one is absent, so a returned binding holds no null view.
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

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText textCode;

  @NonNull
  public final EditText textMobile;

  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnSendCode, @NonNull EditText textCode, @NonNull EditText textMobile) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.textCode = textCode;
    this.textMobile = textMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand below means inflate returns
    // the new root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which needs a non-null parent, or the
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      // The cast needs the layout's root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, btnConfirm, btnSendCode,
          textCode, textMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, text_code is absent, id still holds R.id.text_code, so the message names that view
    // and text_mobile is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
