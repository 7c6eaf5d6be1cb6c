/*
 * Binds the dialog_captcha layout into one object with a final field per view: a SwipeCaptchaView,
 * a SeekBar, a refresh ImageButton, an image and four text views. Both inflate methods end in
 * bind. bind looks up the eight views by ID in a fixed order and builds the object only when all
 * are found; otherwise it throws a NullPointerException that names the first missing ID. getRoot
 * returns the root that bind was given, cast to ConstraintLayout.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.captcha.SwipeCaptchaView;

public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iBtnRefresh;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwipeCaptchaView swipeCaptcha;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvResultDes;

  @NonNull
  public final TextView tvSeek;

  @NonNull
  public final TextView tvTitle;

  private DialogCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton iBtnRefresh, @NonNull ImageView ivCover, @NonNull SeekBar seekBar,
      @NonNull SwipeCaptchaView swipeCaptcha, @NonNull TextView tvDes,
      @NonNull TextView tvResultDes, @NonNull TextView tvSeek, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iBtnRefresh = iBtnRefresh;
    this.ivCover = ivCover;
    this.seekBar = seekBar;
    this.swipeCaptcha = swipeCaptcha;
    this.tvDes = tvDes;
    this.tvResultDes = tvResultDes;
    this.tvSeek = tvSeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the dialog root rather than parent.
    // parent is still passed so that the layout params fit it. If attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block to report its ID.
    int id;
    // Lookups run in field order. If both seekBar and tv_title are absent, id is left at
    // R.id.seekBar, so only that ID is reported and the later lookups never run.
    missingId: {
      id = R.id.iBtn_refresh;
      ImageButton iBtnRefresh = rootView.findViewById(id);
      if (iBtnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.swipe_captcha;
      SwipeCaptchaView swipeCaptcha = rootView.findViewById(id);
      if (swipeCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = rootView.findViewById(id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = R.id.tv_seek;
      TextView tvSeek = rootView.findViewById(id);
      if (tvSeek == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all eight lookups have succeeded.
      return new DialogCaptchaBinding((ConstraintLayout) rootView, iBtnRefresh, ivCover, seekBar,
          swipeCaptcha, tvDes, tvResultDes, tvSeek, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so that the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
