/*
 * Gives typed access to the activity_plocy layout: its LinearLayout root and the two clickable
 * LinearLayouts btnAgreement and btnPlocy. The inflate overloads inflate the layout without
 * attaching it, attach it only if asked, and then call bind. bind resolves both children by id and
 * fails with a NullPointerException naming the first id it cannot find.
 */
package com.dradenex.nft.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.setting.R;

public final class ActivityPlocyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnAgreement;

  public final LinearLayout btnPlocy;

  private ActivityPlocyBinding(LinearLayout rootView, LinearLayout btnAgreement,
      LinearLayout btnPlocy) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnPlocy = btnPlocy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPlocyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only while attachToParent is false; with true, parent.addView needs a
   * real parent.
   */
  public static ActivityPlocyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plocy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlocyBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a miss the code below can turn that id
    // into a resource name for the message.
    missingId: {
      id = R.id.btn_agreement;
      LinearLayout btnAgreement = rootView.findViewById(id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_plocy;
      LinearLayout btnPlocy = rootView.findViewById(id);
      if (btnPlocy == null) {
        break missingId;
      }

      // This binding assumes a LinearLayout root; another view type throws ClassCastException
      // here.
      return new ActivityPlocyBinding((LinearLayout) rootView, btnAgreement, btnPlocy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
