/*
 * Binds the album_download layout's views to typed fields, including a PtrClassicFrameLayout from
 * the in.srain pull-to-refresh library and a RecyclerView list. Control runs from inflate, which
 * creates the view tree from the layout, to bind, which finds each required child in a fixed order
 * and builds the instance through the private constructor. Twelve children are looked up and the
 * root is cast to ConstraintLayout. The fields are public and final, so callers read the views
 * straight off the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class AlbumDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumActivityCount;

  @NonNull
  public final LinearLayout albumDownloadAll;

  @NonNull
  public final TextView albumDownloadDownload;

  @NonNull
  public final RecyclerView albumDownloadList;

  @NonNull
  public final ImageView albumDownloadStatus;

  @NonNull
  public final TextView chooseItem;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final LinearLayout frameLayout;

  /**
   * Typed as plain View, so whatever view class the layout uses for line_foot is accepted.
   */
  @NonNull
  public final View lineFoot;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final TextView selectItemSize;

  @NonNull
  public final ImageView selectMoreIcon;

  private AlbumDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumActivityCount, @NonNull LinearLayout albumDownloadAll,
      @NonNull TextView albumDownloadDownload, @NonNull RecyclerView albumDownloadList,
      @NonNull ImageView albumDownloadStatus, @NonNull TextView chooseItem,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull LinearLayout frameLayout,
      @NonNull View lineFoot, @NonNull PtrClassicFrameLayout ptrFrameLayout,
      @NonNull TextView selectItemSize, @NonNull ImageView selectMoreIcon) {
    this.rootView = rootView;
    this.albumActivityCount = albumActivityCount;
    this.albumDownloadAll = albumDownloadAll;
    this.albumDownloadDownload = albumDownloadDownload;
    this.albumDownloadList = albumDownloadList;
    this.albumDownloadStatus = albumDownloadStatus;
    this.chooseItem = chooseItem;
    this.emptyLayout = emptyLayout;
    this.frameLayout = frameLayout;
    this.lineFoot = lineFoot;
    this.ptrFrameLayout = ptrFrameLayout;
    this.selectItemSize = selectItemSize;
    this.selectMoreIcon = selectMoreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent; the caller must add it
    // to a container before it appears on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.album_download, parent, false);
    // The parent must be non-null here; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; only the
    // return inside it skips that code.
    missingId: {
      id = R.id.album_activity_count;
      // findViewById is generic, so each local's declared type acts as an unchecked cast that
      // throws ClassCastException if the view with that ID is of another class.
      TextView albumActivityCount = rootView.findViewById(id);
      if (albumActivityCount == null) {
        break missingId;
      }

      id = R.id.album_download_all;
      LinearLayout albumDownloadAll = rootView.findViewById(id);
      if (albumDownloadAll == null) {
        break missingId;
      }

      id = R.id.album_download_download;
      TextView albumDownloadDownload = rootView.findViewById(id);
      if (albumDownloadDownload == null) {
        break missingId;
      }

      id = R.id.album_download_list;
      RecyclerView albumDownloadList = rootView.findViewById(id);
      if (albumDownloadList == null) {
        break missingId;
      }

      id = R.id.album_download_status;
      ImageView albumDownloadStatus = rootView.findViewById(id);
      if (albumDownloadStatus == null) {
        break missingId;
      }

      id = R.id.choose_item;
      TextView chooseItem = rootView.findViewById(id);
      if (chooseItem == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line_foot;
      View lineFoot = rootView.findViewById(id);
      if (lineFoot == null) {
        break missingId;
      }

      id = R.id.ptr_frame_layout;
      // Resolved through the same lookup as the framework views; the layout must declare this ID
      // on a PtrClassicFrameLayout or a subclass.
      PtrClassicFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.select_item_size;
      TextView selectItemSize = rootView.findViewById(id);
      if (selectItemSize == null) {
        break missingId;
      }

      id = R.id.select_more_icon;
      ImageView selectMoreIcon = rootView.findViewById(id);
      if (selectMoreIcon == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views, which keeps the
      // @NonNull promise on every field.
      return new AlbumDownloadBinding((ConstraintLayout) rootView, albumActivityCount,
          albumDownloadAll, albumDownloadDownload, albumDownloadList, albumDownloadStatus,
          chooseItem, emptyLayout, frameLayout, lineFoot, ptrFrameLayout, selectItemSize,
          selectMoreIcon);
    }
    // For a missing select_more_icon, id holds R.id.select_more_icon, and getResourceName yields a
    // package:id/select_more_icon name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as NullPointerException, so callers that catch exceptions from
    // bind must handle this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
