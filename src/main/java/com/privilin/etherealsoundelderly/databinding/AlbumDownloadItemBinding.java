/*
 * Keeps typed references to the views of the album_download_item layout, which mixes platform
 * views with OvalImageView and AdCircleProgress from the app and MaterialCardView from the
 * Material Components library. The inflate overloads turn the layout into a view tree and pass it
 * to bind, and callers that already hold such a tree can call bind on it directly. bind walks its
 * twelve required IDs in a fixed order, stops at the first one it cannot find, and otherwise
 * builds the instance through the private constructor. getRoot returns the ConstraintLayout at the
 * top of the tree.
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
import com.privilin.etherealsoundelderly.ui.view.AdCircleProgress;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.google.android.material.card.MaterialCardView;

public final class AlbumDownloadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumDownloadItemDuration;

  @NonNull
  public final TextView albumDownloadItemName;

  @NonNull
  public final TextView albumDownloadItemNameTibet;

  @NonNull
  public final ImageView albumDownloadItemStatus;

  @NonNull
  public final TextView albumItemSize;

  @NonNull
  public final MaterialCardView downPeogressLayout;

  @NonNull
  public final OvalImageView img;

  @NonNull
  public final TextView playTimer;

  @NonNull
  public final AdCircleProgress progressBar;

  @NonNull
  public final ImageView sizeIcon;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Declared as plain View, so the layout may use any view class for v_line1.
   */
  @NonNull
  public final View vLine1;

  private AlbumDownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumDownloadItemDuration, @NonNull TextView albumDownloadItemName,
      @NonNull TextView albumDownloadItemNameTibet, @NonNull ImageView albumDownloadItemStatus,
      @NonNull TextView albumItemSize, @NonNull MaterialCardView downPeogressLayout,
      @NonNull OvalImageView img, @NonNull TextView playTimer,
      @NonNull AdCircleProgress progressBar, @NonNull ImageView sizeIcon,
      @NonNull ImageView timeIcon, @NonNull View vLine1) {
    this.rootView = rootView;
    this.albumDownloadItemDuration = albumDownloadItemDuration;
    this.albumDownloadItemName = albumDownloadItemName;
    this.albumDownloadItemNameTibet = albumDownloadItemNameTibet;
    this.albumDownloadItemStatus = albumDownloadItemStatus;
    this.albumItemSize = albumItemSize;
    this.downPeogressLayout = downPeogressLayout;
    this.img = img;
    this.playTimer = playTimer;
    this.progressBar = progressBar;
    this.sizeIcon = sizeIcon;
    this.timeIcon = timeIcon;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so nothing is attached and the root
    // gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds the root's layout params from it even though
    // attachToRoot is false, so the root keeps its layout_ sizes once added.
    View root = inflater.inflate(R.layout.album_download_item, parent, false);
    // Attaching requires a non-null parent; passing true with null throws NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static AlbumDownloadItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Because id is updated just before each search, the error after the block names the view
    // whose lookup failed; if img is missing, id holds R.id.img.
    missingId: {
      id = R.id.album_download_item_duration;
      TextView albumDownloadItemDuration = rootView.findViewById(id);
      if (albumDownloadItemDuration == null) {
        break missingId;
      }

      id = R.id.album_download_item_name;
      TextView albumDownloadItemName = rootView.findViewById(id);
      if (albumDownloadItemName == null) {
        break missingId;
      }

      id = R.id.album_download_item_name_tibet;
      TextView albumDownloadItemNameTibet = rootView.findViewById(id);
      if (albumDownloadItemNameTibet == null) {
        break missingId;
      }

      id = R.id.album_download_item_status;
      ImageView albumDownloadItemStatus = rootView.findViewById(id);
      if (albumDownloadItemStatus == null) {
        break missingId;
      }

      id = R.id.album_item_size;
      TextView albumItemSize = rootView.findViewById(id);
      if (albumItemSize == null) {
        break missingId;
      }

      id = R.id.down_peogress_layout;
      // The generic lookup casts the found view to MaterialCardView, so a view with this ID of
      // another class throws ClassCastException here.
      MaterialCardView downPeogressLayout = rootView.findViewById(id);
      if (downPeogressLayout == null) {
        break missingId;
      }

      id = R.id.img;
      OvalImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.play_timer;
      TextView playTimer = rootView.findViewById(id);
      if (playTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // AdCircleProgress is found the same way as the platform views; the layout must give this ID
      // to that class or a subclass.
      AdCircleProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.size_icon;
      ImageView sizeIcon = rootView.findViewById(id);
      if (sizeIcon == null) {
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

      // Reached only when every lookup returned non-null; the cast then requires the root to be a
      // ConstraintLayout.
      return new AlbumDownloadItemBinding((ConstraintLayout) rootView, albumDownloadItemDuration,
          albumDownloadItemName, albumDownloadItemNameTibet, albumDownloadItemStatus, albumItemSize,
          downPeogressLayout, img, playTimer, progressBar, sizeIcon, timeIcon, vLine1);
    }
    // Resolves the stored ID to its full package:id/entry resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the mismatch with NullPointerException rather than a resource exception, so callers
    // catching bind errors must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
