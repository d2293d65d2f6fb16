/*
 * Wraps the layout_pay_type layout in six typed fields: two clickable LinearLayout rows, a checked
 * ImageView for each row, a delete image and an ensure text. inflate builds the tree and hands its
 * root to bind, which finds every view by id. A binding exists only when all six are found;
 * otherwise bind throws NullPointerException naming the first absent id. The root must be a
 * LinearLayout.
 */
package com.dradenex.nft.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.common.R;

public final class LayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayChecked;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnEnsure;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final ImageView wechatChecked;

  private LayoutPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayChecked,
      @NonNull ImageView btnDelete, @NonNull TextView btnEnsure,
      @NonNull LinearLayout layoutAlipay, @NonNull LinearLayout layoutWechat,
      @NonNull ImageView wechatChecked) {
    this.rootView = rootView;
    this.alipayChecked = alipayChecked;
    this.btnDelete = btnDelete;
    this.btnEnsure = btnEnsure;
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.wechatChecked = wechatChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.layout_pay_type, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run from alipay_checked to wechat_checked in name order. For example, if
    // layout_alipay and layout_wechat are both absent, the exception names layout_alipay.
    missingId: {
      id = R.id.alipay_checked;
      ImageView alipayChecked = rootView.findViewById(id);
      if (alipayChecked == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ensure;
      TextView btnEnsure = rootView.findViewById(id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = rootView.findViewById(id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.wechat_checked;
      ImageView wechatChecked = rootView.findViewById(id);
      if (wechatChecked == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutPayTypeBinding((LinearLayout) rootView, alipayChecked, btnDelete, btnEnsure,
          layoutAlipay, layoutWechat, wechatChecked);
    }
    // Converts the failing id to its qualified name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
