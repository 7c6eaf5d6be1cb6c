/*
 * Binds the album_page_select layout: bind finds five required child views under a RelativeLayout
 * root and wraps them, and the inflate overloads inflate that layout and route the result through
 * bind. Two fields use the app view classes LoadingFailedEmptyView and MyRecyclerView, so their
 * ids must point at views of those types (or subclasses), or the typed assignments fail with
 * ClassCastException. Every field is final and set once in the constructor.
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
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;

public final class AlbumPageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumMoreButtom;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final MyRecyclerView itemGroup;

  @NonNull
  public final TextView itemNum;

  private AlbumPageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout albumMoreButtom, @NonNull TextView closeBtn,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull MyRecyclerView itemGroup,
      @NonNull TextView itemNum) {
    this.rootView = rootView;
    this.albumMoreButtom = albumMoreButtom;
    this.closeBtn = closeBtn;
    this.emptyLayout = emptyLayout;
    this.itemGroup = itemGroup;
    this.itemNum = itemNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it needs a non-null parent; false leaves the
    // root detached, still given the parent's layout params when a parent is supplied.
    View root = inflater.inflate(R.layout.album_page_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPageSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the shared throw at the end; the
    // last value written to id identifies which view was absent.
    missingId: {
      id = R.id.album_more_buttom;
      LinearLayout albumMoreButtom = rootView.findViewById(id);
      if (albumMoreButtom == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.item_group;
      MyRecyclerView itemGroup = rootView.findViewById(id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_num;
      TextView itemNum = rootView.findViewById(id);
      if (itemNum == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new AlbumPageSelectBinding((RelativeLayout) rootView, albumMoreButtom, closeBtn,
          emptyLayout, itemGroup, itemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, with close_btn absent the message names close_btn even if item_group is also
    // absent, because lookups stop at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
