/*
 * Exposes the views of the album_item_ layout as typed fields so callers can fill the row's texts,
 * icons and progress bars directly. Instances come from inflate, which builds the tree and passes
 * it to bind, or from bind on an existing tree. bind finds fourteen children by ID in a fixed
 * order and does not look up bgLayout, which is the root view itself. If any lookup fails it
 * throws instead of returning a partly filled instance, so every field of a returned binding is
 * non-null.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.DrawableCenterTextView;
import com.privilin.etherealsoundelderly.ui.view.VoisePlayingIcon;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumItemDuration;

  @NonNull
  public final ImageView albumItemDurationImg;

  @NonNull
  public final ImageView albumItemDwonloaded;

  @NonNull
  public final TextView albumItemListenNum;

  @NonNull
  public final ProgressBar albumItemLoading;

  @NonNull
  public final ImageView albumItemMore;

  @NonNull
  public final TextView albumItemName;

  @NonNull
  public final TextView albumItemNameTibet;

  @NonNull
  public final TextView albumItemNo;

  @NonNull
  public final VoisePlayingIcon albumItemPlaying;

  @NonNull
  public final TextView albumItemProcess;

  @NonNull
  public final DrawableCenterTextView albumItemReplynum;

  @NonNull
  public final TextView albumItemUpdate;

  /**
   * Refers to the same object as rootView, so bgLayout and getRoot give the same view.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ProgressBar progressBar;

  private AlbumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumItemDuration, @NonNull ImageView albumItemDurationImg,
      @NonNull ImageView albumItemDwonloaded, @NonNull TextView albumItemListenNum,
      @NonNull ProgressBar albumItemLoading, @NonNull ImageView albumItemMore,
      @NonNull TextView albumItemName, @NonNull TextView albumItemNameTibet,
      @NonNull TextView albumItemNo, @NonNull VoisePlayingIcon albumItemPlaying,
      @NonNull TextView albumItemProcess, @NonNull DrawableCenterTextView albumItemReplynum,
      @NonNull TextView albumItemUpdate, @NonNull ConstraintLayout bgLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.albumItemDuration = albumItemDuration;
    this.albumItemDurationImg = albumItemDurationImg;
    this.albumItemDwonloaded = albumItemDwonloaded;
    this.albumItemListenNum = albumItemListenNum;
    this.albumItemLoading = albumItemLoading;
    this.albumItemMore = albumItemMore;
    this.albumItemName = albumItemName;
    this.albumItemNameTibet = albumItemNameTibet;
    this.albumItemNo = albumItemNo;
    this.albumItemPlaying = albumItemPlaying;
    this.albumItemProcess = albumItemProcess;
    this.albumItemReplynum = albumItemReplynum;
    this.albumItemUpdate = albumItemUpdate;
    this.bgLayout = bgLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params that fit that
    // parent; attaching is done below at most once.
    View root = inflater.inflate(R.layout.album_item_, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every lookup first records its ID in id, so a break leaves id naming the failed view; if
    // album_item_no is absent, id holds R.id.album_item_no when control leaves the block.
    missingId: {
      id = R.id.album_item_duration;
      // findViewById checks the root and all its descendants, and the generic result is cast to
      // the local's type, so a same-ID view of another class throws ClassCastException.
      TextView albumItemDuration = rootView.findViewById(id);
      if (albumItemDuration == null) {
        break missingId;
      }

      id = R.id.album_item_duration_img;
      ImageView albumItemDurationImg = rootView.findViewById(id);
      if (albumItemDurationImg == null) {
        break missingId;
      }

      id = R.id.album_item_dwonloaded;
      ImageView albumItemDwonloaded = rootView.findViewById(id);
      if (albumItemDwonloaded == null) {
        break missingId;
      }

      id = R.id.album_item_listenNum;
      TextView albumItemListenNum = rootView.findViewById(id);
      if (albumItemListenNum == null) {
        break missingId;
      }

      id = R.id.album_item_loading;
      ProgressBar albumItemLoading = rootView.findViewById(id);
      if (albumItemLoading == null) {
        break missingId;
      }

      id = R.id.album_item_more;
      ImageView albumItemMore = rootView.findViewById(id);
      if (albumItemMore == null) {
        break missingId;
      }

      id = R.id.album_item_name;
      TextView albumItemName = rootView.findViewById(id);
      if (albumItemName == null) {
        break missingId;
      }

      id = R.id.album_item_name_tibet;
      TextView albumItemNameTibet = rootView.findViewById(id);
      if (albumItemNameTibet == null) {
        break missingId;
      }

      id = R.id.album_item_no;
      TextView albumItemNo = rootView.findViewById(id);
      if (albumItemNo == null) {
        break missingId;
      }

      id = R.id.album_item_playing;
      // VoisePlayingIcon is an app view class; the layout must give this ID to that class or a
      // subclass, or the assignment's cast fails.
      VoisePlayingIcon albumItemPlaying = rootView.findViewById(id);
      if (albumItemPlaying == null) {
        break missingId;
      }

      id = R.id.album_item_process;
      TextView albumItemProcess = rootView.findViewById(id);
      if (albumItemProcess == null) {
        break missingId;
      }

      id = R.id.album_item_replynum;
      DrawableCenterTextView albumItemReplynum = rootView.findViewById(id);
      if (albumItemReplynum == null) {
        break missingId;
      }

      id = R.id.album_item_update;
      TextView albumItemUpdate = rootView.findViewById(id);
      if (albumItemUpdate == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so it cannot be missing; a root that is not a
      // ConstraintLayout throws ClassCastException at this point instead.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      // id is not changed by the bgLayout step, so this assignment is what makes a failure here
      // report progress_bar and not album_item_update.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, because the cast for bgLayout above has
      // already succeeded.
      return new AlbumItemBinding((ConstraintLayout) rootView, albumItemDuration,
          albumItemDurationImg, albumItemDwonloaded, albumItemListenNum, albumItemLoading,
          albumItemMore, albumItemName, albumItemNameTibet, albumItemNo, albumItemPlaying,
          albumItemProcess, albumItemReplynum, albumItemUpdate, bgLayout, progressBar);
    }
    // Converts the last ID tried into a package:id/entry name; for a missing progress_bar the
    // message ends with id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so when several are missing the
    // layout may need more than one change.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
