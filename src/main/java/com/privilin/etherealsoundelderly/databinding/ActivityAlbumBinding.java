/*
 * Binds the activity_album layout: a RelativeLayout root whose sixteen child views are exposed as
 * public final fields. These include an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a
 * SmartTabLayout, a ViewPager2, and several image and text views. Both inflate overloads load the
 * layout and call bind, which resolves the children one by one in a fixed order. If an ID finds no
 * view, bind throws a NullPointerException with that ID's resource name. Only bind calls the
 * private constructor, so every binding a caller holds has all sixteen references set.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.privilin.etherealsoundelderly.ui.view.smarttablayout.SmartTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the type the cast in bind requires the inflated
   * root to be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final TextView descriptionSimple;

  @NonNull
  public final TextView descriptionSimpleTibet;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final OvalImageView imgCover;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvShare and tvSubscribe are typed ImageView, not TextView, so only ImageView methods are
   * available on them without a cast.
   */
  @NonNull
  public final ImageView tvShare;

  @NonNull
  public final ImageView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments are matched by position, and several neighbours share a type, such as
   * descriptionSimple and descriptionSimpleTibet or tvShare and tvSubscribe. A swapped argument in
   * bind would therefore compile and bind the wrong views.
   */
  private ActivityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgImg,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView countIcon,
      @NonNull TextView descriptionSimple, @NonNull TextView descriptionSimpleTibet,
      @NonNull ImageView imgBack, @NonNull OvalImageView imgCover,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView playNum,
      @NonNull SmartTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ImageView tvShare,
      @NonNull ImageView tvSubscribe, @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bgImg = bgImg;
    this.collapsingToolbar = collapsingToolbar;
    this.countIcon = countIcon;
    this.descriptionSimple = descriptionSimple;
    this.descriptionSimpleTibet = descriptionSimpleTibet;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.infoLayout = infoLayout;
    this.playNum = playNum;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvShare = tvShare;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. The manual addView below dereferences it,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookup order decides which ID is reported when several are missing. With both bg_img and
    // viewpager absent, the break at bg_img fires first and the message names bg_img.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.count_icon;
      ImageView countIcon = rootView.findViewById(id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.description_simple;
      TextView descriptionSimple = rootView.findViewById(id);
      if (descriptionSimple == null) {
        break missingId;
      }

      id = R.id.description_simple_tibet;
      TextView descriptionSimpleTibet = rootView.findViewById(id);
      if (descriptionSimpleTibet == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // The lookup's type is inferred as OvalImageView, so a view of another class under img_cover
      // throws ClassCastException on this assignment instead of reaching the null check.
      OvalImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.play_num;
      TextView playNum = rootView.findViewById(id);
      if (playNum == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The same inferred cast applies here: the view under tabLayout must be a SmartTabLayout, or
      // this assignment throws ClassCastException.
      SmartTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ImageView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      ImageView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass. The RelativeLayout cast throws
      // ClassCastException if bind is given a root of another type.
      return new ActivityAlbumBinding((RelativeLayout) rootView, appBarLayout, bgImg,
          collapsingToolbar, countIcon, descriptionSimple, descriptionSimpleTibet, imgBack,
          imgCover, infoLayout, playNum, tabLayout, toolbar, tvShare, tvSubscribe, tvTitle,
          viewpager);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // calling findViewById. getResourceName turns it into a package:type/entry string, for example
    // one ending in id/img_cover when img_cover is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
