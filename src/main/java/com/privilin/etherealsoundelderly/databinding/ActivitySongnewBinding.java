/*
 * Holds typed references to the views of the activity_songnew layout so callers can use them
 * without doing their own lookups. Instances come only from bind, which is called either directly
 * on an existing view tree or from inflate after it inflates the layout. bind looks up each
 * required id under the root and stops at the first one that is absent, throwing an exception, so
 * any object it returns has every field set. The view with id playCenterLayout is not stored as a
 * raw view but wrapped in its own PlayCenterAlbumBinding, so its children are reached through that
 * nested object.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.IndicatorSeekBar;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

/**
 * Every field is final and is assigned once in the private constructor, so the set of views an
 * instance refers to never changes after bind returns it.
 */
public final class ActivitySongnewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a root of any other class fails with ClassCastException even after every
   * id check has passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final ImageView btnOrder;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final FrameLayout flBgLogo;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ImageView ivBgLogo;

  @NonNull
  public final OvalImageView ivSmallLogo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike its neighbours, this field holds a nested binding rather than a view, so the views
   * inside that container are reached as playCenterLayout.someField and not through this object
   * directly.
   */
  @NonNull
  public final PlayCenterAlbumBinding playCenterLayout;

  @NonNull
  public final LottieAnimationView playImg;

  @NonNull
  public final ImageView playSongAlarm;

  @NonNull
  public final ImageView playSongBack;

  @NonNull
  public final ImageView playSongBack1;

  @NonNull
  public final ImageView playSongDownload;

  @NonNull
  public final ProgressBar playSongDownloadProgress;

  @NonNull
  public final RelativeLayout playSongDownloadlayout;

  @NonNull
  public final ImageView playSongFavourite;

  @NonNull
  public final ImageView playSongList;

  @NonNull
  public final ImageView playSongMore;

  @NonNull
  public final ImageView playSongMore1;

  @NonNull
  public final TextView playSongName;

  @NonNull
  public final TextView playSongNameTibet;

  @NonNull
  public final ImageView playSongNext;

  @NonNull
  public final ImageView playSongPrevious;

  @NonNull
  public final ConstraintLayout playSongTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlAlbumDetails;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final FrameLayout seekbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTibet;

  /**
   * Declared as plain View, so only the methods of View are available without a cast.
   */
  @NonNull
  public final View vCoverBgLogo;

  /**
   * Private, so bind is the only way to build an instance; that is what makes the NonNull marks on
   * every field hold. The constructor only stores the references in the order received.
   */
  private ActivitySongnewBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView alarmText,
      @NonNull ImageView btnOrder, @NonNull ImageView btnPlay, @NonNull FrameLayout centerLayout,
      @NonNull FrameLayout flBgLogo, @NonNull IndicatorSeekBar indicatorSeekBar,
      @NonNull ImageView ivBgLogo, @NonNull OvalImageView ivSmallLogo, @NonNull LinearLayout llTop,
      @NonNull ImageView loadingImg, @NonNull NestedScrollView nestedScrollView,
      @NonNull PlayCenterAlbumBinding playCenterLayout, @NonNull LottieAnimationView playImg,
      @NonNull ImageView playSongAlarm, @NonNull ImageView playSongBack,
      @NonNull ImageView playSongBack1, @NonNull ImageView playSongDownload,
      @NonNull ProgressBar playSongDownloadProgress,
      @NonNull RelativeLayout playSongDownloadlayout, @NonNull ImageView playSongFavourite,
      @NonNull ImageView playSongList, @NonNull ImageView playSongMore,
      @NonNull ImageView playSongMore1, @NonNull TextView playSongName,
      @NonNull TextView playSongNameTibet, @NonNull ImageView playSongNext,
      @NonNull ImageView playSongPrevious, @NonNull ConstraintLayout playSongTop,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rlAlbumDetails,
      @NonNull RelativeLayout rlTab1, @NonNull FrameLayout seekbarLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTibet, @NonNull View vCoverBgLogo) {
    this.rootView = rootView;
    this.alarmText = alarmText;
    this.btnOrder = btnOrder;
    this.btnPlay = btnPlay;
    this.centerLayout = centerLayout;
    this.flBgLogo = flBgLogo;
    this.indicatorSeekBar = indicatorSeekBar;
    this.ivBgLogo = ivBgLogo;
    this.ivSmallLogo = ivSmallLogo;
    this.llTop = llTop;
    this.loadingImg = loadingImg;
    this.nestedScrollView = nestedScrollView;
    this.playCenterLayout = playCenterLayout;
    this.playImg = playImg;
    this.playSongAlarm = playSongAlarm;
    this.playSongBack = playSongBack;
    this.playSongBack1 = playSongBack1;
    this.playSongDownload = playSongDownload;
    this.playSongDownloadProgress = playSongDownloadProgress;
    this.playSongDownloadlayout = playSongDownloadlayout;
    this.playSongFavourite = playSongFavourite;
    this.playSongList = playSongList;
    this.playSongMore = playSongMore;
    this.playSongMore1 = playSongMore1;
    this.playSongName = playSongName;
    this.playSongNameTibet = playSongNameTibet;
    this.playSongNext = playSongNext;
    this.playSongPrevious = playSongPrevious;
    this.playSongTop = playSongTop;
    this.recyclerView = recyclerView;
    this.rlAlbumDetails = rlAlbumDetails;
    this.rlTab1 = rlTab1;
    this.seekbarLayout = seekbarLayout;
    this.tvTitle = tvTitle;
    this.tvTitleTibet = tvTitleTibet;
    this.vCoverBgLogo = vCoverBgLogo;
  }

  /**
   * Returns the same object that was passed to bind, typed as CoordinatorLayout instead of the
   * View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root gets no LayoutParams from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root for its lookups and its cast; a parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_songnew, parent, false);
    // Attaching is done by hand after inflation, and because addView is called on parent,
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongnewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for lookup failures: each null check breaks out of it,
    // which skips the constructor call and falls through to the throw below.
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that was not
      // found; for example, if alarm_text and btn_order resolve but btn_Play does not, id equals
      // R.id.btn_Play when control reaches the throw.
      id = R.id.alarm_text;
      TextView alarmText = rootView.findViewById(id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.btn_order;
      ImageView btnOrder = rootView.findViewById(id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_Play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.center_layout;
      FrameLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.fl_bg_logo;
      FrameLayout flBgLogo = rootView.findViewById(id);
      if (flBgLogo == null) {
        break missingId;
      }

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = rootView.findViewById(id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_bg_logo;
      ImageView ivBgLogo = rootView.findViewById(id);
      if (ivBgLogo == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      OvalImageView ivSmallLogo = rootView.findViewById(id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.playCenterLayout;
      // Looked up as a plain View because PlayCenterAlbumBinding decides how to treat it; this
      // null check covers only the container itself.
      View playCenterLayout = rootView.findViewById(id);
      if (playCenterLayout == null) {
        break missingId;
      }
      // The nested binding is built here, in the middle of the sequence, so it already exists even
      // when a later id turns out to be missing and this method throws instead of returning.
      PlayCenterAlbumBinding binding_playCenterLayout = PlayCenterAlbumBinding.bind(playCenterLayout);

      id = R.id.play_img;
      LottieAnimationView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.play_song_alarm;
      ImageView playSongAlarm = rootView.findViewById(id);
      if (playSongAlarm == null) {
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

      id = R.id.play_song_download;
      ImageView playSongDownload = rootView.findViewById(id);
      if (playSongDownload == null) {
        break missingId;
      }

      id = R.id.play_song_download_progress;
      ProgressBar playSongDownloadProgress = rootView.findViewById(id);
      if (playSongDownloadProgress == null) {
        break missingId;
      }

      id = R.id.play_song_downloadlayout;
      RelativeLayout playSongDownloadlayout = rootView.findViewById(id);
      if (playSongDownloadlayout == null) {
        break missingId;
      }

      id = R.id.play_song_favourite;
      ImageView playSongFavourite = rootView.findViewById(id);
      if (playSongFavourite == null) {
        break missingId;
      }

      id = R.id.play_song_list;
      ImageView playSongList = rootView.findViewById(id);
      if (playSongList == null) {
        break missingId;
      }

      id = R.id.play_song_more;
      ImageView playSongMore = rootView.findViewById(id);
      if (playSongMore == null) {
        break missingId;
      }

      id = R.id.play_song_more1;
      ImageView playSongMore1 = rootView.findViewById(id);
      if (playSongMore1 == null) {
        break missingId;
      }

      id = R.id.play_song_name;
      TextView playSongName = rootView.findViewById(id);
      if (playSongName == null) {
        break missingId;
      }

      id = R.id.play_song_name_tibet;
      TextView playSongNameTibet = rootView.findViewById(id);
      if (playSongNameTibet == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_album_details;
      ConstraintLayout rlAlbumDetails = rootView.findViewById(id);
      if (rlAlbumDetails == null) {
        break missingId;
      }

      id = R.id.rl_tab1;
      RelativeLayout rlTab1 = rootView.findViewById(id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      FrameLayout seekbarLayout = rootView.findViewById(id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tibet;
      TextView tvTitleTibet = rootView.findViewById(id);
      if (tvTitleTibet == null) {
        break missingId;
      }

      id = R.id.v_cover_bg_logo;
      View vCoverBgLogo = rootView.findViewById(id);
      if (vCoverBgLogo == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The arguments must stay in the
      // constructor's parameter order, because many neighbours share a type, such as the run of
      // ImageViews, and a swap would still compile.
      return new ActivitySongnewBinding((CoordinatorLayout) rootView, alarmText, btnOrder, btnPlay,
          centerLayout, flBgLogo, indicatorSeekBar, ivBgLogo, ivSmallLogo, llTop, loadingImg,
          nestedScrollView, binding_playCenterLayout, playImg, playSongAlarm, playSongBack,
          playSongBack1, playSongDownload, playSongDownloadProgress, playSongDownloadlayout,
          playSongFavourite, playSongList, playSongMore, playSongMore1, playSongName,
          playSongNameTibet, playSongNext, playSongPrevious, playSongTop, recyclerView,
          rlAlbumDetails, rlTab1, seekbarLayout, tvTitle, tvTitleTibet, vCoverBgLogo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing NullPointerException; nothing is returned, so no
    // partly filled binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
