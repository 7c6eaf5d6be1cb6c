/*
 * Binds the item_h_broadcast layout, whose root is a FrameLayout, to a binding that exposes the
 * root and an OvalImageView logo. The inflate overloads create the view, optionally add it to the
 * parent, and pass it to bind. bind resolves the child by id and either returns the binding or
 * throws an exception that names the missing id.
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
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ItemHBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OvalImageView ivLogo;

  private ItemHBroadcastBinding(@NonNull FrameLayout rootView, @NonNull OvalImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the new view as the return value. Attaching happens on the
    // next line, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_h_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHBroadcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findViewById searches rootView and all of its descendants. The result is cast on
      // assignment, so a view of another class under iv_logo fails with ClassCastException instead
      // of being treated as missing.
      OvalImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ItemHBroadcastBinding((FrameLayout) rootView, ivLogo);
    }
    // Reached only through the break, so id is always the identifier that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
