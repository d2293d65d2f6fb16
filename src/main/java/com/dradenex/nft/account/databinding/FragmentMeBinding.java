/*
 * Holds typed references to the views of the fragment_me layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an existing hierarchy to bind. Both paths end in bind, which finds thirteen views by ID
 * and builds an instance only when all of them are present. The root must be a LinearLayout, and
 * no field changes after construction.
 */
package com.dradenex.nft.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.account.R;
import com.dradenex.nft.core.widget.RoundImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final LinearLayout btnExchange;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnNotice;

  @NonNull
  public final LinearLayout btnOrder;

  @NonNull
  public final LinearLayout btnPlocy;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final RoundImageView imageUserHead;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView textUserAddress;

  @NonNull
  public final TextView textUsername;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAboutUs,
      @NonNull LinearLayout btnExchange, @NonNull LinearLayout btnHelp,
      @NonNull LinearLayout btnNotice, @NonNull LinearLayout btnOrder,
      @NonNull LinearLayout btnPlocy, @NonNull LinearLayout btnSetting,
      @NonNull ImageView imageCopy, @NonNull RoundImageView imageUserHead,
      @NonNull LinearLayout layoutHead, @NonNull LinearLayout layoutInfo,
      @NonNull TextView textUserAddress, @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnExchange = btnExchange;
    this.btnHelp = btnHelp;
    this.btnNotice = btnNotice;
    this.btnOrder = btnOrder;
    this.btnPlocy = btnPlocy;
    this.btnSetting = btnSetting;
    this.imageCopy = imageCopy;
    this.imageUserHead = imageUserHead;
    this.layoutHead = layoutHead;
    this.layoutInfo = layoutInfo;
    this.textUserAddress = textUserAddress;
    this.textUsername = textUsername;
  }

  /**
   * Returns the top-level view whose subtree bind searched.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to apply to, so the root
    // has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than the
    // parent, while the parent still shapes the root's layout parameters. The view is then added
    // by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, skipping the return. For example, if only text_username is absent, the twelve
    // earlier lookups succeed, id ends as R.id.text_username, and the exception names that
    // resource.
    missingId: {
      id = R.id.btn_aboutUs;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      LinearLayout btnAboutUs = rootView.findViewById(id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      LinearLayout btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_help;
      LinearLayout btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      LinearLayout btnNotice = rootView.findViewById(id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_order;
      LinearLayout btnOrder = rootView.findViewById(id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_plocy;
      LinearLayout btnPlocy = rootView.findViewById(id);
      if (btnPlocy == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      LinearLayout btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.image_copy;
      ImageView imageCopy = rootView.findViewById(id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.image_userHead;
      RoundImageView imageUserHead = rootView.findViewById(id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.text_userAddress;
      TextView textUserAddress = rootView.findViewById(id);
      if (textUserAddress == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = rootView.findViewById(id);
      if (textUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the hierarchy's root is not a LinearLayout, even
      // when every child view was found.
      return new FragmentMeBinding((LinearLayout) rootView, btnAboutUs, btnExchange, btnHelp,
          btnNotice, btnOrder, btnPlocy, btnSetting, imageCopy, imageUserHead, layoutHead,
          layoutInfo, textUserAddress, textUsername);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
