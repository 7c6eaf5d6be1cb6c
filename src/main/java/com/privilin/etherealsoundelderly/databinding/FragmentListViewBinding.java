/*
 * Binds the fragment_list_view layout: a header section, a load-failure view, a list and a
 * pull-to-refresh frame, all found under a RelativeLayout root. inflate builds the view tree and
 * hands the root to bind, which resolves every child by ID before calling the private constructor.
 * Any absent child aborts binding with an exception, so callers never see a half-filled object.
 * The header is kept as a nested AlbumActivityMiddleNewBinding, so its own children are reached
 * through that object rather than through this one.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class FragmentListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlbumActivityMiddleNewBinding headerLayout;

  @NonNull
  public final LoadingFailedEmptyView loadFailLly;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found.
   */
  private FragmentListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AlbumActivityMiddleNewBinding headerLayout,
      @NonNull LoadingFailedEmptyView loadFailLly, @NonNull MyRecyclerView mRecyclerView,
      @NonNull PtrClassicFrameLayout ptrFrameLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadFailLly = loadFailLly;
    this.mRecyclerView = mRecyclerView;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params without
    // adding it. The explicit addView then attaches the same root that bind receives, whichever
    // way the flag is set.
    View root = inflater.inflate(R.layout.fragment_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Only a run in which all four lookups succeed reaches the return. Any null result leaves the
    // block through break and falls through to the exception below.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // The found header view is passed straight on to the nested bind, so the field holds that
      // binding object and not the view itself.
      AlbumActivityMiddleNewBinding binding_headerLayout = AlbumActivityMiddleNewBinding.bind(headerLayout);

      id = R.id.load_fail_lly;
      LoadingFailedEmptyView loadFailLly = rootView.findViewById(id);
      if (loadFailLly == null) {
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

      // The root must really be a RelativeLayout. Any other type throws ClassCastException here,
      // after all four children were found, instead of the missing-view exception.
      return new FragmentListViewBinding((RelativeLayout) rootView, binding_headerLayout,
          loadFailLly, mRecyclerView, ptrFrameLayout);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing
    // view, e.g. "com.privilin.etherealsoundelderly:id/load_fail_lly" when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
