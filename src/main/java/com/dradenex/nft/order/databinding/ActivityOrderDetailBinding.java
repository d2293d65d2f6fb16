/*
 * Holds typed references to the fourteen child views of the activity_order_detail layout, whose
 * root is a LinearLayout: ten TextViews, two ImageViews, a RelativeLayout and a LinearLayout.
 * inflate creates the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first missing view. All
 * fields are final and set once in the private constructor, which only bind calls.
 */
package com.dradenex.nft.order.databinding;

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

import com.dradenex.nft.order.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView imageObject;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrderCode;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPublish;

  @NonNull
  public final TextView textSaleTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUser;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancle,
      @NonNull TextView btnPay, @NonNull ImageView iconLeft, @NonNull ImageView imageObject,
      @NonNull RelativeLayout layoutLeft, @NonNull LinearLayout layoutPay,
      @NonNull TextView textCount, @NonNull TextView textName, @NonNull TextView textOrderCode,
      @NonNull TextView textPrice, @NonNull TextView textPublish, @NonNull TextView textSaleTime,
      @NonNull TextView textTitle, @NonNull TextView textUser) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnPay = btnPay;
    this.iconLeft = iconLeft;
    this.imageObject = imageObject;
    this.layoutLeft = layoutLeft;
    this.layoutPay = layoutPay;
    this.textCount = textCount;
    this.textName = textName;
    this.textOrderCode = textOrderCode;
    this.textPrice = textPrice;
    this.textPublish = textPublish;
    this.textSaleTime = textSaleTime;
    this.textTitle = textTitle;
    this.textUser = textUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root gets no layout parameters from one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while this
    // method controls the attach step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The
    // return inside is reached only when all fourteen lookups succeed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both icon_left and text_user
      // are absent, only icon_left is reported.
      id = R.id.btn_cancle;
      TextView btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.image_object;
      ImageView imageObject = rootView.findViewById(id);
      if (imageObject == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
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

      id = R.id.text_orderCode;
      TextView textOrderCode = rootView.findViewById(id);
      if (textOrderCode == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException even though every child was found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCancle, btnPay, iconLeft,
          imageObject, layoutLeft, layoutPay, textCount, textName, textOrderCode, textPrice,
          textPublish, textSaleTime, textTitle, textUser);
    }
    // id still holds the value set just before the failed lookup; for a missing btn_pay, the
    // message ends with the resource name of btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
