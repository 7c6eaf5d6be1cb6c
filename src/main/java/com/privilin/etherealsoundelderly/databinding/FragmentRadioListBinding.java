/*
 * Binds the fragment_radio_list layout, whose root is itself the pull-to-refresh frame holding an
 * empty-state view and a list. inflate builds the tree and passes the root to bind, which finds
 * the two children by ID. The ptrFrameLayout field is the root cast, not a lookup, so it and
 * getRoot always return the same object. bind throws instead of returning a partial object.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class FragmentRadioListBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  /**
   * Holds the root instance itself. Refresh controls used through this field act on the view
   * returned by getRoot().
   */
  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  private FragmentRadioListBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull MyRecyclerView mRecyclerView,
      @NonNull PtrClassicFrameLayout ptrFrameLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent layout params and no parent; adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets up the root's layout params only. The later addView attaches it
    // and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Only two lookups can fail here, empty_layout first and then mRecyclerView. The earlier one
    // is reported when both are absent.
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

      // Needs no ID check and cannot trigger the missing-view path. A root of another type throws
      // ClassCastException here instead.
      PtrClassicFrameLayout ptrFrameLayout = (PtrClassicFrameLayout) rootView;

      return new FragmentRadioListBinding((PtrClassicFrameLayout) rootView, emptyLayout,
          mRecyclerView, ptrFrameLayout);
    }
    // For example, with mRecyclerView missing and empty_layout present, the reported name ends in
    // id/mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
