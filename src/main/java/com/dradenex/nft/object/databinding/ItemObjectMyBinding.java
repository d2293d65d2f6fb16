/*
 * Binds the item_object_my layout: a LinearLayout root with a RoundImageView and a title TextView
 * kept in public final fields. inflate builds the view, optionally adds it to parent, and passes
 * it to bind. bind looks up image_product and then text_title and throws on the first one that is
 * missing.
 */
package com.dradenex.nft.object.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.widget.RoundImageView;
import com.dradenex.nft.object.R;

public final class ItemObjectMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageProduct;

  @NonNull
  public final TextView textTitle;

  private ItemObjectMyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imageProduct, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. If attachToParent is
    // true and parent is null, the addView below fails.
    View root = inflater.inflate(R.layout.item_object_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_product;
      // The found view is assigned to a RoundImageView variable, so a view with this ID of another
      // type fails with ClassCastException rather than the missing-view error.
      RoundImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemObjectMyBinding((LinearLayout) rootView, imageProduct, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
