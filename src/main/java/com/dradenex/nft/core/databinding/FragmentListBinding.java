/*
 * Binds the fragment_list layout, exposing its root RelativeLayout as layoutList and the
 * PullToRefreshRecyclerView found under R.id.recycleview. Inflation goes through bind, which
 * performs the single child lookup and throws a NullPointerException naming the ID when it is
 * absent.
 */
package com.dradenex.nft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradenex.nft.core.R;
import com.dradenex.nft.core.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same view as the private rootView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutList;

  @NonNull
  public final PullToRefreshRecyclerView recycleview;

  private FragmentListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutList,
      @NonNull PullToRefreshRecyclerView recycleview) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the layout parameters here; attachment happens below, so the
    // same bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-ID message.
      RelativeLayout layoutList = (RelativeLayout) rootView;

      id = R.id.recycleview;
      PullToRefreshRecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      return new FragmentListBinding((RelativeLayout) rootView, layoutList, recycleview);
    }
    // At this point id is still R.id.recycleview, the only lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
