/*
 * Holds references to the views of one program item layout, a ConstraintLayout containing a
 * VoisePlayingIcon, a progress bar and five text views. inflate builds R.layout.program_item and
 * delegates to bind. bind finds each child by id and stops at the first absent one with a
 * NullPointerException naming it. The private constructor runs only after all seven lookups
 * succeed, so the public final fields are always non-null and fixed for the life of the binding.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.VoisePlayingIcon;

public final class ProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type. The lookup below throws ClassCastException if the album_item_playing id
   * belongs to another class.
   */
  @NonNull
  public final VoisePlayingIcon albumItemPlaying;

  /**
   * Typed as TextView, so callers set its content with TextView methods despite the img prefix.
   */
  @NonNull
  public final TextView imgPlayState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvColumnNameTibet;

  @NonNull
  public final TextView tvPlayTime;

  private ProgramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VoisePlayingIcon albumItemPlaying, @NonNull TextView imgPlayState,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAnchorName,
      @NonNull TextView tvColumnName, @NonNull TextView tvColumnNameTibet,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.albumItemPlaying = albumItemPlaying;
    this.imgPlayState = imgPlayState;
    this.progressBar = progressBar;
    this.tvAnchorName = tvAnchorName;
    this.tvColumnName = tvColumnName;
    this.tvColumnNameTibet = tvColumnNameTibet;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater build layout params suited to that
    // parent, which keeps the root's size attributes without attaching it. The addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run album_item_playing, img_play_state, progress_bar, tv_anchor_name, tv_column_name,
    // tv_column_name_tibet, tv_play_time. A layout missing tv_column_name_tibet and tv_play_time
    // reports only tv_column_name_tibet.
    missingId: {
      id = R.id.album_item_playing;
      VoisePlayingIcon albumItemPlaying = rootView.findViewById(id);
      if (albumItemPlaying == null) {
        break missingId;
      }

      id = R.id.img_play_state;
      // The return type is inferred from this assignment, so a non-TextView under img_play_state
      // throws ClassCastException.
      TextView imgPlayState = rootView.findViewById(id);
      if (imgPlayState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView tvColumnName = rootView.findViewById(id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tv_column_name_tibet;
      TextView tvColumnNameTibet = rootView.findViewById(id);
      if (tvColumnNameTibet == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout itself. A different root type throws
      // ClassCastException.
      return new ProgramItemBinding((ConstraintLayout) rootView, albumItemPlaying, imgPlayState,
          progressBar, tvAnchorName, tvColumnName, tvColumnNameTibet, tvPlayTime);
    }
    // id still holds the id whose lookup failed, because every successful lookup goes on to
    // overwrite it and every failed one breaks straight here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
