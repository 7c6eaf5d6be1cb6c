/*
 * Binds the activity_my_download layout, whose LinearLayout root also serves as the
 * activityMyDownload field, plus a TextView and a ViewPager2 found by id. Both inflate overloads
 * delegate to bind after inflating. bind checks each lookup and throws NullPointerException
 * carrying the resource name of the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;

public final class ActivityMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final LinearLayout activityMyDownload;

  @NonNull
  public final TextView selectItemSize;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyDownload, @NonNull TextView selectItemSize,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activityMyDownload = activityMyDownload;
    this.selectItemSize = selectItemSize;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    // A true attachToParent requires parent to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-view message.
      LinearLayout activityMyDownload = (LinearLayout) rootView;

      id = R.id.select_item_size;
      TextView selectItemSize = rootView.findViewById(id);
      if (selectItemSize == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyDownloadBinding((LinearLayout) rootView, activityMyDownload,
          selectItemSize, viewPager);
    }
    // id holds R.id.select_item_size or R.id.view_pager, whichever lookup returned null first; the
    // view pager is never searched if the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
