/*
 * Binds layout_list_simple, a RelativeLayout root with a LoadingFailedEmptyView, a RecyclerView, a
 * PtrClassicFrameLayout and a NestedScrollView, each found by id in bind. inflate loads the layout
 * and routes the tree through bind, so a binding exists only when all four views are present.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class LayoutListSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final NestedScrollView scrollview;

  private LayoutListSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull RecyclerView listView,
      @NonNull PtrClassicFrameLayout ptrFrameLayout, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind can run on the root alone; addView below attaches it when
    // asked and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSimpleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each findViewById result is checked before the next lookup, so at most one missing id is
    // ever reported.
    missingId: {
      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptr_frame_layout;
      PtrClassicFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // Casting a root of any type other than RelativeLayout throws ClassCastException here, after
      // all four lookups have passed.
      return new LayoutListSimpleBinding((RelativeLayout) rootView, emptyLayout, listView,
          ptrFrameLayout, scrollview);
    }
    // getResourceName gives the qualified name, with package, type and entry, of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
