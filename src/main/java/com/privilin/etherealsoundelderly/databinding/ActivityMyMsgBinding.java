/*
 * Gives typed, final references to the twenty-two required child views of the activity_my_msg
 * layout, whose root is a ConstraintLayout. Most fields come in groups sharing a prefix: area,
 * birth, sex and userid. Each group has a title, a Tibet-suffixed title and a value text, and the
 * first three also have a layout and a right icon. btn, camera, msgLayout and userIcon stand
 * alone. inflate leads to bind, which looks up every id in field order and throws
 * NullPointerException at the first absent one, so the constructor runs only after all lookups
 * succeed.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ActivityMyMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * area, areaLayout, areaRightIcon, areaTitle and areaTitleTibet are looked up one after another
   * in bind, so a missing area view stops bind before any of the others is searched.
   */
  @NonNull
  public final TextView area;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final ImageView areaRightIcon;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final TextView areaTitleTibet;

  @NonNull
  public final ConstraintLayout birthLayout;

  @NonNull
  public final ImageView birthRightIcon;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView birthdayTitleTibet;

  @NonNull
  public final TextView btn;

  /**
   * camera and userIcon are both OvalImageView; a view registered under those ids with a different
   * class fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final OvalImageView camera;

  @NonNull
  public final LinearLayoutCompat msgLayout;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final ImageView sexRightIcon;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView sexTitleTibet;

  @NonNull
  public final OvalImageView userIcon;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView useridTitle;

  @NonNull
  public final TextView useridTitleTibet;

  /**
   * Private; the only caller is bind, which passes twenty-three views: the root first, then the
   * twenty-two children in field order.
   */
  private ActivityMyMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView area,
      @NonNull ConstraintLayout areaLayout, @NonNull ImageView areaRightIcon,
      @NonNull TextView areaTitle, @NonNull TextView areaTitleTibet,
      @NonNull ConstraintLayout birthLayout, @NonNull ImageView birthRightIcon,
      @NonNull TextView birthday, @NonNull TextView birthdayTitle,
      @NonNull TextView birthdayTitleTibet, @NonNull TextView btn, @NonNull OvalImageView camera,
      @NonNull LinearLayoutCompat msgLayout, @NonNull ConstraintLayout sexLayout,
      @NonNull ImageView sexRightIcon, @NonNull TextView sexText, @NonNull TextView sexTitle,
      @NonNull TextView sexTitleTibet, @NonNull OvalImageView userIcon, @NonNull TextView userid,
      @NonNull TextView useridTitle, @NonNull TextView useridTitleTibet) {
    this.rootView = rootView;
    this.area = area;
    this.areaLayout = areaLayout;
    this.areaRightIcon = areaRightIcon;
    this.areaTitle = areaTitle;
    this.areaTitleTibet = areaTitleTibet;
    this.birthLayout = birthLayout;
    this.birthRightIcon = birthRightIcon;
    this.birthday = birthday;
    this.birthdayTitle = birthdayTitle;
    this.birthdayTitleTibet = birthdayTitleTibet;
    this.btn = btn;
    this.camera = camera;
    this.msgLayout = msgLayout;
    this.sexLayout = sexLayout;
    this.sexRightIcon = sexRightIcon;
    this.sexText = sexText;
    this.sexTitle = sexTitle;
    this.sexTitleTibet = sexTitleTibet;
    this.userIcon = userIcon;
    this.userid = userid;
    this.useridTitle = useridTitle;
    this.useridTitleTibet = useridTitleTibet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, which is not one of the looked-up fields; areaLayout,
    // birthLayout and sexLayout are separate ConstraintLayout children found by id.
    return rootView;
  }

  @NonNull
  public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it explicitly
    // after inflating without attaching.
    View root = inflater.inflate(R.layout.activity_my_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // findViewById is generic, so each result is cast to its variable's type on assignment; a
      // view found under the right id but of another class throws ClassCastException instead of
      // the missing-view exception.
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_layout;
      ConstraintLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.area_right_icon;
      ImageView areaRightIcon = rootView.findViewById(id);
      if (areaRightIcon == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView areaTitle = rootView.findViewById(id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.area_title_tibet;
      TextView areaTitleTibet = rootView.findViewById(id);
      if (areaTitleTibet == null) {
        break missingId;
      }

      id = R.id.birth_layout;
      ConstraintLayout birthLayout = rootView.findViewById(id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.birth_right_icon;
      ImageView birthRightIcon = rootView.findViewById(id);
      if (birthRightIcon == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      TextView birthdayTitle = rootView.findViewById(id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.birthday_title_tibet;
      TextView birthdayTitleTibet = rootView.findViewById(id);
      if (birthdayTitleTibet == null) {
        break missingId;
      }

      // btn, camera and msgLayout follow the birth group, so reaching the btn lookup means all ten
      // area and birth views were already found.
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.camera;
      OvalImageView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      LinearLayoutCompat msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      ConstraintLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_right_icon;
      ImageView sexRightIcon = rootView.findViewById(id);
      if (sexRightIcon == null) {
        break missingId;
      }

      id = R.id.sex_text;
      TextView sexText = rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = rootView.findViewById(id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.sex_title_tibet;
      TextView sexTitleTibet = rootView.findViewById(id);
      if (sexTitleTibet == null) {
        break missingId;
      }

      // userIcon is the last image lookup; the userid group that follows has no layout or right
      // icon to check, only three text views.
      id = R.id.user_icon;
      OvalImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = rootView.findViewById(id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.userid_title;
      TextView useridTitle = rootView.findViewById(id);
      if (useridTitle == null) {
        break missingId;
      }

      id = R.id.userid_title_tibet;
      TextView useridTitleTibet = rootView.findViewById(id);
      if (useridTitleTibet == null) {
        break missingId;
      }

      // Reached only after all twenty-two null checks pass; the root cast throws
      // ClassCastException when the view given to bind is not a ConstraintLayout.
      return new ActivityMyMsgBinding((ConstraintLayout) rootView, area, areaLayout,
          areaRightIcon, areaTitle, areaTitleTibet, birthLayout, birthRightIcon, birthday,
          birthdayTitle, birthdayTitleTibet, btn, camera, msgLayout, sexLayout, sexRightIcon,
          sexText, sexTitle, sexTitleTibet, userIcon, userid, useridTitle, useridTitleTibet);
    }
    // Example: if every view through sex_title_tibet exists but user_icon is absent, the block
    // exits with id equal to R.id.user_icon, and the exception message carries that resource's
    // full name. userid and its two titles are never searched, so further missing views stay
    // unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
