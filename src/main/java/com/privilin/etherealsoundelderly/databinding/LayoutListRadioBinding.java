/*
 * Binds layout_list_radio: bind finds a RecyclerView and the included more_layout view under a
 * LinearLayout root, wraps the latter with TemplateChoiceMoreBinding.bind, and stores both in
 * final fields. inflate produces the view tree and returns the result of bind.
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

public final class LayoutListRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * A binding for the included view, created by the nested bind call, not the view itself.
   */
  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  private LayoutListRadioBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull TemplateChoiceMoreBinding moreLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching, if asked, is the separate addView step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListRadioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      // Looked up as a plain View because its type is left to TemplateChoiceMoreBinding.
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      return new LayoutListRadioBinding((LinearLayout) rootView, listView, binding_moreLayout);
    }
    // For example, a root lacking listView stops at the first check, and the message names
    // listView without more_layout being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
