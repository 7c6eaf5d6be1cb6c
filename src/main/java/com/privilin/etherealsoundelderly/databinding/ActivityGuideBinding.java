/*
 * Binds the activity_guide layout, whose root is a RelativeLayout, to a CircleIndicator and a
 * ViewPager2. The inflate overloads build the tree and pass it to bind. bind looks up
 * circle_indicator and then contentPager, and throws NullPointerException naming whichever is
 * missing first. The binding only holds references to the two views; it does not connect the
 * indicator to the pager.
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
import com.privilin.etherealsoundelderly.ui.view.indicator.CircleIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager2 contentPager;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means a non-null parent only supplies layout params; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // If circle_indicator is missing, only it is reported, even when contentPager is missing too,
    // because the first failed lookup ends the block.
    missingId: {
      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager2 contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivityGuideBinding((RelativeLayout) rootView, circleIndicator, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
