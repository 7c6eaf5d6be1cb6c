/*
 * Binds the fragment_peogramlist layout, a ConstraintLayout holding an empty-state view and a
 * list. inflate creates the tree and passes its root to bind, where both children must be found by
 * ID before the private constructor runs. A missing child makes bind throw instead of returning,
 * so both fields of a built instance are set.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;

public final class FragmentPeogramlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  private FragmentPeogramlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeogramlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeogramlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. Attaching happens
    // in the addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_peogramlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeogramlistBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The empty_layout check comes first. If both views are absent, the exception names
    // empty_layout, and recycler_view is never searched.
    missingId: {
      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new FragmentPeogramlistBinding((ConstraintLayout) rootView, emptyLayout, recyclerView);
    }
    // With only recycler_view absent, id holds that ID, and the reported name ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
