/*
 * Binds the album_sub_ layout: four required child views under a RelativeLayout root, found and
 * checked in bind, which both inflate overloads call after inflating. It reuses ids such as
 * album_more_buttom, album_more_share_layout and close_btn that also appear in the album_more_
 * binding. Each binding still searches only under the root it was given, so the two never pick up
 * each other's views.
 */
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

public final class AlbumSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumMoreButtom;

  @NonNull
  public final TextView albumMoreCancelLayout;

  @NonNull
  public final TextView albumMoreShareLayout;

  @NonNull
  public final TextView closeBtn;

  private AlbumSubBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout albumMoreButtom,
      @NonNull TextView albumMoreCancelLayout, @NonNull TextView albumMoreShareLayout,
      @NonNull TextView closeBtn) {
    this.rootView = rootView;
    this.albumMoreButtom = albumMoreButtom;
    this.albumMoreCancelLayout = albumMoreCancelLayout;
    this.albumMoreShareLayout = albumMoreShareLayout;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_sub_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSubBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id left at that lookup's value; the views are
    // checked in the order album_more_buttom, album_more_cancel_layout, album_more_share_layout,
    // close_btn.
    missingId: {
      id = R.id.album_more_buttom;
      LinearLayout albumMoreButtom = rootView.findViewById(id);
      if (albumMoreButtom == null) {
        break missingId;
      }

      id = R.id.album_more_cancel_layout;
      TextView albumMoreCancelLayout = rootView.findViewById(id);
      if (albumMoreCancelLayout == null) {
        break missingId;
      }

      id = R.id.album_more_share_layout;
      TextView albumMoreShareLayout = rootView.findViewById(id);
      if (albumMoreShareLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast succeeds only for a RelativeLayout root, which getRoot then returns.
      return new AlbumSubBinding((RelativeLayout) rootView, albumMoreButtom, albumMoreCancelLayout,
          albumMoreShareLayout, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into its resource name so the exception message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
