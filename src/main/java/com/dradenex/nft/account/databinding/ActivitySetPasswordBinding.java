/*
 * Gives the set-password screen typed access to three LinearLayout sections, three CodeTextView
 * fields for the code, the password and the confirmation, and a hint TextView, all under a
 * RelativeLayout root. inflate passes its root to bind, which looks up the seven views by ID in a
 * fixed order and throws at the first one missing. A binding it returns therefore holds no null
 * view.
 */
package com.dradenex.nft.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.account.R;
import com.dradenex.nft.common.widget.CodeTextView;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutSetCode;

  @NonNull
  public final LinearLayout layoutSetPassword;

  @NonNull
  public final CodeTextView textCode;

  @NonNull
  public final TextView textCodeHint;

  @NonNull
  public final CodeTextView textPassword;

  @NonNull
  public final CodeTextView textPasswordConfirm;

  private ActivitySetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutSetCode,
      @NonNull LinearLayout layoutSetPassword, @NonNull CodeTextView textCode,
      @NonNull TextView textCodeHint, @NonNull CodeTextView textPassword,
      @NonNull CodeTextView textPasswordConfirm) {
    this.rootView = rootView;
    this.layoutConfirm = layoutConfirm;
    this.layoutSetCode = layoutSetCode;
    this.layoutSetPassword = layoutSetPassword;
    this.textCode = textCode;
    this.textCodeHint = textCodeHint;
    this.textPassword = textPassword;
    this.textPasswordConfirm = textPasswordConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form takes no parent, so the result is not attached and the root's layout_
    // attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate. With attachToRoot false, the call returns the new root,
    // which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_setCode;
      LinearLayout layoutSetCode = rootView.findViewById(id);
      if (layoutSetCode == null) {
        break missingId;
      }

      id = R.id.layout_setPassword;
      LinearLayout layoutSetPassword = rootView.findViewById(id);
      if (layoutSetPassword == null) {
        break missingId;
      }

      // The view for R.id.text_Code must be a CodeTextView, or this assignment throws
      // ClassCastException.
      id = R.id.text_Code;
      CodeTextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_code_hint;
      // textCodeHint is a plain TextView, the only lookup in this method not typed as LinearLayout
      // or CodeTextView.
      TextView textCodeHint = rootView.findViewById(id);
      if (textCodeHint == null) {
        break missingId;
      }

      id = R.id.text_password;
      CodeTextView textPassword = rootView.findViewById(id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.text_password_confirm;
      CodeTextView textPasswordConfirm = rootView.findViewById(id);
      if (textPasswordConfirm == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root, otherwise ClassCastException is thrown.
      return new ActivitySetPasswordBinding((RelativeLayout) rootView, layoutConfirm, layoutSetCode,
          layoutSetPassword, textCode, textCodeHint, textPassword, textPasswordConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to text_password exists but text_password_confirm does not, id
    // is R.id.text_password_confirm and the NullPointerException message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
