/*
 * Binds the square anchor adapter layout, a RelativeLayout holding a picture, a level logo, a
 * LinearLayout name row, and name, topic and fan-count texts. inflate creates
 * R.layout.radio_anchor_square_adapter and delegates to bind. bind fetches the six children in a
 * fixed order. It calls the private constructor only when all of them exist, and otherwise throws
 * a NullPointerException naming the first absent id. The fields are public and final, while the
 * root is reached through getRoot.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class RadioAnchorSquareAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fansNumTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView levelLogoImg;

  /**
   * Held as a LinearLayout, so callers can change its orientation or children directly. nameTxt is
   * a separate field, and this binding does not say whether it lies inside this row.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView topicTxt;

  private RadioAnchorSquareAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fansNumTxt, @NonNull ImageView img, @NonNull ImageView levelLogoImg,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTxt,
      @NonNull TextView topicTxt) {
    this.rootView = rootView;
    this.fansNumTxt = fansNumTxt;
    this.img = img;
    this.levelLogoImg = levelLogoImg;
    this.nameLayout = nameLayout;
    this.nameTxt = nameTxt;
    this.topicTxt = topicTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioAnchorSquareAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioAnchorSquareAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached in every case, and the optional addView that follows is the
    // only attachment step. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.radio_anchor_square_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioAnchorSquareAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is fans_num_txt, img, level_logo_img, name_layout, name_txt, topic_txt. If img
    // and topic_txt are both missing, only img is reported, because its break skips the remaining
    // checks.
    missingId: {
      id = R.id.fans_num_txt;
      TextView fansNumTxt = rootView.findViewById(id);
      if (fansNumTxt == null) {
        break missingId;
      }

      id = R.id.img;
      // The id name img is used exactly as declared in R.id. A non-ImageView under it throws
      // ClassCastException at this assignment.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level_logo_img;
      ImageView levelLogoImg = rootView.findViewById(id);
      if (levelLogoImg == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.topic_txt;
      TextView topicTxt = rootView.findViewById(id);
      if (topicTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new RadioAnchorSquareAdapterBinding((RelativeLayout) rootView, fansNumTxt, img,
          levelLogoImg, nameLayout, nameTxt, topicTxt);
    }
    // Runs only after a break, so id names the first lookup in the order above that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
