/*
 * Binds the activity_radio_poster layout: the inflate overloads create the tree from
 * R.layout.activity_radio_poster and pass its root to bind. bind finds 18 child views by ID in a
 * fixed order and stores each in a public final field. A missing ID stops the search at once and
 * raises a NullPointerException carrying that ID's resource name. When all 18 are found, the
 * private constructor records them with the ConstraintLayout root, and later code reaches the
 * views through the fields and getRoot without searching again.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

/**
 * Every instance comes from bind, so each field refers to a view that was present when the binding
 * was made.
 */
public final class ActivityRadioPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurImg;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView chengeImg;

  @NonNull
  public final TextView circleOfFriends;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView entryName;

  @NonNull
  public final TextView entryNameTibet;

  /**
   * posterImg, radioIcon and userIcon are typed as OvalImageView, so the views with those IDs must
   * be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final OvalImageView posterImg;

  @NonNull
  public final TextView qq;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final OvalImageView radioIcon;

  @NonNull
  public final TextView radioName;

  @NonNull
  public final TextView radioNameTibet;

  @NonNull
  public final TextView saveImg;

  @NonNull
  public final FrameLayout saveView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final OvalImageView userIcon;

  @NonNull
  public final TextView wechatFriends;

  /**
   * Stores the arguments in the order bind passes them. Several neighbouring parameters share the
   * TextView type, so reordering them without changing the call would compile yet swap views.
   */
  private ActivityRadioPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blurImg,
      @NonNull CardView cardview, @NonNull TextView chengeImg, @NonNull TextView circleOfFriends,
      @NonNull ImageButton closeBtn, @NonNull TextView entryName, @NonNull TextView entryNameTibet,
      @NonNull OvalImageView posterImg, @NonNull TextView qq, @NonNull ImageView qrcodeImg,
      @NonNull OvalImageView radioIcon, @NonNull TextView radioName,
      @NonNull TextView radioNameTibet, @NonNull TextView saveImg, @NonNull FrameLayout saveView,
      @NonNull TextView shareTitle, @NonNull OvalImageView userIcon,
      @NonNull TextView wechatFriends) {
    this.rootView = rootView;
    this.blurImg = blurImg;
    this.cardview = cardview;
    this.chengeImg = chengeImg;
    this.circleOfFriends = circleOfFriends;
    this.closeBtn = closeBtn;
    this.entryName = entryName;
    this.entryNameTibet = entryNameTibet;
    this.posterImg = posterImg;
    this.qq = qq;
    this.qrcodeImg = qrcodeImg;
    this.radioIcon = radioIcon;
    this.radioName = radioName;
    this.radioNameTibet = radioNameTibet;
    this.saveImg = saveImg;
    this.saveView = saveView;
    this.shareTitle = shareTitle;
    this.userIcon = userIcon;
    this.wechatFriends = wechatFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent=false, so the root is inflated detached and the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivityRadioPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets matching layout parameters. The attach
   * step is done afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityRadioPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_radio_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it contains all 18 IDs and its root is a
   * ConstraintLayout. findViewById matches the root itself as well as its descendants.
   */
  @NonNull
  public static ActivityRadioPosterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the failed lookup. For
    // instance, if every view through qq exists but qrcode_img does not, the message ends with
    // id/qrcode_img and the remaining eight IDs are never checked.
    missingId: {
      id = R.id.blur_img;
      ImageView blurImg = rootView.findViewById(id);
      if (blurImg == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.chenge_img;
      TextView chengeImg = rootView.findViewById(id);
      if (chengeImg == null) {
        break missingId;
      }

      id = R.id.circle_of_friends;
      TextView circleOfFriends = rootView.findViewById(id);
      if (circleOfFriends == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.entry_name;
      TextView entryName = rootView.findViewById(id);
      if (entryName == null) {
        break missingId;
      }

      id = R.id.entry_name_tibet;
      TextView entryNameTibet = rootView.findViewById(id);
      if (entryNameTibet == null) {
        break missingId;
      }

      id = R.id.poster_img;
      OvalImageView posterImg = rootView.findViewById(id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.radio_icon;
      OvalImageView radioIcon = rootView.findViewById(id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.radio_name;
      TextView radioName = rootView.findViewById(id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.radio_name_tibet;
      TextView radioNameTibet = rootView.findViewById(id);
      if (radioNameTibet == null) {
        break missingId;
      }

      id = R.id.save_img;
      TextView saveImg = rootView.findViewById(id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.save_view;
      FrameLayout saveView = rootView.findViewById(id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      OvalImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.wechat_friends;
      TextView wechatFriends = rootView.findViewById(id);
      if (wechatFriends == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all 18 lookups succeed, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view exception.
      return new ActivityRadioPosterBinding((ConstraintLayout) rootView, blurImg, cardview,
          chengeImg, circleOfFriends, closeBtn, entryName, entryNameTibet, posterImg, qq, qrcodeImg,
          radioIcon, radioName, radioNameTibet, saveImg, saveView, shareTitle, userIcon,
          wechatFriends);
    }
    // Reached only through a break. getResourceName gives the full name of the missing ID, which
    // concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
