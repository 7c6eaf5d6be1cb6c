/*
 * Binds the centre area of the play screen, a ConstraintLayout with seventeen child views. They
 * include rate and hd controls, back and forward images with their time labels, play-mode views,
 * an OvalImageView logo, two corner views, a progress text and two ConstraintLayout Group helpers.
 * inflate builds R.layout.play_center_album and passes the root to bind. bind looks up every child
 * by id in a fixed sequence and calls the private constructor only after all seventeen are found,
 * so every public field of an instance is non-null. The first lookup that fails ends the sequence
 * and raises a NullPointerException that names that id.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class PlayCenterAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name, this is an ImageView rather than an ImageButton.
   */
  @NonNull
  public final ImageView ibtnHd;

  @NonNull
  public final ImageButton ibtnRate;

  @NonNull
  public final ImageView ivBack15s;

  @NonNull
  public final ImageView ivForward15s;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final OvalImageView oIvLogo;

  /**
   * Group is a ConstraintLayout helper: its visibility and elevation apply to the views it
   * references, so one call on rlLogo changes all of them at once.
   */
  @NonNull
  public final Group rlLogo;

  /**
   * Same helper as rlLogo. The views it controls are chosen in the layout, not here.
   */
  @NonNull
  public final Group rlPlayControl;

  @NonNull
  public final TextView timeBack;

  @NonNull
  public final TextView timeBackTibet;

  @NonNull
  public final TextView timeForward;

  @NonNull
  public final TextView timeForwardTibet;

  /**
   * Typed as plain View, so any widget class under top_corner1 is accepted.
   */
  @NonNull
  public final View topCorner1;

  @NonNull
  public final View topCorner2;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvPlayModeTibet;

  @NonNull
  public final TextView tvPlayProgress;

  /**
   * Private, so bind is the only path to an instance and every reference has already been checked
   * for null.
   */
  private PlayCenterAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibtnHd,
      @NonNull ImageButton ibtnRate, @NonNull ImageView ivBack15s, @NonNull ImageView ivForward15s,
      @NonNull ImageView ivPlayMode, @NonNull OvalImageView oIvLogo, @NonNull Group rlLogo,
      @NonNull Group rlPlayControl, @NonNull TextView timeBack, @NonNull TextView timeBackTibet,
      @NonNull TextView timeForward, @NonNull TextView timeForwardTibet,
      @NonNull View topCorner1, @NonNull View topCorner2, @NonNull TextView tvPlayMode,
      @NonNull TextView tvPlayModeTibet, @NonNull TextView tvPlayProgress) {
    this.rootView = rootView;
    this.ibtnHd = ibtnHd;
    this.ibtnRate = ibtnRate;
    this.ivBack15s = ivBack15s;
    this.ivForward15s = ivForward15s;
    this.ivPlayMode = ivPlayMode;
    this.oIvLogo = oIvLogo;
    this.rlLogo = rlLogo;
    this.rlPlayControl = rlPlayControl;
    this.timeBack = timeBack;
    this.timeBackTibet = timeBackTibet;
    this.timeForward = timeForward;
    this.timeForwardTibet = timeForwardTibet;
    this.topCorner1 = topCorner1;
    this.topCorner2 = topCorner2;
    this.tvPlayMode = tvPlayMode;
    this.tvPlayModeTibet = tvPlayModeTibet;
    this.tvPlayProgress = tvPlayProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayCenterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from what the inflater can build alone,
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayCenterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not given to the inflater, so addView below performs any attachment, and
    // a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.play_center_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayCenterAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seventeen checks run in alphabetical order of id name, from ibtn_hd to tv_play_progress.
    // If both time_back and tv_play_mode are absent, the loop of checks stops at time_back, and
    // only that id is reported.
    missingId: {
      id = R.id.ibtn_hd;
      ImageView ibtnHd = rootView.findViewById(id);
      if (ibtnHd == null) {
        break missingId;
      }

      id = R.id.ibtn_rate;
      ImageButton ibtnRate = rootView.findViewById(id);
      if (ibtnRate == null) {
        break missingId;
      }

      id = R.id.iv_back_15s;
      ImageView ivBack15s = rootView.findViewById(id);
      if (ivBack15s == null) {
        break missingId;
      }

      id = R.id.iv_forward_15s;
      ImageView ivForward15s = rootView.findViewById(id);
      if (ivForward15s == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = rootView.findViewById(id);
      if (ivPlayMode == null) {
        break missingId;
      }

      // The R field keeps the mixed case of the id name oIv_logo exactly. Resource ids are
      // case-sensitive, so the layout must use this spelling.
      id = R.id.oIv_logo;
      // The type is inferred from the assignment, so a different class under oIv_logo throws
      // ClassCastException instead of producing a null.
      OvalImageView oIvLogo = rootView.findViewById(id);
      if (oIvLogo == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      // A Group is found by id like any other view, since it is a View subclass.
      Group rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rl_play_control;
      Group rlPlayControl = rootView.findViewById(id);
      if (rlPlayControl == null) {
        break missingId;
      }

      id = R.id.time_back;
      TextView timeBack = rootView.findViewById(id);
      if (timeBack == null) {
        break missingId;
      }

      id = R.id.time_back_tibet;
      TextView timeBackTibet = rootView.findViewById(id);
      if (timeBackTibet == null) {
        break missingId;
      }

      id = R.id.time_forward;
      TextView timeForward = rootView.findViewById(id);
      if (timeForward == null) {
        break missingId;
      }

      id = R.id.time_forward_tibet;
      TextView timeForwardTibet = rootView.findViewById(id);
      if (timeForwardTibet == null) {
        break missingId;
      }

      id = R.id.top_corner1;
      View topCorner1 = rootView.findViewById(id);
      if (topCorner1 == null) {
        break missingId;
      }

      id = R.id.top_corner2;
      View topCorner2 = rootView.findViewById(id);
      if (topCorner2 == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = rootView.findViewById(id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_play_mode_tibet;
      TextView tvPlayModeTibet = rootView.findViewById(id);
      if (tvPlayModeTibet == null) {
        break missingId;
      }

      id = R.id.tv_play_progress;
      TextView tvPlayProgress = rootView.findViewById(id);
      if (tvPlayProgress == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PlayCenterAlbumBinding((ConstraintLayout) rootView, ibtnHd, ibtnRate, ivBack15s,
          ivForward15s, ivPlayMode, oIvLogo, rlLogo, rlPlayControl, timeBack, timeBackTibet,
          timeForward, timeForwardTibet, topCorner1, topCorner2, tvPlayMode, tvPlayModeTibet,
          tvPlayProgress);
    }
    // Reached only by a break, with id left at the failed lookup, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
