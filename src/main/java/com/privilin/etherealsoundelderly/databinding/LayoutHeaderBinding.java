/*
 * Binds layout_header, a RelativeLayout root with three image views, a ProgressBar and three
 * TextViews, each looked up by id in bind. headLayout is not looked up: bind takes the root for
 * it, so headLayout and getRoot return the same object. inflate builds the tree from the layout,
 * optionally attaches it, and then relies on bind for every field.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView leftSecondImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightSecondImg;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView titleTxtTibet;

  private LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout headLayout, @NonNull ImageView leftSecondImg,
      @NonNull ProgressBar progressBar, @NonNull ImageView rightImg,
      @NonNull ImageView rightSecondImg, @NonNull TextView rightTxt, @NonNull TextView titleTxt,
      @NonNull TextView titleTxtTibet) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headLayout = headLayout;
    this.leftSecondImg = leftSecondImg;
    this.progressBar = progressBar;
    this.rightImg = rightImg;
    this.rightSecondImg = rightSecondImg;
    this.rightTxt = rightTxt;
    this.titleTxt = titleTxt;
    this.titleTxtTibet = titleTxtTibet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater gives the root layout params of that container type,
    // while the false flag keeps it detached until addView below.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order back_img, left_second_img, progress_bar, right_img,
    // right_second_img, right_txt, title_txt, title_txt_tibet; the first one that comes back null
    // decides which id the exception names, even if later ones are missing too.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      // Taken from the root without a null check, since rootView is non-null by contract; the cast
      // throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout headLayout = (RelativeLayout) rootView;

      id = R.id.left_second_img;
      ImageView leftSecondImg = rootView.findViewById(id);
      if (leftSecondImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_second_img;
      ImageView rightSecondImg = rootView.findViewById(id);
      if (rightSecondImg == null) {
        break missingId;
      }

      id = R.id.right_txt;
      TextView rightTxt = rootView.findViewById(id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.title_txt_tibet;
      TextView titleTxtTibet = rootView.findViewById(id);
      if (titleTxtTibet == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every public field is non-null.
      return new LayoutHeaderBinding((RelativeLayout) rootView, backImg, headLayout, leftSecondImg,
          progressBar, rightImg, rightSecondImg, rightTxt, titleTxt, titleTxtTibet);
    }
    // id still holds the failing lookup here, since each break comes right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
