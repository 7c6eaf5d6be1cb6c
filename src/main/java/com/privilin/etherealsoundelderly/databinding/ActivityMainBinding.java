/*
 * Holds typed references to the views of the activity_main layout, so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout with one of the two
 * inflate methods, which both end in bind, or hands an already inflated view straight to bind.
 * bind looks up the ten required children by id, in the order the fields are declared. It builds
 * the object only once all ten are found; otherwise it throws NullPointerException naming the
 * first absent id. Every field is final and set once in the private constructor.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts it to
   * CoordinatorLayout without a check.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar appbar2;

  @NonNull
  public final FloatingActionButton floatBtn;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final ImageView tabHomeImg;

  @NonNull
  public final TextView tabHomeText;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final ImageView tabMineImg;

  @NonNull
  public final TextView tabMineText;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar appbar2,
      @NonNull FloatingActionButton floatBtn, @NonNull LinearLayout tabHome,
      @NonNull ImageView tabHomeImg, @NonNull TextView tabHomeText, @NonNull LinearLayout tabMine,
      @NonNull ImageView tabMineImg, @NonNull TextView tabMineText, @NonNull ImageView topImg,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar2 = appbar2;
    this.floatBtn = floatBtn;
    this.tabHome = tabHome;
    this.tabHomeImg = tabHomeImg;
    this.tabHomeText = tabHomeText;
    this.tabMine = tabMine;
    this.tabMineImg = tabMineImg;
    this.tabMineText = tabMineText;
    this.topImg = topImg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; callers that
    // need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from that parent without adding it. The explicit addView below then attaches it, so when
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.appbar2;
      BottomAppBar appbar2 = rootView.findViewById(id);
      if (appbar2 == null) {
        break missingId;
      }

      id = R.id.float_btn;
      FloatingActionButton floatBtn = rootView.findViewById(id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayout tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_img;
      ImageView tabHomeImg = rootView.findViewById(id);
      if (tabHomeImg == null) {
        break missingId;
      }

      id = R.id.tab_home_text;
      TextView tabHomeText = rootView.findViewById(id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      LinearLayout tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_mine_img;
      ImageView tabMineImg = rootView.findViewById(id);
      if (tabMineImg == null) {
        break missingId;
      }

      id = R.id.tab_mine_text;
      TextView tabMineText = rootView.findViewById(id);
      if (tabMineText == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appbar2, floatBtn, tabHome,
          tabHomeImg, tabHomeText, tabMine, tabMineImg, tabMineText, topImg, viewpager);
    }
    // Example: if appbar2 is present but float_btn is absent, id still holds R.id.float_btn here,
    // so the message ends with float_btn's resource name in the package:type/entry form that
    // getResourceName returns. The later ids are never looked up, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
