/*
 * Binds the fragment_download_complete layout into one object with a final field per view. It
 * holds header rows, a MaterialButton, a LoadingFailedEmptyView, an OvalImageView cover, a
 * MyRecyclerView list and several text views under a LinearLayout root. Either inflate method
 * inflates the layout and passes its root to bind, and bind also accepts a root inflated
 * elsewhere. bind resolves nineteen views by ID in a fixed order and builds the instance only
 * after all succeed; otherwise it throws a NullPointerException that names the first missing ID.
 * The private constructor sets every field once, so they all refer to views in the one hierarchy
 * that getRoot returns.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.google.android.material.button.MaterialButton;

public final class FragmentDownloadCompleteBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind takes it from its argument, cast to LinearLayout, rather
   * than from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container is bound as its declared class. Assigning findViewById's generic result inserts
   * a checked cast, so a view of another class under the same ID throws a ClassCastException in
   * bind.
   */
  @NonNull
  public final LinearLayout albumDownloadAll;

  @NonNull
  public final ImageView albumDownloadStatus;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView delChoose;

  @NonNull
  public final TextView downCount;

  @NonNull
  public final MaterialButton downloadMore;

  @NonNull
  public final LoadingFailedEmptyView emptyLayout;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final RelativeLayout frameHeadDel;

  @NonNull
  public final LinearLayout frameHeadInfor;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final OvalImageView imgCover;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameTibet;

  /**
   * Typed as MyRecyclerView rather than a base class, so callers need no cast to use it.
   */
  @NonNull
  public final MyRecyclerView listView;

  @NonNull
  public final TextView orderTxt;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share the type
   * TextView, so the order here must match the call in bind; a swap would compile but would bind
   * the wrong views.
   */
  private FragmentDownloadCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumDownloadAll, @NonNull ImageView albumDownloadStatus,
      @NonNull TextView btnCancel, @NonNull TextView btnDel, @NonNull TextView delChoose,
      @NonNull TextView downCount, @NonNull MaterialButton downloadMore,
      @NonNull LoadingFailedEmptyView emptyLayout, @NonNull TextView fileCount,
      @NonNull RelativeLayout frameHeadDel, @NonNull LinearLayout frameHeadInfor,
      @NonNull ConstraintLayout headLayout, @NonNull OvalImageView imgCover,
      @NonNull TextView itemName, @NonNull TextView itemNameTibet, @NonNull MyRecyclerView listView,
      @NonNull TextView orderTxt, @NonNull RelativeLayout topView, @NonNull View vLine1) {
    this.rootView = rootView;
    this.albumDownloadAll = albumDownloadAll;
    this.albumDownloadStatus = albumDownloadStatus;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.delChoose = delChoose;
    this.downCount = downCount;
    this.downloadMore = downloadMore;
    this.emptyLayout = emptyLayout;
    this.fileCount = fileCount;
    this.frameHeadDel = frameHeadDel;
    this.frameHeadInfor = frameHeadInfor;
    this.headLayout = headLayout;
    this.imgCover = imgCover;
    this.itemName = itemName;
    this.itemNameTibet = itemNameTibet;
    this.listView = listView;
    this.orderTxt = orderTxt;
    this.topView = topView;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself. With true, the
    // inflater would return parent, and the cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.fragment_download_complete, parent, false);
    // Attaching by hand keeps the layout params made for parent. This needs a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCompleteBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block to report its ID.
    int id;
    // Worked case: if album_download_all resolves but album_download_status does not, the break
    // leaves id as R.id.album_download_status, and the remaining seventeen lookups never run.
    missingId: {
      id = R.id.album_download_all;
      LinearLayout albumDownloadAll = rootView.findViewById(id);
      if (albumDownloadAll == null) {
        break missingId;
      }

      id = R.id.album_download_status;
      ImageView albumDownloadStatus = rootView.findViewById(id);
      if (albumDownloadStatus == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      TextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.del_choose;
      TextView delChoose = rootView.findViewById(id);
      if (delChoose == null) {
        break missingId;
      }

      id = R.id.down_count;
      TextView downCount = rootView.findViewById(id);
      if (downCount == null) {
        break missingId;
      }

      id = R.id.download_more;
      MaterialButton downloadMore = rootView.findViewById(id);
      if (downloadMore == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LoadingFailedEmptyView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextView fileCount = rootView.findViewById(id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.frame_head_del;
      RelativeLayout frameHeadDel = rootView.findViewById(id);
      if (frameHeadDel == null) {
        break missingId;
      }

      id = R.id.frame_head_infor;
      LinearLayout frameHeadInfor = rootView.findViewById(id);
      if (frameHeadInfor == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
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

      id = R.id.listView;
      MyRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.order_txt;
      TextView orderTxt = rootView.findViewById(id);
      if (orderTxt == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view, so no field of the new instance is
      // null.
      return new FragmentDownloadCompleteBinding((LinearLayout) rootView, albumDownloadAll,
          albumDownloadStatus, btnCancel, btnDel, delChoose, downCount, downloadMore, emptyLayout,
          fileCount, frameHeadDel, frameHeadInfor, headLayout, imgCover, itemName, itemNameTibet,
          listView, orderTxt, topView, vLine1);
    }
    // id still holds the ID of the lookup that failed, so the message names exactly one view even
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
