/*
 * Binds the template_choice_more layout, a ConstraintLayout root with two ImageViews, three
 * TextViews, a LinearLayout and a Barrier. It is used directly and as a nested binding inside the
 * grid bindings. bind resolves seven ids in a fixed order. It fills moreLayout from the root
 * itself instead of a lookup. If any id is absent, it throws a NullPointerException naming the
 * first one.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class TemplateChoiceMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView choiceMore;

  @NonNull
  public final TextView choiceTitleTxt;

  @NonNull
  public final TextView choiceTitleTxtTibet;

  /**
   * Holds the same object as getRoot returns, not a separate child, because bind assigns the root
   * to it.
   */
  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final LinearLayout tvChangeLayout;

  private TemplateChoiceMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeIcon, @NonNull ImageView choiceMore,
      @NonNull TextView choiceTitleTxt, @NonNull TextView choiceTitleTxtTibet,
      @NonNull ConstraintLayout moreLayout, @NonNull Barrier rightBarrier,
      @NonNull TextView tvChange, @NonNull LinearLayout tvChangeLayout) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.choiceMore = choiceMore;
    this.choiceTitleTxt = choiceTitleTxt;
    this.choiceTitleTxtTibet = choiceTitleTxtTibet;
    this.moreLayout = moreLayout;
    this.rightBarrier = rightBarrier;
    this.tvChange = tvChange;
    this.tvChangeLayout = tvChangeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChoiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChoiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent with attach false so the parent can supply layout
    // params. addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_choice_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChoiceMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: change_icon, choice_more, choice_title_txt and
      // choice_title_txt_tibet come before right_barrier, tv_change and tv_change_layout. The
      // earliest missing one in that list is the one reported.
      id = R.id.change_icon;
      ImageView changeIcon = rootView.findViewById(id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.choice_more;
      ImageView choiceMore = rootView.findViewById(id);
      if (choiceMore == null) {
        break missingId;
      }

      id = R.id.choice_title_txt;
      TextView choiceTitleTxt = rootView.findViewById(id);
      if (choiceTitleTxt == null) {
        break missingId;
      }

      id = R.id.choice_title_txt_tibet;
      TextView choiceTitleTxtTibet = rootView.findViewById(id);
      if (choiceTitleTxtTibet == null) {
        break missingId;
      }

      // Unlike the other fields, moreLayout is not looked up. It is the root cast to
      // ConstraintLayout, so a root of another type fails here with a ClassCastException before
      // the remaining ids are checked.
      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      id = R.id.right_barrier;
      // The Barrier is looked up by id like any other child. A view with this id that is not a
      // Barrier fails the typed assignment rather than reaching the null check.
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_layout;
      LinearLayout tvChangeLayout = rootView.findViewById(id);
      if (tvChangeLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as moreLayout, so both fields refer to
      // one view.
      return new TemplateChoiceMoreBinding((ConstraintLayout) rootView, changeIcon, choiceMore,
          choiceTitleTxt, choiceTitleTxtTibet, moreLayout, rightBarrier, tvChange, tvChangeLayout);
    }
    // The message uses the package:id/entry name of the id that was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
