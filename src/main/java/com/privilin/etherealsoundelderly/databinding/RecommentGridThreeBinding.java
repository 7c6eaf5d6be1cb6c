/*
 * Binds the recomment_grid_three layout, whose root is a LinearLayout, to typed fields: a
 * FrameLayout, a RecyclerView and three nested bindings for included sub-layouts. Both inflate
 * overloads end in bind, and a caller that already has the inflated root can call bind directly.
 * bind looks the views up in a fixed order and hands each included sub-layout to that sub-layout's
 * own bind. It builds the object only after every lookup succeeds. Otherwise it throws with the
 * resource name of the first id that was not found.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class RecommentGridThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBottomMoreBinding bottomMore;

  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final RecyclerViewHorizontalBinding horLayout;

  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  @NonNull
  public final RecyclerView threeGridView;

  private RecommentGridThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBottomMoreBinding bottomMore, @NonNull FrameLayout customView,
      @NonNull RecyclerViewHorizontalBinding horLayout,
      @NonNull TemplateChoiceMoreBinding moreLayout, @NonNull RecyclerView threeGridView) {
    this.rootView = rootView;
    this.bottomMore = bottomMore;
    this.customView = customView;
    this.horLayout = horLayout;
    this.moreLayout = moreLayout;
    this.threeGridView = threeGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommentGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommentGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater still lets a non-null parent supply layout params to the root,
    // and attaching happens separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.recomment_grid_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommentGridThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_more;
      View bottomMore = rootView.findViewById(id);
      if (bottomMore == null) {
        break missingId;
      }
      // The nested bind runs at once, so a failure inside the bottom_more sub-tree comes from
      // ItemBottomMoreBinding before custom_view or any later id is checked.
      ItemBottomMoreBinding binding_bottomMore = ItemBottomMoreBinding.bind(bottomMore);

      id = R.id.custom_view;
      FrameLayout customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.hor_layout;
      View horLayout = rootView.findViewById(id);
      if (horLayout == null) {
        break missingId;
      }
      // RecyclerViewHorizontalBinding.bind searches only inside the hor_layout view for its rv
      // child.
      RecyclerViewHorizontalBinding binding_horLayout = RecyclerViewHorizontalBinding.bind(horLayout);

      id = R.id.more_layout;
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      id = R.id.three_gridView;
      RecyclerView threeGridView = rootView.findViewById(id);
      if (threeGridView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Another root type fails here with a
      // ClassCastException even after every id was found.
      return new RecommentGridThreeBinding((LinearLayout) rootView, binding_bottomMore, customView,
          binding_horLayout, binding_moreLayout, threeGridView);
    }
    // getResourceName returns the package:type/entry form, so a missing custom_view is reported as
    // the app package followed by :id/custom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
