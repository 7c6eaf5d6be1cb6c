/*
 * Binds the item_sub_album_ layout: either inflate builds the tree and calls bind, or a caller
 * hands bind an existing view. bind checks nine child ids in a fixed order before storing each
 * view in a final field. itemContainer is not looked up but is the root itself, so it and getRoot
 * return the same ConstraintLayout. A missing view stops binding with a NullPointerException that
 * names the id.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ItemSubAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton albumItemMore;

  @NonNull
  public final OvalImageView imgCover;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView publishOver;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumNameTibet;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNameType;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final View vLine1;

  private ItemSubAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton albumItemMore, @NonNull OvalImageView imgCover,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView publishOver,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumNameTibet, @NonNull TextView tvDes,
      @NonNull TextView tvNameType, @NonNull TextView tvSongName, @NonNull View vLine1) {
    this.rootView = rootView;
    this.albumItemMore = albumItemMore;
    this.imgCover = imgCover;
    this.itemContainer = itemContainer;
    this.publishOver = publishOver;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumNameTibet = tvAlbumNameTibet;
    this.tvDes = tvDes;
    this.tvNameType = tvNameType;
    this.tvSongName = tvSongName;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater size the root as a child
    // of parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_album_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubAlbumBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup is checked before the next; the first null breaks out of this block with id
    // still set to that view. For example, if tv_des is absent the message names tv_des, and the
    // later ids are never searched.
    missingId: {
      id = R.id.album_item_more;
      ImageButton albumItemMore = rootView.findViewById(id);
      if (albumItemMore == null) {
        break missingId;
      }

      id = R.id.img_cover;
      OvalImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view stands for itemContainer, and the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.publish_over;
      TextView publishOver = rootView.findViewById(id);
      if (publishOver == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_name_tibet;
      TextView tvAlbumNameTibet = rootView.findViewById(id);
      if (tvAlbumNameTibet == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name_type;
      TextView tvNameType = rootView.findViewById(id);
      if (tvNameType == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      return new ItemSubAlbumBinding((ConstraintLayout) rootView, albumItemMore, imgCover,
          itemContainer, publishOver, tvAlbumName, tvAlbumNameTibet, tvDes, tvNameType, tvSongName,
          vLine1);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
