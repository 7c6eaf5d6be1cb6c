/*
 * Binds the item_record_local layout, whose root is a ConstraintLayout, to a binding with nine
 * required children: several TextViews, a delete ImageView, an OvalImageView logo and a divider
 * View. The inflate overloads inflate the view detached, optionally attach it to the parent, and
 * call bind. bind resolves every child in a fixed order and throws on the first one that is
 * missing, so the binding is only ever built with all nine children present.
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
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ItemRecordLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView ibtnDel;

  @NonNull
  public final OvalImageView logoImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView nameTxtTibet;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView publishOver;

  /**
   * Typed as plain View, so any view class under v_line1 satisfies the lookup. The other fields
   * are cast to narrower types on assignment.
   */
  @NonNull
  public final View vLine1;

  private ItemRecordLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTxt, @NonNull TextView dateTxt, @NonNull ImageView ibtnDel,
      @NonNull OvalImageView logoImg, @NonNull TextView nameTxt, @NonNull TextView nameTxtTibet,
      @NonNull TextView progressTxt, @NonNull TextView publishOver, @NonNull View vLine1) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.dateTxt = dateTxt;
    this.ibtnDel = ibtnDel;
    this.logoImg = logoImg;
    this.nameTxt = nameTxt;
    this.nameTxtTibet = nameTxtTibet;
    this.progressTxt = progressTxt;
    this.publishOver = publishOver;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent. Attaching
    // happens on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordLocalBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order shown, and each one reassigns id before searching. For
    // example, if content_txt, date_txt and ibtn_del are found but logo_img is not, the break
    // leaves id equal to R.id.logo_img. The message then names logo_img, and the five later ids
    // are never searched.
    missingId: {
      id = R.id.content_txt;
      TextView contentTxt = rootView.findViewById(id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.ibtn_del;
      ImageView ibtnDel = rootView.findViewById(id);
      if (ibtnDel == null) {
        break missingId;
      }

      id = R.id.logo_img;
      // The assignment casts the found view to OvalImageView. A different view class under
      // logo_img throws ClassCastException rather than counting as missing.
      OvalImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.name_txt_tibet;
      TextView nameTxtTibet = rootView.findViewById(id);
      if (nameTxtTibet == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = rootView.findViewById(id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.publish_over;
      TextView publishOver = rootView.findViewById(id);
      if (publishOver == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecordLocalBinding((ConstraintLayout) rootView, contentTxt, dateTxt, ibtnDel,
          logoImg, nameTxt, nameTxtTibet, progressTxt, publishOver, vLine1);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
