/*
 * Holds typed references to the item_order row layout: a LinearLayout root with one image and four
 * text views. inflate builds the row, and bind looks up image_object, text_count, text_name,
 * text_price and text_status in that order, returning a binding only when all five exist. These
 * are the same ids that OrderAdapter's ViewHolder looks up with findViewById.
 */
package com.dradenex.nft.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.order.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageObject;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStatus;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageObject,
      @NonNull TextView textCount, @NonNull TextView textName, @NonNull TextView textPrice,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imageObject = imageObject;
    this.textCount = textCount;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row's root gets layout parameters from it. The row is added
    // to it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the missing view. For
      // example, a row without text_price reports text_price, and text_status is never checked.
      id = R.id.image_object;
      ImageView imageObject = rootView.findViewById(id);
      if (imageObject == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemOrderBinding((LinearLayout) rootView, imageObject, textCount, textName,
          textPrice, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
