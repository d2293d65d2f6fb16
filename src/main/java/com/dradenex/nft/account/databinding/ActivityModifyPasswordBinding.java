/*
 * Gives the modify-password screen typed access to three LinearLayout sections, for the old
 * password, the new password and the confirmation, and to three CodeTextView fields. Its root is a
 * RelativeLayout. inflate passes its root to bind, which looks up the six views by ID in order and
 * throws at the first missing one, so a returned binding has no null field.
 */
package com.dradenex.nft.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.account.R;
import com.dradenex.nft.common.widget.CodeTextView;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutNewPassword;

  @NonNull
  public final LinearLayout layoutOldPassword;

  @NonNull
  public final CodeTextView textOldPassword;

  @NonNull
  public final CodeTextView textPassword;

  @NonNull
  public final CodeTextView textPasswordConfirm;

  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutNewPassword,
      @NonNull LinearLayout layoutOldPassword, @NonNull CodeTextView textOldPassword,
      @NonNull CodeTextView textPassword, @NonNull CodeTextView textPasswordConfirm) {
    this.rootView = rootView;
    this.layoutConfirm = layoutConfirm;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutOldPassword = layoutOldPassword;
    this.textOldPassword = textOldPassword;
    this.textPassword = textPassword;
    this.textPasswordConfirm = textPasswordConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant RelativeLayout return type saves callers a cast from View.
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, leaving the root unattached and its layout_ attributes
    // unapplied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false, inflate returns the
    // root itself, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_newPassword;
      LinearLayout layoutNewPassword = rootView.findViewById(id);
      if (layoutNewPassword == null) {
        break missingId;
      }

      id = R.id.layout_oldPassword;
      LinearLayout layoutOldPassword = rootView.findViewById(id);
      if (layoutOldPassword == null) {
        break missingId;
      }

      id = R.id.text_oldPassword;
      // Assigning to CodeTextView casts the found view, so the layout must declare that class for
      // this ID.
      CodeTextView textOldPassword = rootView.findViewById(id);
      if (textOldPassword == null) {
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

      // The cast requires a RelativeLayout root, and any other root type throws
      // ClassCastException.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, layoutConfirm,
          layoutNewPassword, layoutOldPassword, textOldPassword, textPassword, textPasswordConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with layout_confirm present but layout_newPassword absent, id is
    // R.id.layout_newPassword when the break fires, and that is the name reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
