/*
 * Binds the item_song_comment layout, whose root is a ConstraintLayout, to a binding with fourteen
 * required children. These include image views, a LikeImageView, three EllipseTextView reply
 * lines, an ExpandableTextView, several TextViews and two LinearLayouts. The inflate overloads
 * inflate the view detached, attach it to the parent on request, and call bind. bind resolves
 * every child in declaration order and constructs the binding only when all fourteen are found;
 * otherwise it throws an exception naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.EllipseTextView;
import com.privilin.etherealsoundelderly.ui.view.ExpandableTextView;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.privilin.etherealsoundelderly.ui.view.like.LikeImageView;

public final class ItemSongCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconId;

  @NonNull
  public final OvalImageView ivSmallLogo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LikeImageView ivZan;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final EllipseTextView replyCon1;

  @NonNull
  public final EllipseTextView replyCon2;

  @NonNull
  public final EllipseTextView replyCon3;

  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalReply;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Only bind calls this private constructor, and it passes each child in the same order as the
   * fields.
   */
  private ItemSongCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconId,
      @NonNull OvalImageView ivSmallLogo, @NonNull ImageView ivVip, @NonNull LikeImageView ivZan,
      @NonNull LinearLayout llReply, @NonNull EllipseTextView replyCon1,
      @NonNull EllipseTextView replyCon2, @NonNull EllipseTextView replyCon3,
      @NonNull ExpandableTextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalReply, @NonNull TextView tvZan, @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.iconId = iconId;
    this.ivSmallLogo = ivSmallLogo;
    this.ivVip = ivVip;
    this.ivZan = ivZan;
    this.llReply = llReply;
    this.replyCon1 = replyCon1;
    this.replyCon2 = replyCon2;
    this.replyCon3 = replyCon3;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTotalReply = tvTotalReply;
    this.tvZan = tvZan;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the new view as the return value. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_song_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, and the first null result breaks out. For
    // example, if reply_con_1 is found but reply_con_2 is not, id is left as R.id.reply_con_2, the
    // message names reply_con_2, and reply_con_3 through zan_layout are never searched.
    missingId: {
      id = R.id.icon_id;
      ImageView iconId = rootView.findViewById(id);
      if (iconId == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      OvalImageView ivSmallLogo = rootView.findViewById(id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      // The found view is cast to LikeImageView on assignment. A view of another class under
      // iv_zan throws ClassCastException instead of taking the missing-view path.
      LikeImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      // Each of the three reply views is checked separately, so a layout that has only some of
      // them still fails at the first absent one.
      id = R.id.reply_con_1;
      EllipseTextView replyCon1 = rootView.findViewById(id);
      if (replyCon1 == null) {
        break missingId;
      }

      id = R.id.reply_con_2;
      EllipseTextView replyCon2 = rootView.findViewById(id);
      if (replyCon2 == null) {
        break missingId;
      }

      id = R.id.reply_con_3;
      EllipseTextView replyCon3 = rootView.findViewById(id);
      if (replyCon3 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      // The cast to ExpandableTextView is applied here, so a plain TextView with this id throws
      // ClassCastException.
      ExpandableTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_reply;
      TextView tvTotalReply = rootView.findViewById(id);
      if (tvTotalReply == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.zan_layout;
      LinearLayout zanLayout = rootView.findViewById(id);
      if (zanLayout == null) {
        break missingId;
      }

      // All fourteen references are non-null here. The root is cast last, so a wrong root class is
      // detected only after every child lookup has passed.
      return new ItemSongCommentBinding((ConstraintLayout) rootView, iconId, ivSmallLogo, ivVip,
          ivZan, llReply, replyCon1, replyCon2, replyCon3, tvComment, tvDate, tvTitle, tvTotalReply,
          tvZan, zanLayout);
    }
    // Reached only through a break. The resource name of the failing id completes the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
