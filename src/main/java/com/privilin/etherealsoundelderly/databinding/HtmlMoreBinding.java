package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

/**
 * A view binding class for the layout resource {@code html_more.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class HtmlMoreBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; the four public views are its descendants, found by id in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumMoreButtom;

  @NonNull
  public final TextView moreOpenLayout;

  @NonNull
  public final LinearLayout moreRefreshLayout;

  @NonNull
  public final LinearLayout moreShareLayout;

  private HtmlMoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout albumMoreButtom,
      @NonNull TextView moreOpenLayout, @NonNull LinearLayout moreRefreshLayout,
      @NonNull LinearLayout moreShareLayout) {
    this.rootView = rootView;
    this.albumMoreButtom = albumMoreButtom;
    this.moreOpenLayout = moreOpenLayout;
    this.moreRefreshLayout = moreRefreshLayout;
    this.moreShareLayout = moreShareLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately below, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.html_more, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups stop at the first failure. If both album_more_buttom and more_share_layout are
      // absent, only album_more_buttom is reported.
      id = R.id.album_more_buttom;
      LinearLayout albumMoreButtom = rootView.findViewById(id);
      if (albumMoreButtom == null) {
        break missingId;
      }

      id = R.id.more_open_layout;
      // The view under more_open_layout must be a TextView or a subclass. The implicit cast from
      // findViewById throws ClassCastException otherwise.
      TextView moreOpenLayout = rootView.findViewById(id);
      if (moreOpenLayout == null) {
        break missingId;
      }

      id = R.id.more_refresh_layout;
      LinearLayout moreRefreshLayout = rootView.findViewById(id);
      if (moreRefreshLayout == null) {
        break missingId;
      }

      id = R.id.more_share_layout;
      LinearLayout moreShareLayout = rootView.findViewById(id);
      if (moreShareLayout == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw ClassCastException.
      return new HtmlMoreBinding((RelativeLayout) rootView, albumMoreButtom, moreOpenLayout,
          moreRefreshLayout, moreShareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
