/*
 * Binds the activity_radio_list layout, whose only required child is the FragmentContainerView
 * with ID frame_layout. inflate creates the tree, and bind checks that one ID. It either returns a
 * binding holding that view and the RelativeLayout root, or throws a NullPointerException naming
 * the ID.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ActivityRadioListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView frameLayout;

  private ActivityRadioListBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has one exit to the throw, taken only when
    // frame_layout is absent.
    missingId: {
      id = R.id.frame_layout;
      FragmentContainerView frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityRadioListBinding((RelativeLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
