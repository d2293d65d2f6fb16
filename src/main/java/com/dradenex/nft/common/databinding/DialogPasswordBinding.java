/*
 * Wraps the dialog_password layout in typed fields: inflate builds the view tree and hands its
 * root to bind, which finds the two buttons, the title and the CodeTextView by id. A binding is
 * built only when all four views are found; otherwise bind throws, so no field is ever null. The
 * root of the layout must be a RelativeLayout.
 */
package com.dradenex.nft.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.widget.CodeTextView;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CodeTextView textPassword;

  private DialogPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnConfirm, @NonNull TextView dialogTitle,
      @NonNull CodeTextView textPassword) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.dialogTitle = dialogTitle;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent still supplies layout params, and the
    // call returns the layout's own root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.text_password;
      CodeTextView textPassword = rootView.findViewById(id);
      if (textPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new DialogPasswordBinding((RelativeLayout) rootView, btnCancle, btnConfirm,
          dialogTitle, textPassword);
    }
    // Turns the failing id into its full resource name, such as "package:id/btn_confirm", so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
