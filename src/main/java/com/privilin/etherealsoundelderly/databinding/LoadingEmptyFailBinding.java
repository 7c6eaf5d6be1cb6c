/*
 * Binds loading_empty_fail: inflate builds a LinearLayout tree, and bind fetches btn_refresh,
 * image_view and tv_des from it into final fields. btnRefresh is typed as a TextView, so the view
 * in the layout with that id must be a TextView or a subclass.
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

public final class LoadingEmptyFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDes;

  private LoadingEmptyFailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefresh,
      @NonNull ImageView imageView, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imageView = imageView;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingEmptyFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingEmptyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_empty_fail, parent, false);
    // Attaching is done after inflating; a null parent with attachToParent true fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingEmptyFailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null result breaks out; if btn_refresh is missing, image_view and tv_des are never
    // searched and the message names btn_refresh.
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new LoadingEmptyFailBinding((LinearLayout) rootView, btnRefresh, imageView, tvDes);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
