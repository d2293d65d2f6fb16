/*
 * Binds the views of the xrefreshview_header layout to typed fields, so callers reach the arrow,
 * hint text, ok icon, progress bar and time text without repeated lookups. Both inflate overloads
 * inflate the layout and hand the resulting root to bind. bind resolves each child by ID in a
 * fixed order and stops at the first one that is absent. A missing child makes bind throw a
 * NullPointerException naming that ID's resource, so a mismatch between the layout and this class
 * shows up when the view is inflated. The root must be a RelativeLayout, because bind casts it and
 * returns it both from getRoot and as the header text field.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class XrefreshviewHeaderBinding implements ViewBinding {
  /**
   * Held only to be returned from getRoot; bind passes the same cast root object here and to
   * xrefreshviewHeaderText.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftImages;

  @NonNull
  public final RelativeLayout rightText;

  @NonNull
  public final ImageView xrefreshviewHeaderArrow;

  @NonNull
  public final TextView xrefreshviewHeaderHintTextview;

  @NonNull
  public final ImageView xrefreshviewHeaderOk;

  @NonNull
  public final ProgressBar xrefreshviewHeaderProgressbar;

  @NonNull
  public final RelativeLayout xrefreshviewHeaderText;

  @NonNull
  public final TextView xrefreshviewHeaderTime;

  private XrefreshviewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftImages, @NonNull RelativeLayout rightText,
      @NonNull ImageView xrefreshviewHeaderArrow, @NonNull TextView xrefreshviewHeaderHintTextview,
      @NonNull ImageView xrefreshviewHeaderOk, @NonNull ProgressBar xrefreshviewHeaderProgressbar,
      @NonNull RelativeLayout xrefreshviewHeaderText, @NonNull TextView xrefreshviewHeaderTime) {
    this.rootView = rootView;
    this.leftImages = leftImages;
    this.rightText = rightText;
    this.xrefreshviewHeaderArrow = xrefreshviewHeaderArrow;
    this.xrefreshviewHeaderHintTextview = xrefreshviewHeaderHintTextview;
    this.xrefreshviewHeaderOk = xrefreshviewHeaderOk;
    this.xrefreshviewHeaderProgressbar = xrefreshviewHeaderProgressbar;
    this.xrefreshviewHeaderText = xrefreshviewHeaderText;
    this.xrefreshviewHeaderTime = xrefreshviewHeaderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XrefreshviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes from the XML, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XrefreshviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // without attaching, so the returned root is the layout's own root; attaching is then done by
    // addView.
    View root = inflater.inflate(R.layout.xrefreshview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XrefreshviewHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the missing view; for
    // example, if right_text is absent, id is left as R.id.right_text.
    int id = R.id.left_images;
    // Each failed lookup breaks out of this block to the shared error path below; reaching the
    // return means every lookup succeeded.
    missingId: {
      RelativeLayout leftImages = rootView.findViewById(id);
      if (leftImages == null) {
        break missingId;
      }

      id = R.id.right_text;
      RelativeLayout rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.xrefreshview_header_arrow;
      ImageView xrefreshviewHeaderArrow = rootView.findViewById(id);
      if (xrefreshviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.xrefreshview_header_hint_textview;
      TextView xrefreshviewHeaderHintTextview = rootView.findViewById(id);
      if (xrefreshviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xrefreshview_header_ok;
      ImageView xrefreshviewHeaderOk = rootView.findViewById(id);
      if (xrefreshviewHeaderOk == null) {
        break missingId;
      }

      id = R.id.xrefreshview_header_progressbar;
      ProgressBar xrefreshviewHeaderProgressbar = rootView.findViewById(id);
      if (xrefreshviewHeaderProgressbar == null) {
        break missingId;
      }

      // The root layout itself is the header text container.
      RelativeLayout xrefreshviewHeaderText = (RelativeLayout) rootView;

      id = R.id.xrefreshview_header_time;
      TextView xrefreshviewHeaderTime = rootView.findViewById(id);
      if (xrefreshviewHeaderTime == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView for getRoot and as xrefreshviewHeaderText.
      return new XrefreshviewHeaderBinding(xrefreshviewHeaderText, leftImages, rightText,
          xrefreshviewHeaderArrow, xrefreshviewHeaderHintTextview, xrefreshviewHeaderOk,
          xrefreshviewHeaderProgressbar, xrefreshviewHeaderText, xrefreshviewHeaderTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
