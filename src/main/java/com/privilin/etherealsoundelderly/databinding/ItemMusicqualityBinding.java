/*
 * Binds the item_musicquality layout, whose root is a ConstraintLayout, to a binding that holds an
 * image child and a title TextView. The inflate overloads create the view detached, attach it to
 * the parent only when asked, and call bind. bind looks up both children in a fixed order and
 * builds the binding only if every lookup succeeds.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ItemMusicqualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final TextView tvTitle;

  private ItemMusicqualityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivC,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivC = ivC;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicqualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicqualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the returned object. A true attachToParent with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.item_musicquality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicqualityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one overwrites id before searching. For example,
    // if iv_c is found but tv_title is not, the break leaves id equal to R.id.tv_title, so the
    // message names tv_title and never iv_c.
    missingId: {
      id = R.id.iv_c;
      ImageView ivC = rootView.findViewById(id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A non-ConstraintLayout root then
      // fails with ClassCastException.
      return new ItemMusicqualityBinding((ConstraintLayout) rootView, ivC, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
