/*
 * Binds the activity_base layout: a ConstraintLayout root with an AppBarLayout, an included header
 * wrapped in its own LayoutHeaderBinding, a ViewFlipper and a ViewStub. inflate supplies bind with
 * a freshly inflated root. bind resolves these views in order and hands the header's view to
 * LayoutHeaderBinding.bind before moving on. It throws a NullPointerException naming the first ID
 * that finds no view.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a nested binding built in bind, not the View found under head_view.
   */
  @NonNull
  public final LayoutHeaderBinding headView;

  @NonNull
  public final ViewFlipper layoutContainer;

  /**
   * Refers to the ViewStub itself. Once a ViewStub is inflated it removes itself from the
   * hierarchy, so this field does not follow the view that replaces it.
   */
  @NonNull
  public final ViewStub playView;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LayoutHeaderBinding headView, @NonNull ViewFlipper layoutContainer,
      @NonNull ViewStub playView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.headView = headView;
    this.layoutContainer = layoutContainer;
    this.playView = playView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached, without layout params derived from
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The addView below dereferences it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // Only the presence of head_view is checked here. The found view is then passed to
      // LayoutHeaderBinding.bind, and anything that call throws propagates before layout_container
      // and play_view are looked up.
      id = R.id.head_view;
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_headView = LayoutHeaderBinding.bind(headView);

      id = R.id.layout_container;
      ViewFlipper layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.play_view;
      ViewStub playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityBaseBinding((ConstraintLayout) rootView, appbar, binding_headView,
          layoutContainer, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
