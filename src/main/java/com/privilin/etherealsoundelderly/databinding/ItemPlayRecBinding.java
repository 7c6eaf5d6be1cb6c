/*
 * Binds the item_play_rec layout, whose root is a LinearLayout, to a binding that holds a
 * RecyclerView and a nested TemplateChoiceMoreBinding for an included sub-layout. The inflate
 * overloads inflate the view, attach it to the parent on request, and call bind. bind finds the
 * sub-layout view first, wraps it in its own binding, and then finds the RecyclerView.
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

public final class ItemPlayRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than the raw view, so callers reach the sub-layout's
   * children through it.
   */
  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  @NonNull
  public final RecyclerView recycler;

  private ItemPlayRecBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateChoiceMoreBinding moreLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. A true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_play_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayRecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_layout;
      // The sub-layout is fetched as a plain View because it is only handed to
      // TemplateChoiceMoreBinding.bind.
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup. Any exception it raises therefore
      // surfaces before recycler is checked, and it takes the place of this method's missing-id
      // message.
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException once both
      // children have been resolved.
      return new ItemPlayRecBinding((LinearLayout) rootView, binding_moreLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
