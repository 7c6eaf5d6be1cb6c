/*
 * Binds the guess_more_main layout, a RelativeLayout with a SmartTabLayout and a ViewPager2.
 * inflate creates the tree and passes its root to bind, which needs both children present by ID.
 * Returned instances always carry both views, and a missing one makes bind throw with its resource
 * name.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.smarttablayout.SmartTabLayout;

public final class GuessMoreMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private GuessMoreMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessMoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessMoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params, since attachToRoot is false. The addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guess_more_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessMoreMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // tab_layout is checked before view_pager. If both are absent, only tab_layout appears in the
    // message.
    missingId: {
      id = R.id.tab_layout;
      SmartTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown here despite both
      // lookups succeeding.
      return new GuessMoreMainBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    // With only view_pager missing, the reported name ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
