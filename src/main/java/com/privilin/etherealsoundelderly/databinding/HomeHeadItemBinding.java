package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

/**
 * A view binding class for the layout resource {@code home_head_item.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class HomeHeadItemBinding implements ViewBinding {
  /**
   * Each field is final and set only in the private constructor. bind calls that constructor only
   * after all lookups succeed, so no field is ever null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  private HomeHeadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing can produce layout params from the root's layout_* attributes, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // findViewById also tests rootView's own id, so the root itself would match if it carried one
    // of these ids.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeHeadItemBinding((LinearLayout) rootView, img, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
