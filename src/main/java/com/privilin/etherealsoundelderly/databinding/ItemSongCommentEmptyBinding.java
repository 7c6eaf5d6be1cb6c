/*
 * Binds the item_song_comment_empty layout, whose root is a RelativeLayout, to a binding that
 * exposes the root and one required LoadingFailedEmptyView. The inflate overloads inflate the view
 * detached, optionally add it to the parent, and call bind. bind finds that single child by id, or
 * throws an exception naming the missing id.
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

public final class ItemSongCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  private ItemSongCommentEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingFailedEmptyView emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent. A true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_song_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongCommentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If empty_layout is not found, the break leaves id set to that identifier, and the lines
    // after the block report it by name.
    missingId: {
      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when the
      // child was found.
      return new ItemSongCommentEmptyBinding((RelativeLayout) rootView, emptyLayout);
    }
    // Reached only on a failed lookup. getResourceName supplies the package:type/entry name that
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
