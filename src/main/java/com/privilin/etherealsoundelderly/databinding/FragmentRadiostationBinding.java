/*
 * Binds the fragment_radiostation layout: a LinearLayout root holding an empty-state view, two
 * RecyclerViews, a pull-to-refresh frame, a nested scroll view, two title texts and an
 * OvalImageView. inflate creates the tree and passes the root to bind, which resolves all eight
 * children by ID in a fixed order. Construction happens only after every lookup succeeds, so
 * callers can use each field without null checks. The first absent child stops binding with an
 * exception that names its resource.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class FragmentRadiostationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  /**
   * Declared as a plain RecyclerView, so the view found under program_viewpager must be a
   * RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView programViewpager;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTibet;

  @NonNull
  public final OvalImageView topImg;

  /**
   * Private and reached only from bind. Argument order must match the field order, since several
   * parameters share a type: two RecyclerViews and two TextViews.
   */
  private FragmentRadiostationBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull RecyclerView programViewpager,
      @NonNull PtrClassicFrameLayout ptrFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView titleTibet,
      @NonNull OvalImageView topImg) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.programViewpager = programViewpager;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.title = title;
    this.titleTibet = titleTibet;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadiostationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it lacks parent layout params until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadiostationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while still giving it layout params for the
    // parent. The addView below attaches it, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_radiostation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadiostationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Eight lookups guard the return. Any null exits the block with id left at the failed view,
    // and the later lookups are skipped.
    missingId: {
      // The order is empty_layout, program_viewpager, ptr_frame_layout, recycler_view, scrollView,
      // title, title_tibet, top_img. With both title and top_img missing, title is named.
      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.program_viewpager;
      RecyclerView programViewpager = rootView.findViewById(id);
      if (programViewpager == null) {
        break missingId;
      }

      id = R.id.ptr_frame_layout;
      PtrClassicFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Both RecyclerView fields are typed the same, so only the IDs keep them apart. Swapping
      // program_viewpager and recycler_view in the layout would not fail binding.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tibet;
      TextView titleTibet = rootView.findViewById(id);
      if (titleTibet == null) {
        break missingId;
      }

      id = R.id.top_img;
      OvalImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      // After all eight lookups succeed, a root that is not a LinearLayout still makes this cast
      // throw ClassCastException.
      return new FragmentRadiostationBinding((LinearLayout) rootView, emptyLayout, programViewpager,
          ptrFrameLayout, recyclerView, scrollView, title, titleTibet, topImg);
    }
    // id holds the ID of the failed lookup, e.g. "com.privilin.etherealsoundelderly:id/title_tibet"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
