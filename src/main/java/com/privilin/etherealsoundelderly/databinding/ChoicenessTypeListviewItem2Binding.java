/*
 * Binds the choiceness_type_listview_item_2 layout, whose ConstraintLayout root carries twenty
 * public view fields plus the private root. Nineteen of the fields come from findViewById lookups
 * in bind, each checked for null in a fixed order. contentLayout is the root itself and needs no
 * lookup or check. Several fields use the app classes OvalImageView and DrawableCenterTextView,
 * and one is a ConstraintLayout Barrier, so their ids must match views of those types (or
 * subclasses) or the typed assignments fail. The inflate overloads inflate the layout and then
 * call bind.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.DrawableCenterTextView;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ChoicenessTypeListviewItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final TextView authorImg;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final OvalImageView choicenessGridviewType;

  /**
   * Same object as rootView and as what getRoot returns, so layout or visibility changes made
   * through this field affect the whole item.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView descriptions;

  /**
   * headphone and headphones are separate fields of different types, OvalImageView and ImageView,
   * found under separate ids.
   */
  @NonNull
  public final OvalImageView headphone;

  @NonNull
  public final ImageView headphones;

  @NonNull
  public final ImageView imgPublishOver;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final TextView listerCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final DrawableCenterTextView numFans;

  @NonNull
  public final ImageView playImg;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views, yet here it still counts as
   * a required view and must be found for bind to succeed.
   */
  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final TextView tibetName;

  @NonNull
  public final TextView tvDuration1;

  @NonNull
  public final TextView tvNameType;

  /**
   * Typed as plain View, so any view class under v_line1 satisfies the lookup.
   */
  @NonNull
  public final View vLine1;

  private ChoicenessTypeListviewItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumCount, @NonNull TextView authorImg, @NonNull TextView cancelAction,
      @NonNull OvalImageView choicenessGridviewType, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView deleteImg, @NonNull TextView descriptions, @NonNull OvalImageView headphone,
      @NonNull ImageView headphones, @NonNull ImageView imgPublishOver,
      @NonNull ImageView ivLiving, @NonNull TextView listerCount, @NonNull TextView name,
      @NonNull DrawableCenterTextView numFans, @NonNull ImageView playImg,
      @NonNull Barrier rightBarrier, @NonNull TextView tibetName, @NonNull TextView tvDuration1,
      @NonNull TextView tvNameType, @NonNull View vLine1) {
    this.rootView = rootView;
    this.albumCount = albumCount;
    this.authorImg = authorImg;
    this.cancelAction = cancelAction;
    this.choicenessGridviewType = choicenessGridviewType;
    this.contentLayout = contentLayout;
    this.deleteImg = deleteImg;
    this.descriptions = descriptions;
    this.headphone = headphone;
    this.headphones = headphones;
    this.imgPublishOver = imgPublishOver;
    this.ivLiving = ivLiving;
    this.listerCount = listerCount;
    this.name = name;
    this.numFans = numFans;
    this.playImg = playImg;
    this.rightBarrier = rightBarrier;
    this.tibetName = tibetName;
    this.tvDuration1 = tvDuration1;
    this.tvNameType = tvNameType;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoicenessTypeListviewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoicenessTypeListviewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater apply the parent's layout
    // params to the root; attaching happens only in the addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.choiceness_type_listview_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoicenessTypeListviewItem2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before calling findViewById, so on any break id holds the id of
    // the first absent view in this sequence.
    missingId: {
      id = R.id.album_count;
      TextView albumCount = rootView.findViewById(id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.author_img;
      TextView authorImg = rootView.findViewById(id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      TextView cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.choiceness_gridview_type;
      OvalImageView choicenessGridviewType = rootView.findViewById(id);
      if (choicenessGridviewType == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The contentLayout assignment just above has no id check, so the sequence goes straight
      // from choiceness_gridview_type to delete_img with no chance of breaking in between.
      id = R.id.delete_img;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.descriptions;
      TextView descriptions = rootView.findViewById(id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.headphone;
      OvalImageView headphone = rootView.findViewById(id);
      if (headphone == null) {
        break missingId;
      }

      id = R.id.headphones;
      ImageView headphones = rootView.findViewById(id);
      if (headphones == null) {
        break missingId;
      }

      id = R.id.img_publish_over;
      ImageView imgPublishOver = rootView.findViewById(id);
      if (imgPublishOver == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.lister_count;
      TextView listerCount = rootView.findViewById(id);
      if (listerCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num_fans;
      DrawableCenterTextView numFans = rootView.findViewById(id);
      if (numFans == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.right_barrier;
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.tibet_name;
      TextView tibetName = rootView.findViewById(id);
      if (tibetName == null) {
        break missingId;
      }

      id = R.id.tv_duration1;
      TextView tvDuration1 = rootView.findViewById(id);
      if (tvDuration1 == null) {
        break missingId;
      }

      id = R.id.tv_name_type;
      TextView tvNameType = rootView.findViewById(id);
      if (tvNameType == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views; the root is passed both as
      // rootView and, through contentLayout, as a field.
      return new ChoicenessTypeListviewItem2Binding((ConstraintLayout) rootView, albumCount,
          authorImg, cancelAction, choicenessGridviewType, contentLayout, deleteImg, descriptions,
          headphone, headphones, imgPublishOver, ivLiving, listerCount, name, numFans, playImg,
          rightBarrier, tibetName, tvDuration1, tvNameType, vLine1);
    }
    // Example: if only tv_name_type is missing, the seventeen earlier lookups pass, the eighteenth
    // breaks with id set to tv_name_type, and v_line1 is never looked up, so the message names
    // tv_name_type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
