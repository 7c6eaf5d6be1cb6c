/*
 * Binds the activity_musichtml layout: a RelativeLayout root holding a LoadingFailedEmptyView and
 * an X5CommonWebView, both fetched by id. Callers inflate through either inflate overload or pass
 * an existing view to bind. bind throws NullPointerException with the resource name of the first
 * child it cannot find.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.X5CommonWebView;

public final class ActivityMusichtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final X5CommonWebView html;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  private ActivityMusichtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull X5CommonWebView html,
      @NonNull RelativeLayout rlLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.html = html;
    this.rlLayout = rlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusichtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusichtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_musichtml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusichtmlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.html;
      X5CommonWebView html = rootView.findViewById(id);
      if (html == null) {
        break missingId;
      }

      // The root view itself fills rlLayout, so there is no lookup or null check for it; a root
      // that is not a RelativeLayout throws ClassCastException here, before the constructor runs.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      return new ActivityMusichtmlBinding((RelativeLayout) rootView, emptyLayout, html, rlLayout);
    }
    // Only the two lookups above can reach this point, so id is either R.id.empty_layout or
    // R.id.html.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
