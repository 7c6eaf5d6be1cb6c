/*
 * Binds the play button layout, a ConstraintLayout holding a play icon, a logo drawn by
 * CircleImageViewAnimator, the CardView around that logo and a cover view. inflate builds
 * R.layout.play_btn and hands the root to bind. bind fetches the four children in a fixed order
 * and constructs the binding only when all of them are found. The fields are final, so a binding
 * keeps pointing at the same view instances for its whole life.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.CircleImageViewAnimator;

public final class PlayBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CircleImageViewAnimator logo;

  @NonNull
  public final CardView logoCard;

  /**
   * Typed as plain View, so a view of any class under v_cover satisfies the lookup.
   */
  @NonNull
  public final View vCover;

  private PlayBtnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull CircleImageViewAnimator logo, @NonNull CardView logoCard, @NonNull View vCover) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.logo = logo;
    this.logoCard = logoCard;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated detached, then attached by addView when the flag is set, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.play_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is iv_play, logo, logo_card, v_cover. When iv_play is missing, the remaining
    // three are not searched for, and the message names iv_play only.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.logo;
      // findViewById infers its return type from this assignment. A view under the logo id that is
      // not a CircleImageViewAnimator therefore throws ClassCastException instead of returning
      // null.
      CircleImageViewAnimator logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_card;
      CardView logoCard = rootView.findViewById(id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout. Otherwise the cast throws
      // ClassCastException.
      return new PlayBtnBinding((ConstraintLayout) rootView, ivPlay, logo, logoCard, vCover);
    }
    // id still holds the value set just before the failed lookup, which turns the numeric id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
