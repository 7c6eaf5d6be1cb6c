package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

/**
 * A view binding class for the layout resource {@code item_1_x_item.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class Item1XItemBinding implements ViewBinding {
  /**
   * Every instance comes from bind, so the root and all five views are always present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OvalImageView ivJp;

  @NonNull
  public final OvalImageView ivLogo;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleType;

  /**
   * The constructor does no null checks of its own; it relies on bind passing only views that were
   * found.
   */
  private Item1XItemBinding(@NonNull ConstraintLayout rootView, @NonNull OvalImageView ivJp,
      @NonNull OvalImageView ivLogo, @NonNull TextView tvAdTag, @NonNull TextView tvName,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.ivJp = ivJp;
    this.ivLogo = ivLogo;
    this.tvAdTag = tvAdTag;
    this.tvName = tvName;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1XItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_* attributes, since there is no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1XItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_x_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1XItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order: iv_jp, iv_logo, tv_ad_tag, tv_name, tv_title_type. The first
      // absent one is the one reported.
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

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new Item1XItemBinding((ConstraintLayout) rootView, ivJp, ivLogo, tvAdTag, tvName,
          tvTitleType);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
