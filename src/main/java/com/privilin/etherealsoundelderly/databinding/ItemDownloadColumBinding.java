/*
 * Exposes the ten required children of the item_download_colum layout, three image views, five
 * text views, an OvalImageView and a plain View, as typed fields on a ConstraintLayout root. The
 * inflate overloads create the layout and delegate to bind, which also works on an existing tree.
 * bind looks the children up in field order and throws at the first missing ID, so a returned
 * binding has all ten fields set.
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

@SuppressWarnings("all")
public final class ItemDownloadColumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final OvalImageView imgCover;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameTibet;

  @NonNull
  public final TextView publishOver;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Typed only as View, so bind accepts a view of any class under the ID v_line1.
   */
  @NonNull
  public final View vLine1;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private ItemDownloadColumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countIcon, @NonNull ImageView deleteImg, @NonNull TextView fileCount,
      @NonNull TextView fileSize, @NonNull OvalImageView imgCover, @NonNull TextView itemName,
      @NonNull TextView itemNameTibet, @NonNull TextView publishOver, @NonNull ImageView timeIcon,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.countIcon = countIcon;
    this.deleteImg = deleteImg;
    this.fileCount = fileCount;
    this.fileSize = fileSize;
    this.imgCover = imgCover;
    this.itemName = itemName;
    this.itemNameTibet = itemNameTibet;
    this.publishOver = publishOver;
    this.timeIcon = timeIcon;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadColumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadColumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, when asked for, happens through parent.addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_download_colum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadColumBinding bind(@NonNull View rootView) {
    int id;
    // If item_name_tibet is absent, the first six lookups succeed, id becomes the item_name_tibet
    // ID, and the break sends control past the return to the exception naming it.
    missingId: {
      id = R.id.count_icon;
      ImageView countIcon = rootView.findViewById(id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextView fileCount = rootView.findViewById(id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.img_cover;
      OvalImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_tibet;
      TextView itemNameTibet = rootView.findViewById(id);
      if (itemNameTibet == null) {
        break missingId;
      }

      id = R.id.publish_over;
      TextView publishOver = rootView.findViewById(id);
      if (publishOver == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemDownloadColumBinding((ConstraintLayout) rootView, countIcon, deleteImg,
          fileCount, fileSize, imgCover, itemName, itemNameTibet, publishOver, timeIcon, vLine1);
    }
    // Reached only by a break, with id holding the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
