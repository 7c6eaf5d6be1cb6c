/*
 * Wraps the views of the item_anchor1 layout in one object, so callers reach its card, logo, text
 * fields and subscribe view as typed fields instead of repeated lookups. Callers either use an
 * inflate overload, which creates the layout and hands its root to bind, or call bind on a tree
 * they already hold. bind looks up each required child by ID in a fixed order and throws as soon
 * as one is absent, so a returned binding has every field set. The root is held twice: privately
 * for getRoot and publicly as rootView.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.privilin.etherealsoundelderly.ui.view.TextViewCenter;

@SuppressWarnings("all")
public final class ItemAnchor1Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same cast view here and in rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OvalImageView ivLogo;

  /**
   * Same object as rootView_, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFocusCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextViewCenter tvSubscribe;

  private ItemAnchor1Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull OvalImageView ivLogo, @NonNull RelativeLayout rootView2, @NonNull TextView tvDes,
      @NonNull TextView tvFocusCount, @NonNull TextView tvName,
      @NonNull TextViewCenter tvSubscribe) {
    this.rootView_ = rootView;
    this.cardView = cardView;
    this.ivLogo = ivLogo;
    this.rootView = rootView2;
    this.tvDes = tvDes;
    this.tvFocusCount = tvFocusCount;
    this.tvName = tvName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAnchor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout params; attaching happens
    // below. With attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_anchor1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchor1Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was missing,
    // which the code after the block turns into a resource name for the error message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      OvalImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root itself serves as rootView2; this cast throws ClassCastException if bind is given
      // a view that is not a RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView tvFocusCount = rootView.findViewById(id);
      if (tvFocusCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextViewCenter tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new ItemAnchor1Binding((RelativeLayout) rootView, cardView, ivLogo, rootView2, tvDes,
          tvFocusCount, tvName, tvSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
