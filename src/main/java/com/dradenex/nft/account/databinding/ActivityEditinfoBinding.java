/*
 * Gives an activity typed access to the edit-info screen: a delete image, a save button, a
 * RoundImageView head image and the nickname input. Each inflate overload hands its root to bind.
 * bind resolves the four views in a fixed order and throws at the first one absent, so no field of
 * a returned binding is null.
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
import com.dradenex.nft.core.widget.RoundImageView;

public final class ActivityEditinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RoundImageView imageUserHead;

  @NonNull
  public final EditText textNickName;

  private ActivityEditinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView btnSave, @NonNull RoundImageView imageUserHead,
      @NonNull EditText textNickName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.imageUserHead = imageUserHead;
    this.textNickName = textNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent, and bind is handed the right view.
    View root = inflater.inflate(R.layout.activity_editinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditinfoBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_userHead;
      // The found view must be a RoundImageView, or the implicit cast in this assignment fails
      // with ClassCastException.
      RoundImageView imageUserHead = rootView.findViewById(id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.text_nickName;
      EditText textNickName = rootView.findViewById(id);
      if (textNickName == null) {
        break missingId;
      }

      return new ActivityEditinfoBinding((LinearLayout) rootView, btnDelete, btnSave, imageUserHead,
          textNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the last ID tried. For example, a missing image_userHead yields its full
    // resource name, and text_nickName is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
