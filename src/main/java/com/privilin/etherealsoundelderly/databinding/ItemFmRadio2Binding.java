/*
 * Binds the item_fm_radio_2 layout: a ConstraintLayout root with an image view, three
 * OvalImageViews, a RelativeLayout container and three text views, all required. The inflate
 * overloads inflate the layout and then call bind, which checks each child in field order and
 * throws NullPointerException naming the first missing ID, so every field of a returned binding is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

@SuppressWarnings("all")
public final class ItemFmRadio2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headphones;

  @NonNull
  public final OvalImageView ivFur;

  @NonNull
  public final OvalImageView ivJp;

  @NonNull
  public final OvalImageView ivLogo;

  /**
   * A container view; the binding exposes it but none of its children.
   */
  @NonNull
  public final RelativeLayout musicPlay;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleType;

  private ItemFmRadio2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView headphones,
      @NonNull OvalImageView ivFur, @NonNull OvalImageView ivJp, @NonNull OvalImageView ivLogo,
      @NonNull RelativeLayout musicPlay, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.headphones = headphones;
    this.ivFur = ivFur;
    this.ivJp = ivJp;
    this.ivLogo = ivLogo;
    this.musicPlay = musicPlay;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmRadio2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with the attach flag false yields layout params without attaching;
    // addView below attaches only when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.item_fm_radio_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmRadio2Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: for example, a missing music_play lets the four earlier checks pass, then
    // breaks with id set to music_play for the error message.
    missingId: {
      id = R.id.headphones;
      ImageView headphones = rootView.findViewById(id);
      if (headphones == null) {
        break missingId;
      }

      id = R.id.iv_fur;
      OvalImageView ivFur = rootView.findViewById(id);
      if (ivFur == null) {
        break missingId;
      }

      id = R.id.iv_jp;
      OvalImageView ivJp = rootView.findViewById(id);
      if (ivJp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      OvalImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.music_play;
      RelativeLayout musicPlay = rootView.findViewById(id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemFmRadio2Binding((ConstraintLayout) rootView, headphones, ivFur, ivJp, ivLogo,
          musicPlay, tvDes, tvName, tvTitleType);
    }
    // getResourceName turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
