/*
 * Wraps the activity_object layout and exposes twelve child views: the btn_buy and btn_notice text
 * views, a round introduction image, the product image, the sale layout and seven more text views.
 * bind checks each id in a fixed order and stops at the first one not found, throwing
 * NullPointerException with that resource's name. Only when all twelve are present does it build
 * the binding around the RelativeLayout root.
 */
package com.dradenex.nft.object.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.widget.RoundImageView;
import com.dradenex.nft.object.R;

public final class ActivityObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnNotice;

  /**
   * Typed as the core module's RoundImageView, so the layout must declare that class for this id.
   */
  @NonNull
  public final RoundImageView imageIntroduce;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LinearLayout layoutSale;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPublish;

  @NonNull
  public final TextView textSaleTime;

  @NonNull
  public final TextView textUser;

  /**
   * Private: instances come only from bind, which supplies every view after checking that it is
   * non-null.
   */
  private ActivityObjectBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnNotice, @NonNull RoundImageView imageIntroduce,
      @NonNull ImageView imageProduct, @NonNull LinearLayout layoutSale,
      @NonNull TextView textAddress, @NonNull TextView textName, @NonNull TextView textNum,
      @NonNull TextView textPrice, @NonNull TextView textPublish, @NonNull TextView textSaleTime,
      @NonNull TextView textUser) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnNotice = btnNotice;
    this.imageIntroduce = imageIntroduce;
    this.imageProduct = imageProduct;
    this.layoutSale = layoutSale;
    this.textAddress = textAddress;
    this.textName = textName;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textPublish = textPublish;
    this.textSaleTime = textSaleTime;
    this.textUser = textUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; the detached root is added to parent afterwards,
    // which needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id updated before each one, so when several views are
    // gone the error names only the first. If btn_buy exists but btn_notice does not, the break
    // leaves id at btn_notice and the message shows that name.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      TextView btnNotice = rootView.findViewById(id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.image_introduce;
      RoundImageView imageIntroduce = rootView.findViewById(id);
      if (imageIntroduce == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layout_sale;
      LinearLayout layoutSale = rootView.findViewById(id);
      if (layoutSale == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_publish;
      TextView textPublish = rootView.findViewById(id);
      if (textPublish == null) {
        break missingId;
      }

      id = R.id.text_saleTime;
      TextView textSaleTime = rootView.findViewById(id);
      if (textSaleTime == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = rootView.findViewById(id);
      if (textUser == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ActivityObjectBinding((RelativeLayout) rootView, btnBuy, btnNotice,
          imageIntroduce, imageProduct, layoutSale, textAddress, textName, textNum, textPrice,
          textPublish, textSaleTime, textUser);
    }
    // getResourceName turns the numeric id into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
