/*
 * Binds the item_exchange_object layout by finding an image and two text views under a
 * LinearLayout root and keeping them in public final fields for callers to fill. inflate builds
 * the view, optionally attaches it to parent, and hands it to bind. bind throws a
 * NullPointerException naming the first required view it cannot find.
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

public final class ItemExchangeObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageObject;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private ItemExchangeObjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageObject,
      @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageObject = imageObject;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_object, parent, false);
    // With attachToParent true, parent must be non-null. The one-argument overload passes false,
    // so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeObjectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that just failed.
    int id;
    missingId: {
      id = R.id.image_object;
      ImageView imageObject = rootView.findViewById(id);
      if (imageObject == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemExchangeObjectBinding((LinearLayout) rootView, imageObject, textName,
          textTime);
    }
    // For example, if image_object is found but text_name is not, the break leaves id at
    // R.id.text_name and that resource's name goes into the message. text_time is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
