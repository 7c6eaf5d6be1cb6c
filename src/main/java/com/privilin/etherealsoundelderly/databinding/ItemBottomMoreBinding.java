/*
 * Wraps the item_bottom_more layout, exposing its LinearLayout root and one required text view as
 * typed fields. The inflate overloads build the layout and pass the root to bind, which needs only
 * one lookup, tv_bottom_more, and throws NullPointerException naming that ID if it is absent.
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

@SuppressWarnings("all")
public final class ItemBottomMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root: bind takes it from the root view itself rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llBottomMore;

  @NonNull
  public final TextView tvBottomMore;

  private ItemBottomMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomMore, @NonNull TextView tvBottomMore) {
    this.rootView = rootView;
    this.llBottomMore = llBottomMore;
    this.tvBottomMore = tvBottomMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error; id is still unset here, which is
      // harmless because this step never breaks out.
      LinearLayout llBottomMore = (LinearLayout) rootView;

      id = R.id.tv_bottom_more;
      TextView tvBottomMore = rootView.findViewById(id);
      if (tvBottomMore == null) {
        break missingId;
      }

      return new ItemBottomMoreBinding((LinearLayout) rootView, llBottomMore, tvBottomMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
