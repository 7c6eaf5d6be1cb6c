/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView holding three similar rows:
 * about, feedback and star. Each row has an icon, a container and two text views. inflate creates
 * the tree and passes its root to bind, which checks the twelve child IDs in a fixed order and
 * builds the object only when every lookup succeeds. The scrollView field is not looked up by ID:
 * it is the root itself, so it always refers to the same object that getRoot returns.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView aboutTextTibet;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView feedbackTextTibet;

  /**
   * The same instance as rootView, so scrolling through this field or through getRoot() acts on
   * one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ConstraintLayout starLayout;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView starTextTibet;

  /**
   * Private; instances come only from bind, which supplies every argument non-null after checking
   * each lookup.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView aboutIcon,
      @NonNull ConstraintLayout aboutLayout, @NonNull TextView aboutText,
      @NonNull TextView aboutTextTibet, @NonNull ImageView feedbackIcon,
      @NonNull ConstraintLayout feedbackLayout, @NonNull TextView feedbackText,
      @NonNull TextView feedbackTextTibet, @NonNull NestedScrollView scrollView,
      @NonNull ImageView starIcon, @NonNull ConstraintLayout starLayout, @NonNull TextView starText,
      @NonNull TextView starTextTibet) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.aboutLayout = aboutLayout;
    this.aboutText = aboutText;
    this.aboutTextTibet = aboutTextTibet;
    this.feedbackIcon = feedbackIcon;
    this.feedbackLayout = feedbackLayout;
    this.feedbackText = feedbackText;
    this.feedbackTextTibet = feedbackTextTibet;
    this.scrollView = scrollView;
    this.starIcon = starIcon;
    this.starLayout = starLayout;
    this.starText = starText;
    this.starTextTibet = starTextTibet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params, so it has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the root's layout
    // params, and the addView below does the attaching, which fails on a null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Exactly twelve lookups guard the return. The first null breaks out with id set to the view
    // that failed, and the remaining lookups are skipped.
    missingId: {
      // Lookups run about, then feedback, then star. If about_icon and star_text are both missing,
      // only about_icon is reported.
      id = R.id.about_icon;
      ImageView aboutIcon = rootView.findViewById(id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_layout;
      ConstraintLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.about_text_tibet;
      TextView aboutTextTibet = rootView.findViewById(id);
      if (aboutTextTibet == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      ImageView feedbackIcon = rootView.findViewById(id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      ConstraintLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_text_tibet;
      TextView feedbackTextTibet = rootView.findViewById(id);
      if (feedbackTextTibet == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out. The cast does throw ClassCastException when
      // the root is not a NestedScrollView, and it runs before the star lookups, so that error
      // wins over a missing star view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.star_icon;
      ImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.star_layout;
      ConstraintLayout starLayout = rootView.findViewById(id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.star_text;
      TextView starText = rootView.findViewById(id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.star_text_tibet;
      TextView starTextTibet = rootView.findViewById(id);
      if (starTextTibet == null) {
        break missingId;
      }

      return new FragmentMineBinding((NestedScrollView) rootView, aboutIcon, aboutLayout, aboutText,
          aboutTextTibet, feedbackIcon, feedbackLayout, feedbackText, feedbackTextTibet, scrollView,
          starIcon, starLayout, starText, starTextTibet);
    }
    // For example, with only star_text_tibet absent, id still holds that ID, and the resource name
    // in the message ends in id/star_text_tibet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
