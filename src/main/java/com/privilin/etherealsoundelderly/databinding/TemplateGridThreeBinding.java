/*
 * Binds the template_grid_three layout, a LinearLayout root holding a FrameLayout and three
 * included sub-layouts, each wrapped in its own binding. Its bind mirrors the recomment grid
 * binding but uses recycler_layout and bottom_more_layout and has no separate RecyclerView field.
 * inflate always ends in bind. bind resolves the ids in order, building each nested binding as
 * soon as its view is found. It throws on the first missing id.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class TemplateGridThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBottomMoreBinding bottomMoreLayout;

  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  @NonNull
  public final RecyclerViewHorizontalBinding recyclerLayout;

  private TemplateGridThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBottomMoreBinding bottomMoreLayout, @NonNull FrameLayout customView,
      @NonNull TemplateChoiceMoreBinding moreLayout,
      @NonNull RecyclerViewHorizontalBinding recyclerLayout) {
    this.rootView = rootView;
    this.bottomMoreLayout = bottomMoreLayout;
    this.customView = customView;
    this.moreLayout = moreLayout;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent provides layout params only. The following addView
    // attaches the root and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_grid_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGridThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_more_layout;
      View bottomMoreLayout = rootView.findViewById(id);
      if (bottomMoreLayout == null) {
        break missingId;
      }
      // Nested binding happens immediately, so a view missing inside bottom_more_layout makes
      // ItemBottomMoreBinding fail first. custom_view, more_layout and recycler_layout are then
      // never checked.
      ItemBottomMoreBinding binding_bottomMoreLayout = ItemBottomMoreBinding.bind(bottomMoreLayout);

      id = R.id.custom_view;
      FrameLayout customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      // Each nested bind searches only the sub-tree of the view found for that id. For example,
      // TemplateChoiceMoreBinding finds its title TextViews inside more_layout, not elsewhere in
      // this root.
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      id = R.id.recycler_layout;
      View recyclerLayout = rootView.findViewById(id);
      if (recyclerLayout == null) {
        break missingId;
      }
      // RecyclerViewHorizontalBinding casts recycler_layout to LinearLayout and expects an rv
      // child inside it.
      RecyclerViewHorizontalBinding binding_recyclerLayout = RecyclerViewHorizontalBinding.bind(recyclerLayout);

      // Reached only when all four ids resolved. The root must be a LinearLayout for the cast to
      // pass.
      return new TemplateGridThreeBinding((LinearLayout) rootView, binding_bottomMoreLayout,
          customView, binding_moreLayout, binding_recyclerLayout);
    }
    // Only this method's own ids end up here. Failures inside nested binds throw from those binds
    // and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
