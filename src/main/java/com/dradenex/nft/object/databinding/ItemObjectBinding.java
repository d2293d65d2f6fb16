/*
 * Binds the item_object layout, whose LinearLayout root holds two images, a nested layout_sale
 * LinearLayout and five text views, all exposed as public final fields. inflate creates the view
 * and passes it to bind. bind looks up the eight children in a fixed order and stops at the first
 * missing one.
 */
package com.dradenex.nft.object.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.object.R;

public final class ItemObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final LinearLayout layoutSale;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUser;

  /**
   * The constructor is private, so instances come only from bind, after every field has been
   * checked non-null.
   */
  private ItemObjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageProduct,
      @NonNull ImageView imageUser, @NonNull LinearLayout layoutSale, @NonNull TextView textNum,
      @NonNull TextView textPrice, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textUser) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.imageUser = imageUser;
    this.layoutSale = layoutSale;
    this.textNum = textNum;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textUser = textUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. It is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectBinding bind(@NonNull View rootView) {
    // id carries the ID being looked up at each step. A break out of missingId leaves it at the
    // failed one and skips the later lookups and the constructor.
    int id;
    missingId: {
      id = R.id.image_product;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.image_user;
      ImageView imageUser = rootView.findViewById(id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.layout_sale;
      // findViewById searches the whole subtree, so layout_sale need not be a direct child of the
      // root.
      LinearLayout layoutSale = rootView.findViewById(id);
      if (layoutSale == null) {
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

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = rootView.findViewById(id);
      if (textUser == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemObjectBinding((LinearLayout) rootView, imageProduct, imageUser, layoutSale,
          textNum, textPrice, textTime, textTitle, textUser);
    }
    // For example, if text_price is absent, id equals R.id.text_price here. getResourceName turns
    // it into its resource name, and the NullPointerException reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
