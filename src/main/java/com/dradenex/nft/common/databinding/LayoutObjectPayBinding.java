/*
 * Wraps the layout_object_pay layout in seven typed fields: a delete image, a pay text, a
 * RoundImageView for the product, and text views for name, price, buy info and pay info. inflate
 * builds the view tree and passes its root to bind, which finds every view by id in a fixed order.
 * A binding is returned only when all seven are found; the first missing one raises
 * NullPointerException with its resource name. The root must be a LinearLayout.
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
import com.dradenex.nft.core.widget.RoundImageView;

public final class LayoutObjectPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final RoundImageView imageProduct;

  @NonNull
  public final TextView textBuyInfo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPayInfo;

  @NonNull
  public final TextView textPrice;

  private LayoutObjectPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView btnPay, @NonNull RoundImageView imageProduct,
      @NonNull TextView textBuyInfo, @NonNull TextView textName, @NonNull TextView textPayInfo,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPay = btnPay;
    this.imageProduct = imageProduct;
    this.textBuyInfo = textBuyInfo;
    this.textName = textName;
    this.textPayInfo = textPayInfo;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutObjectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutObjectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root that bind expects, while the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_object_pay, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObjectPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // imageProduct is looked up as a RoundImageView, so a view with that id but a different type
    // fails the cast. Lookup order sets which id is reported: with text_name and text_price both
    // absent, text_name is named.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.image_product;
      RoundImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.text_buyInfo;
      TextView textBuyInfo = rootView.findViewById(id);
      if (textBuyInfo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_payInfo;
      TextView textPayInfo = rootView.findViewById(id);
      if (textPayInfo == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different top element throws here.
      return new LayoutObjectPayBinding((LinearLayout) rootView, btnDelete, btnPay, imageProduct,
          textBuyInfo, textName, textPayInfo, textPrice);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
