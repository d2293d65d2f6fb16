/*
 * Binds the sign item layout to typed fields. inflate loads item_sign, adds it to a parent if
 * asked, and passes the root to bind. bind finds the five child views by id and returns a binding
 * whose root must be a LinearLayout. The first id with no matching view stops the lookups and
 * throws a NullPointerException that names that resource.
 */
package com.dradenex.nft.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.score.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageReward;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final LinearLayout layoutSign;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDay;

  private ItemSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageReward,
      @NonNull ImageView imageSign, @NonNull LinearLayout layoutSign, @NonNull TextView textCount,
      @NonNull TextView textDay) {
    this.rootView = rootView;
    this.imageReward = imageReward;
    this.imageSign = imageSign;
    this.layoutSign = layoutSign;
    this.textCount = textCount;
    this.textDay = textDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach set to false keeps root as the item's own top view. The view is
    // added by hand only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id still holding the failed id, so the code
    // after the block can report exactly which one is absent.
    missingId: {
      id = R.id.image_reward;
      ImageView imageReward = rootView.findViewById(id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = rootView.findViewById(id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      LinearLayout layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = rootView.findViewById(id);
      if (textDay == null) {
        break missingId;
      }

      // The cast requires the top view of item_sign to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemSignBinding((LinearLayout) rootView, imageReward, imageSign, layoutSign,
          textCount, textDay);
    }
    // Converts the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
