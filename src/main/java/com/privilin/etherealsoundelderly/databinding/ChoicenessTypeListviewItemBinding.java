/*
 * Binds the views of the choiceness_type_listview_item layout into one object with a final, typed
 * field per view, so callers reach them without repeated lookups. Both inflate methods inflate the
 * layout and pass its root to bind, and bind also accepts a root that was inflated elsewhere. bind
 * looks up each view by ID in a fixed order and builds the object only once every lookup has found
 * a view. The first ID that finds nothing ends the lookups and is named in a NullPointerException.
 * The private constructor sets every field once, and getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ChoicenessTypeListviewItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a layout
   * with another root type fails with a ClassCastException rather than with a missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final ImageView anchorImage;

  @NonNull
  public final OvalImageView choicenessGridviewType;

  @NonNull
  public final TextView compere;

  /**
   * Holds the same object as rootView. bind assigns it from the root itself instead of looking up
   * an ID, so contentLayout and getRoot reach one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final TextView descriptions;

  @NonNull
  public final OvalImageView headphone;

  @NonNull
  public final ImageView headphones;

  @NonNull
  public final TextView listerCount;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numFans;

  /**
   * A Group is a ConstraintLayout helper: changing its visibility changes the visibility of every
   * view it references, so one call shows or hides a whole set of views. The same holds for
   * rlAnchorNew and rlCount.
   */
  @NonNull
  public final Group r2AnchorNew;

  /**
   * A Barrier takes its position from the outer edge of the views it references. Views constrained
   * to it move when those views change size.
   */
  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final Group rlAnchorNew;

  @NonNull
  public final Group rlCount;

  @NonNull
  public final TextView tibetName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration1;

  @NonNull
  public final TextView tvNameType;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter. All
   * arguments are positional and many share the type TextView, so swapping two in the call would
   * still compile but would bind the wrong views.
   */
  private ChoicenessTypeListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumCount, @NonNull ImageView anchorImage,
      @NonNull OvalImageView choicenessGridviewType, @NonNull TextView compere,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countTxt,
      @NonNull TextView descriptions, @NonNull OvalImageView headphone,
      @NonNull ImageView headphones, @NonNull TextView listerCount, @NonNull ImageView microphone,
      @NonNull TextView name, @NonNull TextView numFans, @NonNull Group r2AnchorNew,
      @NonNull Barrier rightBarrier, @NonNull Group rlAnchorNew, @NonNull Group rlCount,
      @NonNull TextView tibetName, @NonNull TextView tvDuration, @NonNull TextView tvDuration1,
      @NonNull TextView tvNameType, @NonNull View vLine1) {
    this.rootView = rootView;
    this.albumCount = albumCount;
    this.anchorImage = anchorImage;
    this.choicenessGridviewType = choicenessGridviewType;
    this.compere = compere;
    this.contentLayout = contentLayout;
    this.countTxt = countTxt;
    this.descriptions = descriptions;
    this.headphone = headphone;
    this.headphones = headphones;
    this.listerCount = listerCount;
    this.microphone = microphone;
    this.name = name;
    this.numFans = numFans;
    this.r2AnchorNew = r2AnchorNew;
    this.rightBarrier = rightBarrier;
    this.rlAnchorNew = rlAnchorNew;
    this.rlCount = rlCount;
    this.tibetName = tibetName;
    this.tvDuration = tvDuration;
    this.tvDuration1 = tvDuration1;
    this.tvNameType = tvNameType;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere. The caller must add it to a hierarchy.
   */
  @NonNull
  public static ChoicenessTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that suit that parent even when the root
   * is not attached. If attachToParent is true and parent is null, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ChoicenessTypeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // needs to cast. With true it would return parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.choiceness_type_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoicenessTypeListviewItemBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.album_count;
      TextView albumCount = rootView.findViewById(id);
      if (albumCount == null) {
        break missingId;
      }

      id = R.id.anchor_image;
      ImageView anchorImage = rootView.findViewById(id);
      if (anchorImage == null) {
        break missingId;
      }

      id = R.id.choiceness_gridview_type;
      OvalImageView choicenessGridviewType = rootView.findViewById(id);
      if (choicenessGridviewType == null) {
        break missingId;
      }

      id = R.id.compere;
      TextView compere = rootView.findViewById(id);
      if (compere == null) {
        break missingId;
      }

      // The content layout is the root itself, so it needs no lookup and cannot be missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.count_txt;
      TextView countTxt = rootView.findViewById(id);
      if (countTxt == null) {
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

      id = R.id.lister_count;
      TextView listerCount = rootView.findViewById(id);
      if (listerCount == null) {
        break missingId;
      }

      id = R.id.microphone;
      ImageView microphone = rootView.findViewById(id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num_fans;
      TextView numFans = rootView.findViewById(id);
      if (numFans == null) {
        break missingId;
      }

      id = R.id.r2_anchor_new;
      Group r2AnchorNew = rootView.findViewById(id);
      if (r2AnchorNew == null) {
        break missingId;
      }

      id = R.id.right_barrier;
      Barrier rightBarrier = rootView.findViewById(id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.rl_anchor_new;
      Group rlAnchorNew = rootView.findViewById(id);
      if (rlAnchorNew == null) {
        break missingId;
      }

      id = R.id.rl_count;
      Group rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tibet_name;
      TextView tibetName = rootView.findViewById(id);
      if (tibetName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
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

      // Reached only when every lookup above found a view. The root is cast again here for the
      // rootView field.
      return new ChoicenessTypeListviewItemBinding((ConstraintLayout) rootView, albumCount,
          anchorImage, choicenessGridviewType, compere, contentLayout, countTxt, descriptions,
          headphone, headphones, listerCount, microphone, name, numFans, r2AnchorNew, rightBarrier,
          rlAnchorNew, rlCount, tibetName, tvDuration, tvDuration1, tvNameType, vLine1);
    }
    // Example: if every ID before headphone resolves but headphone and tv_duration are both
    // missing, the break leaves id at R.id.headphone, so only headphone is named. getResourceName
    // turns the number into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
