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
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout resource {@code header_download_loading.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class HeaderDownloadLoadingBinding implements ViewBinding {
  /**
   * The root field is typed as AppBarLayout, so this binding only works when the layout's
   * top-level view is an AppBarLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView controlTxt;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TextView selectItemSize;

  private HeaderDownloadLoadingBinding(@NonNull AppBarLayout rootView,
      @NonNull TextView controlTxt, @NonNull TextView deleteTxt,
      @NonNull LinearLayout frameLayout, @NonNull TextView selectItemSize) {
    this.rootView = rootView;
    this.controlTxt = controlTxt;
    this.deleteTxt = deleteTxt;
    this.frameLayout = frameLayout;
    this.selectItemSize = selectItemSize;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent. A
    // non-null parent still supplies layout params for the root's layout_* attributes.
    View root = inflater.inflate(R.layout.header_download_loading, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDownloadLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.control_txt;
      TextView controlTxt = rootView.findViewById(id);
      if (controlTxt == null) {
        break missingId;
      }

      id = R.id.deleteTxt;
      TextView deleteTxt = rootView.findViewById(id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.select_item_size;
      TextView selectItemSize = rootView.findViewById(id);
      if (selectItemSize == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not an AppBarLayout, even after every
      // child id was found.
      return new HeaderDownloadLoadingBinding((AppBarLayout) rootView, controlTxt, deleteTxt,
          frameLayout, selectItemSize);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in
    // id/control_txt. So the message names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
