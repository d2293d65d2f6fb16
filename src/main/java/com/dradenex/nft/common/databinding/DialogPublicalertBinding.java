/*
 * Wraps the dialog_publicalert layout in typed fields: cancel and confirm buttons, a message text
 * and a title. inflate creates the tree and passes its root to bind, which finds the four views by
 * id in a fixed order and builds the binding only when every one is found. A missing view raises
 * NullPointerException naming its id. The root has to be a RelativeLayout.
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

public final class DialogPublicalertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView dialogMessageTv;

  @NonNull
  public final TextView dialogTitle;

  private DialogPublicalertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnConfirm, @NonNull TextView dialogMessageTv,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose: with true the inflater would return the parent, and bind
    // would look up the views under the wrong root.
    View root = inflater.inflate(R.layout.dialog_publicalert, parent, false);
    // With attachToParent true and parent null, addView throws, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicalertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow a fixed order, so if both dialog_message_tv and dialog_title are absent, the
    // message names dialog_message_tv.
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

      id = R.id.dialog_message_tv;
      TextView dialogMessageTv = rootView.findViewById(id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws if the layout's top element has a different
      // type.
      return new DialogPublicalertBinding((RelativeLayout) rootView, btnCancle, btnConfirm,
          dialogMessageTv, dialogTitle);
    }
    // getResourceName gives the package-qualified entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
