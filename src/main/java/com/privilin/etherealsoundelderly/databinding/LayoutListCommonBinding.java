/*
 * Binds layout_list_common: a LinearLayout root holding a RecyclerView and two included layouts.
 * Each included view is wrapped in its own binding by passing it to
 * RecyclerViewHorizontalBinding.bind or TemplateChoiceMoreBinding.bind inside this method, so any
 * failure inside those calls surfaces from the nested call.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class LayoutListCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewHorizontalBinding horLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  private LayoutListCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewHorizontalBinding horLayout, @NonNull RecyclerView listView,
      @NonNull TemplateChoiceMoreBinding moreLayout) {
    this.rootView = rootView;
    this.horLayout = horLayout;
    this.listView = listView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCommonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.hor_layout;
      // Found as a plain View; this method checks only that the id exists and leaves the rest to
      // the nested bind call.
      View horLayout = rootView.findViewById(id);
      if (horLayout == null) {
        break missingId;
      }
      RecyclerViewHorizontalBinding binding_horLayout = RecyclerViewHorizontalBinding.bind(horLayout);

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      // Passes the nested binding objects, not the raw views, into the fields.
      return new LayoutListCommonBinding((LinearLayout) rootView, binding_horLayout, listView,
          binding_moreLayout);
    }
    // Only ids checked in this method reach here: hor_layout, listView or more_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
