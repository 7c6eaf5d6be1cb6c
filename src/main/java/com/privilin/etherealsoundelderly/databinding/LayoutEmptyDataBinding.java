/*
 * Binds layout_empty_data, whose LinearLayout root is also exposed as emptyCommonLayout, plus an
 * ImageView and a TextView found by id. inflate builds the tree and passes it to bind; bind fails
 * with a NullPointerException naming the first missing id.
 */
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

public final class LayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyCommonLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDes;

  private LayoutEmptyDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyCommonLayout, @NonNull ImageView imageView,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.emptyCommonLayout = emptyCommonLayout;
    this.imageView = imageView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself fills emptyCommonLayout, so this step needs no id and cannot break out of
      // the block; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout emptyCommonLayout = (LinearLayout) rootView;

      // This id and the one after it are searched under the root, the root included.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new LayoutEmptyDataBinding((LinearLayout) rootView, emptyCommonLayout, imageView,
          tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
