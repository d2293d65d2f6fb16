/*
 * Binds the sign-in dialog layout to typed fields. inflate loads dialog_sign, adds it to the
 * parent if asked, and hands the root to bind. bind finds each of the nine child views by id and
 * builds the binding, whose root must be a RelativeLayout. Every lookup has to succeed: the first
 * id with no matching view ends the search, and a NullPointerException names that id's resource.
 * Callers then use the public final fields to reach the button, texts, layouts and flow layout
 * without making their own lookups.
 */
package com.dradenex.nft.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.common.widget.FlowLayout;
import com.dradenex.nft.score.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final LinearLayout layoutSign;

  @NonNull
  public final TextView signHeader;

  @NonNull
  public final TextView signInfo;

  @NonNull
  public final LinearLayout signSuccess;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textScore;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewPosition;

  @NonNull
  public final FlowLayout viewSign;

  private DialogSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSign,
      @NonNull LinearLayout layoutSign, @NonNull TextView signHeader, @NonNull TextView signInfo,
      @NonNull LinearLayout signSuccess, @NonNull TextView textHint, @NonNull TextView textScore,
      @NonNull View viewPosition, @NonNull FlowLayout viewSign) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.layoutSign = layoutSign;
    this.signHeader = signHeader;
    this.signInfo = signInfo;
    this.signSuccess = signSuccess;
    this.textHint = textHint;
    this.textScore = textScore;
    this.viewPosition = viewPosition;
    this.viewSign = viewSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. That way root is
    // always the layout's own top view and never the parent, which is what bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed. For
    // example, if sign_info is missing, the message names R.id.sign_info.
    missingId: {
      id = R.id.btn_sign;
      TextView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      LinearLayout layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.sign_header;
      TextView signHeader = rootView.findViewById(id);
      if (signHeader == null) {
        break missingId;
      }

      id = R.id.sign_info;
      TextView signInfo = rootView.findViewById(id);
      if (signInfo == null) {
        break missingId;
      }

      id = R.id.sign_success;
      LinearLayout signSuccess = rootView.findViewById(id);
      if (signSuccess == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.view_position;
      View viewPosition = rootView.findViewById(id);
      if (viewPosition == null) {
        break missingId;
      }

      id = R.id.view_sign;
      FlowLayout viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      // The cast requires the top view of dialog_sign to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new DialogSignBinding((RelativeLayout) rootView, btnSign, layoutSign, signHeader,
          signInfo, signSuccess, textHint, textScore, viewPosition, viewSign);
    }
    // getResourceName turns the int id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
