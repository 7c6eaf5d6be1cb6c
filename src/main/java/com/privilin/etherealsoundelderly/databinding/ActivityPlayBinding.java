/*
 * Looks up the views of the activity_play layout once and keeps typed references to them in public
 * final fields, so callers reach each view without searching again. Both inflate overloads build
 * the tree from R.layout.activity_play and pass its root to bind. bind can also be called directly
 * on a tree that already exists. bind searches for 31 child IDs in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that ID. Only when all 31
 * are present does it call the private constructor, and the root must then be a CoordinatorLayout,
 * because bind casts it to that type.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.AdCircleProgress;
import com.privilin.etherealsoundelderly.ui.view.LayoutRecProgram;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

/**
 * Holds the root and 31 child views of one inflated layout. Instances come only from bind, so
 * every field is non-null once a caller has a binding, and because the fields are final they keep
 * pointing at the same views for the binding's lifetime.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower CoordinatorLayout type
   * instead of the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Space botSpace;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout flAlarm;

  /**
   * Typed as plain View, unlike most of its neighbours, so only View members are reachable through
   * it, and bind accepts any view class that carries the iv_bg ID.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivBgCenter;

  @NonNull
  public final ImageView ivBottomShader;

  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final OvalImageView ivRadioLogo;

  @NonNull
  public final ImageView ivStopAlarm;

  @NonNull
  public final LayoutRecProgram layoutRecProgram;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView mainTitleTibet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AdCircleProgress pbRound;

  @NonNull
  public final ImageView playBg;

  @NonNull
  public final LottieAnimationView playImg;

  @NonNull
  public final ImageView playSongBack;

  @NonNull
  public final ImageView playSongBack1;

  @NonNull
  public final ImageView playSongList;

  @NonNull
  public final ImageView playSongNext;

  @NonNull
  public final ImageView playSongPrevious;

  @NonNull
  public final ConstraintLayout playSongTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramNameTibet;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Stores the references it is given and checks nothing, because bind, its one caller, has
   * already proved each argument non-null. Many parameters share a type, so the parameter order
   * must match the call in bind exactly; a swap would compile without error.
   */
  private ActivityPlayBinding(@NonNull CoordinatorLayout rootView, @NonNull Space botSpace,
      @NonNull ImageView btnPlay, @NonNull FrameLayout flAlarm, @NonNull View ivBg,
      @NonNull ImageView ivBgCenter, @NonNull ImageView ivBottomShader, @NonNull ImageView ivHd,
      @NonNull OvalImageView ivRadioLogo, @NonNull ImageView ivStopAlarm,
      @NonNull LayoutRecProgram layoutRecProgram, @NonNull TextView mainTitle,
      @NonNull TextView mainTitleTibet, @NonNull NestedScrollView nestedScrollView,
      @NonNull AdCircleProgress pbRound, @NonNull ImageView playBg,
      @NonNull LottieAnimationView playImg, @NonNull ImageView playSongBack,
      @NonNull ImageView playSongBack1, @NonNull ImageView playSongList,
      @NonNull ImageView playSongNext, @NonNull ImageView playSongPrevious,
      @NonNull ConstraintLayout playSongTop, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTab1, @NonNull AppCompatSeekBar seekBar, @NonNull Space topSpace,
      @NonNull TextView tvDuration, @NonNull TextView tvEndTime, @NonNull TextView tvProgramName,
      @NonNull TextView tvProgramNameTibet, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.botSpace = botSpace;
    this.btnPlay = btnPlay;
    this.flAlarm = flAlarm;
    this.ivBg = ivBg;
    this.ivBgCenter = ivBgCenter;
    this.ivBottomShader = ivBottomShader;
    this.ivHd = ivHd;
    this.ivRadioLogo = ivRadioLogo;
    this.ivStopAlarm = ivStopAlarm;
    this.layoutRecProgram = layoutRecProgram;
    this.mainTitle = mainTitle;
    this.mainTitleTibet = mainTitleTibet;
    this.nestedScrollView = nestedScrollView;
    this.pbRound = pbRound;
    this.playBg = playBg;
    this.playImg = playImg;
    this.playSongBack = playSongBack;
    this.playSongBack1 = playSongBack1;
    this.playSongList = playSongList;
    this.playSongNext = playSongNext;
    this.playSongPrevious = playSongPrevious;
    this.playSongTop = playSongTop;
    this.progressBar = progressBar;
    this.rlTab1 = rlTab1;
    this.seekBar = seekBar;
    this.topSpace = topSpace;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvProgramName = tvProgramName;
    this.tvProgramNameTibet = tvProgramNameTibet;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached, so no parent-derived layout parameters are
   * applied and the caller must place the tree itself.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root gets layout parameters generated for that
   * parent type. Attaching happens afterwards through addView, which is called on parent directly,
   * so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves every lookup to bind, so a layout that lacks any required ID fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Finds views with findViewById, which matches rootView itself as well as its descendants. The
   * search runs once per call, and the returned object caches the results.
   */
  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed. Each step assigns it just before its findViewById call for that reason.
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out to the throw below,
    // and the only normal way out of the block is the return at its end.
    missingId: {
      // Lookups stop at the first miss. For example, if bot_space and btn_Play exist but flAlarm
      // does not, id is R.id.flAlarm at the break and the exception reports flAlarm, even if later
      // IDs are missing too.
      id = R.id.bot_space;
      Space botSpace = rootView.findViewById(id);
      if (botSpace == null) {
        break missingId;
      }

      id = R.id.btn_Play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.flAlarm;
      FrameLayout flAlarm = rootView.findViewById(id);
      if (flAlarm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgCenter;
      ImageView ivBgCenter = rootView.findViewById(id);
      if (ivBgCenter == null) {
        break missingId;
      }

      id = R.id.ivBottomShader;
      ImageView ivBottomShader = rootView.findViewById(id);
      if (ivBottomShader == null) {
        break missingId;
      }

      id = R.id.iv_hd;
      ImageView ivHd = rootView.findViewById(id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.ivRadioLogo;
      OvalImageView ivRadioLogo = rootView.findViewById(id);
      if (ivRadioLogo == null) {
        break missingId;
      }

      id = R.id.iv_stop_alarm;
      ImageView ivStopAlarm = rootView.findViewById(id);
      if (ivStopAlarm == null) {
        break missingId;
      }

      id = R.id.layout_rec_program;
      LayoutRecProgram layoutRecProgram = rootView.findViewById(id);
      if (layoutRecProgram == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.main_title_tibet;
      TextView mainTitleTibet = rootView.findViewById(id);
      if (mainTitleTibet == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_round;
      AdCircleProgress pbRound = rootView.findViewById(id);
      if (pbRound == null) {
        break missingId;
      }

      id = R.id.play_bg;
      ImageView playBg = rootView.findViewById(id);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.play_img;
      // The local is a LottieAnimationView, so a view of another class under this ID makes the
      // implicit cast of findViewById's generic result throw ClassCastException here instead of
      // reaching the missing-view path.
      LottieAnimationView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.play_song_back;
      ImageView playSongBack = rootView.findViewById(id);
      if (playSongBack == null) {
        break missingId;
      }

      id = R.id.play_song_back1;
      ImageView playSongBack1 = rootView.findViewById(id);
      if (playSongBack1 == null) {
        break missingId;
      }

      id = R.id.play_song_list;
      ImageView playSongList = rootView.findViewById(id);
      if (playSongList == null) {
        break missingId;
      }

      id = R.id.play_song_next;
      ImageView playSongNext = rootView.findViewById(id);
      if (playSongNext == null) {
        break missingId;
      }

      id = R.id.play_song_previous;
      ImageView playSongPrevious = rootView.findViewById(id);
      if (playSongPrevious == null) {
        break missingId;
      }

      id = R.id.play_song_top;
      ConstraintLayout playSongTop = rootView.findViewById(id);
      if (playSongTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_tab1;
      RelativeLayout rlTab1 = rootView.findViewById(id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvProgramName_tibet;
      TextView tvProgramNameTibet = rootView.findViewById(id);
      if (tvProgramNameTibet == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. With any other root
      // class it throws ClassCastException, and only after every child lookup has already
      // succeeded.
      return new ActivityPlayBinding((CoordinatorLayout) rootView, botSpace, btnPlay, flAlarm,
          ivBg, ivBgCenter, ivBottomShader, ivHd, ivRadioLogo, ivStopAlarm, layoutRecProgram,
          mainTitle, mainTitleTibet, nestedScrollView, pbRound, playBg, playImg, playSongBack,
          playSongBack1, playSongList, playSongNext, playSongPrevious, playSongTop, progressBar,
          rlTab1, seekBar, topSpace, tvDuration, tvEndTime, tvProgramName, tvProgramNameTibet,
          tvStartTime);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so for the flAlarm
    // example the message ends with id/flAlarm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
