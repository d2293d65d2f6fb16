/*
 * Holds typed references to the views of the activity_fragment_container layout, so callers avoid
 * repeated findViewById lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind looks up the fragment_container FrameLayout and reuses the root RelativeLayout as
 * layoutContainer, throwing if the lookup fails. Once built, the object only hands back the
 * references it captured.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  /**
   * This is the same object as layoutContainer; it is kept separately so getRoot can return it
   * under the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout layoutContainer;

  private ActivityFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent supply only the layout parameters; attaching is done just below
    // and only when asked, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the container; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      return new ActivityFragmentContainerBinding((RelativeLayout) rootView, fragmentContainer,
          layoutContainer);
    }
    // This is reached only through the break, when id still holds the ID whose lookup returned
    // null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
