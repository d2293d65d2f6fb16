/*
 * Wraps the activity_object_trade layout and exposes the btn_ensure TextView and the text_mobile
 * EditText under a LinearLayout root. bind finds btn_ensure and then text_mobile. If either is
 * absent, it throws NullPointerException naming the first one missing. inflate always routes
 * through bind.
 */
package com.dradenex.nft.object.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.object.R;

public final class ActivityObjectTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEnsure;

  /**
   * Typed EditText, so the view with this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText textMobile;

  private ActivityObjectTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEnsure,
      @NonNull EditText textMobile) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.textMobile = textMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_object_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectTradeBinding bind(@NonNull View rootView) {
    int id;
    // btn_ensure is checked before text_mobile, so if both are gone the message names btn_ensure.
    missingId: {
      id = R.id.btn_ensure;
      TextView btnEnsure = rootView.findViewById(id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      EditText textMobile = rootView.findViewById(id);
      if (textMobile == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new ActivityObjectTradeBinding((LinearLayout) rootView, btnEnsure, textMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
