/*
 * Binds the song_item layout, a ConstraintLayout root with seven required children: two
 * ProgressBars, two ImageViews, two TextViews and a VoisePlayingIcon. Callers get one object with
 * a final field per child and the root from getRoot. inflate always delegates to bind. bind
 * resolves the seven ids in a fixed order and returns the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.VoisePlayingIcon;

public final class SongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar albumItemLoading;

  @NonNull
  public final ImageView ivDownOver;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView songItemDownloaded;

  @NonNull
  public final VoisePlayingIcon songItemListening;

  @NonNull
  public final TextView songItemName;

  @NonNull
  public final TextView songItemNameTibet;

  private SongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar albumItemLoading, @NonNull ImageView ivDownOver,
      @NonNull ProgressBar progressBar, @NonNull ImageView songItemDownloaded,
      @NonNull VoisePlayingIcon songItemListening, @NonNull TextView songItemName,
      @NonNull TextView songItemNameTibet) {
    this.rootView = rootView;
    this.albumItemLoading = albumItemLoading;
    this.ivDownOver = ivDownOver;
    this.progressBar = progressBar;
    this.songItemDownloaded = songItemDownloaded;
    this.songItemListening = songItemListening;
    this.songItemName = songItemName;
    this.songItemNameTibet = songItemNameTibet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies a non-null parent's layout params to the
    // root. The separate addView then attaches it, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id order here decides which name the exception reports. If both album_item_loading and
      // song_item_name are absent, album_item_loading is the one named, because the block is left
      // at the first miss.
      id = R.id.album_item_loading;
      // The generic findViewById casts to the declared type. A view with this id of another class
      // fails with a ClassCastException instead of taking the null branch.
      ProgressBar albumItemLoading = rootView.findViewById(id);
      if (albumItemLoading == null) {
        break missingId;
      }

      id = R.id.iv_down_over;
      ImageView ivDownOver = rootView.findViewById(id);
      if (ivDownOver == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.song_item_downloaded;
      ImageView songItemDownloaded = rootView.findViewById(id);
      if (songItemDownloaded == null) {
        break missingId;
      }

      id = R.id.song_item_listening;
      // The same typed lookup holds for the custom VoisePlayingIcon: the view found under
      // song_item_listening must be an instance of it.
      VoisePlayingIcon songItemListening = rootView.findViewById(id);
      if (songItemListening == null) {
        break missingId;
      }

      id = R.id.song_item_name;
      TextView songItemName = rootView.findViewById(id);
      if (songItemName == null) {
        break missingId;
      }

      id = R.id.song_item_name_tibet;
      TextView songItemNameTibet = rootView.findViewById(id);
      if (songItemNameTibet == null) {
        break missingId;
      }

      // Every field is non-null at this point, which backs the @NonNull annotations. The root must
      // itself be a ConstraintLayout for this cast to succeed.
      return new SongItemBinding((ConstraintLayout) rootView, albumItemLoading, ivDownOver,
          progressBar, songItemDownloaded, songItemListening, songItemName, songItemNameTibet);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    // getResourceName turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
