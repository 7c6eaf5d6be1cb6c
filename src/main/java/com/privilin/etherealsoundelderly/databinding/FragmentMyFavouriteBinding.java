/*
 * Binds the fragment_my_favourite layout: a FrameLayout root containing an empty-state view, a
 * list, a pull-to-refresh frame and a nested scroll view. inflate produces the tree and passes the
 * root to bind, which looks up all four children by ID. An instance exists only when all four are
 * present; otherwise bind throws and names the first absent one.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class FragmentMyFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  /**
   * Found by its own ID, so it is a child inside the FrameLayout root and not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentMyFavouriteBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull MyRecyclerView mRecyclerView,
      @NonNull PtrClassicFrameLayout ptrFrameLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The explicit
    // addView attaches the root afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavouriteBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Checks run empty_layout, mRecyclerView, ptr_frame_layout and then scrollView. With several
    // views missing, the earliest one in that sequence is reported.
    missingId: {
      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      MyRecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.ptr_frame_layout;
      PtrClassicFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even though every
      // child was found.
      return new FragmentMyFavouriteBinding((FrameLayout) rootView, emptyLayout, mRecyclerView,
          ptrFrameLayout, scrollView);
    }
    // For example, if only scrollView is missing, the name placed in the message ends in
    // id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
