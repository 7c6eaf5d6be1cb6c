/*
 * Holds the root FrameLayout of the advertisement_activity layout and the single FrameLayout with
 * id permission_frame_layout. Since there is only one required view, bind checks it directly and
 * throws at once if it is absent, without a labeled block. inflate builds the tree unattached,
 * attaches it only when asked, and then calls bind.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class AdvertisementActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout permissionFrameLayout;

  private AdvertisementActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissionFrameLayout) {
    this.rootView = rootView;
    this.permissionFrameLayout = permissionFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advertisement_activity, parent, false);
    // Because addView is called on parent, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementActivityBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the root itself, so if the root carried this id, both fields
    // would refer to the same object.
    int id = R.id.permission_frame_layout;
    FrameLayout permissionFrameLayout = rootView.findViewById(id);
    if (permissionFrameLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens only after the lookup succeeds; a root that is not a FrameLayout throws
    // ClassCastException.
    return new AdvertisementActivityBinding((FrameLayout) rootView, permissionFrameLayout);
  }
}
