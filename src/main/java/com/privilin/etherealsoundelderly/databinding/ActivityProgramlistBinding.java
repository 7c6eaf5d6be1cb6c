/*
 * Binds the activity_programlist layout: inflate builds the tree from
 * R.layout.activity_programlist and hands its root to bind. bind looks up seven child IDs in a
 * fixed order and keeps each view in a public final field. The first ID that is not found ends the
 * search with a NullPointerException naming it. Otherwise the private constructor stores the
 * views, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.smarttablayout.SmartTabLayout;

/**
 * Fields are filled once by bind and never reassigned, so a binding always points at the views of
 * the tree it was created from.
 */
public final class ActivityProgramlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final FrameLayout programFragment;

  @NonNull
  public final FrameLayout programParent;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvChoseDate;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityProgramlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg,
      @NonNull FrameLayout programFragment, @NonNull FrameLayout programParent,
      @NonNull SmartTabLayout tabLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvChoseDate, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.programFragment = programFragment;
    this.programParent = programParent;
    this.tabLayout = tabLayout;
    this.timeLayout = timeLayout;
    this.tvChoseDate = tvChoseDate;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters, never for attaching. addView does the
   * attaching afterwards and needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityProgramlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_programlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramlistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. For example, with
    // close_img present and program_fragment absent, the message reports program_fragment.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.program_fragment;
      FrameLayout programFragment = rootView.findViewById(id);
      if (programFragment == null) {
        break missingId;
      }

      id = R.id.program_parent;
      FrameLayout programParent = rootView.findViewById(id);
      if (programParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_chose_date;
      TextView tvChoseDate = rootView.findViewById(id);
      if (tvChoseDate == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root element to be that class. Any
      // other root type throws ClassCastException here.
      return new ActivityProgramlistBinding((LinearLayout) rootView, closeImg, programFragment,
          programParent, tabLayout, timeLayout, tvChoseDate, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
