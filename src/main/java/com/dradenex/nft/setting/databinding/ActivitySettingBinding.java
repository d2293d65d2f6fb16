/*
 * Binds the activity_setting layout to typed fields: a LinearLayout root, the clickable rows
 * btnAccount, btnCancleAccount, btnEditInfo and btnSetPassword, the TextView btnLogout, and the
 * label textSetPassword. inflate builds the layout, attaches it to the parent only on request, and
 * delegates to bind. bind resolves all six children or throws. A constructed binding therefore
 * never has a null field.
 */
package com.dradenex.nft.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.setting.R;

public final class ActivitySettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnAccount;

  public final LinearLayout btnCancleAccount;

  public final LinearLayout btnEditInfo;

  /**
   * Unlike the other btn fields, btnLogout is a TextView. The view with id btn_logout must be one,
   * or the assignment in bind throws ClassCastException.
   */
  public final TextView btnLogout;

  public final LinearLayout btnSetPassword;

  public final TextView textSetPassword;

  private ActivitySettingBinding(LinearLayout rootView, LinearLayout btnAccount,
      LinearLayout btnCancleAccount, LinearLayout btnEditInfo, TextView btnLogout,
      LinearLayout btnSetPassword, TextView textSetPassword) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnCancleAccount = btnCancleAccount;
    this.btnEditInfo = btnEditInfo;
    this.btnLogout = btnLogout;
    this.btnSetPassword = btnSetPassword;
    this.textSetPassword = textSetPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. A true attachToParent adds the root afterwards and so needs
   * a non-null parent.
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btn_editInfo and
    // btn_logout were both absent, only btn_editInfo would be named in the exception.
    missingId: {
      id = R.id.btn_account;
      LinearLayout btnAccount = rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_cancleAccount;
      LinearLayout btnCancleAccount = rootView.findViewById(id);
      if (btnCancleAccount == null) {
        break missingId;
      }

      id = R.id.btn_editInfo;
      LinearLayout btnEditInfo = rootView.findViewById(id);
      if (btnEditInfo == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_setPassword;
      LinearLayout btnSetPassword = rootView.findViewById(id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.text_setPassword;
      TextView textSetPassword = rootView.findViewById(id);
      if (textSetPassword == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, btnAccount, btnCancleAccount,
          btnEditInfo, btnLogout, btnSetPassword, textSetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
