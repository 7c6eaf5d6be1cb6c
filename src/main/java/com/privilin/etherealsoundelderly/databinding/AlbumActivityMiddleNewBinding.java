/*
 * Holds direct references to the views of the album_activity_middle_new layout so callers can
 * reach them without doing their own lookups. An instance comes from inflate, which builds the
 * view tree and passes it to bind, or from bind called on a tree that already exists. bind finds
 * each required child by ID and hands them, with the root, to the private constructor only when
 * every lookup succeeds. The fields are final, so an instance keeps pointing at the same views for
 * as long as it lives.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class AlbumActivityMiddleNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumActivityCount;

  @NonNull
  public final ImageView albumSortBtn;

  @NonNull
  public final LinearLayout frameAlbumNum;

  @NonNull
  public final LinearLayout headerPlay;

  @NonNull
  public final TextView iconHeaderPlay;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView txtHeaderPlay;

  private AlbumActivityMiddleNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumActivityCount, @NonNull ImageView albumSortBtn,
      @NonNull LinearLayout frameAlbumNum, @NonNull LinearLayout headerPlay,
      @NonNull TextView iconHeaderPlay, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView txtHeaderPlay) {
    this.rootView = rootView;
    this.albumActivityCount = albumActivityCount;
    this.albumSortBtn = albumSortBtn;
    this.frameAlbumNum = frameAlbumNum;
    this.headerPlay = headerPlay;
    this.iconHeaderPlay = iconHeaderPlay;
    this.loadingProgress = loadingProgress;
    this.txtHeaderPlay = txtHeaderPlay;
  }

  /**
   * Returns the RelativeLayout type instead of plain View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityMiddleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from a container, so
    // its layout_ attributes have no effect until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityMiddleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only supplies the
    // root's layout params and the view is added no more than once.
    View root = inflater.inflate(R.layout.album_activity_middle_new, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityMiddleNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; if album_sort_btn is absent, id holds R.id.album_sort_btn on exit.
    missingId: {
      id = R.id.album_activity_count;
      TextView albumActivityCount = rootView.findViewById(id);
      if (albumActivityCount == null) {
        break missingId;
      }

      id = R.id.album_sort_btn;
      ImageView albumSortBtn = rootView.findViewById(id);
      if (albumSortBtn == null) {
        break missingId;
      }

      id = R.id.frame_album_num;
      LinearLayout frameAlbumNum = rootView.findViewById(id);
      if (frameAlbumNum == null) {
        break missingId;
      }

      id = R.id.header_play;
      LinearLayout headerPlay = rootView.findViewById(id);
      if (headerPlay == null) {
        break missingId;
      }

      id = R.id.icon_header_play;
      TextView iconHeaderPlay = rootView.findViewById(id);
      if (iconHeaderPlay == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.txt_header_play;
      ImageView txtHeaderPlay = rootView.findViewById(id);
      if (txtHeaderPlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new AlbumActivityMiddleNewBinding((RelativeLayout) rootView, albumActivityCount,
          albumSortBtn, frameAlbumNum, headerPlay, iconHeaderPlay, loadingProgress, txtHeaderPlay);
    }
    // Turns the numeric ID into its package:id/entry resource name so the message shows a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
