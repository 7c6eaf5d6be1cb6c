/*
 * Binds the tab_item_layout layout, a LinearLayout root with the two TextViews text_normal and
 * text_tibet, through inflate or bind. bind throws a NullPointerException naming the first of the
 * two ids that it cannot find.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class TabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNormal;

  @NonNull
  public final TextView textTibet;

  private TabItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textNormal,
      @NonNull TextView textTibet) {
    this.rootView = rootView;
    this.textNormal = textNormal;
    this.textTibet = textTibet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that a non-null parent still supplies layout params. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // text_normal is checked before text_tibet, so when both are missing the exception names
      // text_normal.
      id = R.id.text_normal;
      TextView textNormal = rootView.findViewById(id);
      if (textNormal == null) {
        break missingId;
      }

      id = R.id.text_tibet;
      TextView textTibet = rootView.findViewById(id);
      if (textTibet == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Both TextViews were matched by id and by type, since the
      // typed lookup casts each result.
      return new TabItemLayoutBinding((LinearLayout) rootView, textNormal, textTibet);
    }
    // getResourceName gives the package:id/entry form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
