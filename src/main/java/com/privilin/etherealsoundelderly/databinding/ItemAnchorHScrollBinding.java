/*
 * Binds the item_anchor_h_scroll layout: a LinearLayout root holding a RecyclerView and an
 * included block whose views are reached through a nested TemplateChoiceMoreBinding. The inflate
 * overloads create the layout and defer to bind, which wraps the included block first and then
 * looks up the list.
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

@SuppressWarnings("all")
public final class ItemAnchorHScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included more_layout view rather than the raw view, so its children are
   * reached as moreLayout's fields.
   */
  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  @NonNull
  public final RecyclerView rv;

  private ItemAnchorHScrollBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateChoiceMoreBinding moreLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_anchor_h_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorHScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_layout;
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      // The included block is wrapped in its own binding before rv is checked.
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new ItemAnchorHScrollBinding((LinearLayout) rootView, binding_moreLayout, rv);
    }
    // Reached only through a break; id holds the missing ID, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
