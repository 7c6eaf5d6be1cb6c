/*
 * Holds typed references to the views of the test_item_download layout, so callers do not have to
 * look up ids again. A caller either calls inflate, which inflates the layout and passes its root
 * to bind, or calls bind directly on a view already inflated from that layout. bind finds all
 * seventeen child views by id in a fixed order, and the private constructor stores them in final
 * fields together with the root. The first id that cannot be found stops the lookup with an
 * exception naming that id, so a partly filled binding is never returned.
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
import com.privilin.etherealsoundelderly.ui.view.AdCircleProgress;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class TestItemDownloadBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumDownloadItemStatus;

  @NonNull
  public final TextView albumTxt;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout downStatusLayout;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final OvalImageView img;

  @NonNull
  public final ImageView imgPublishOver;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView nameTxtTibet;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playTimer;

  @NonNull
  public final AdCircleProgress progressBar;

  @NonNull
  public final ImageView sizeIcon;

  @NonNull
  public final TextView sizeTxt;

  @NonNull
  public final TextView stateTxt;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final View vLine1;

  private TestItemDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumDownloadItemStatus, @NonNull TextView albumTxt,
      @NonNull ImageView deleteImg, @NonNull LinearLayout downStatusLayout,
      @NonNull TextView durationTxt, @NonNull OvalImageView img, @NonNull ImageView imgPublishOver,
      @NonNull TextView nameTxt, @NonNull TextView nameTxtTibet, @NonNull ImageView playBtn,
      @NonNull TextView playTimer, @NonNull AdCircleProgress progressBar,
      @NonNull ImageView sizeIcon, @NonNull TextView sizeTxt, @NonNull TextView stateTxt,
      @NonNull ImageView timeIcon, @NonNull View vLine1) {
    this.rootView = rootView;
    this.albumDownloadItemStatus = albumDownloadItemStatus;
    this.albumTxt = albumTxt;
    this.deleteImg = deleteImg;
    this.downStatusLayout = downStatusLayout;
    this.durationTxt = durationTxt;
    this.img = img;
    this.imgPublishOver = imgPublishOver;
    this.nameTxt = nameTxt;
    this.nameTxtTibet = nameTxtTibet;
    this.playBtn = playBtn;
    this.playTimer = playTimer;
    this.progressBar = progressBar;
    this.sizeIcon = sizeIcon;
    this.sizeTxt = sizeTxt;
    this.stateTxt = stateTxt;
    this.timeIcon = timeIcon;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the XML root are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static TestItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent only supplies layout params; the add happens
    // below. This also means bind gets the layout's own root instead of the parent, which is what
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.test_item_download, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemDownloadBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the error message below uses.
    int id;
    // Each lookup breaks out of this block on a null result, so reaching the return means every
    // view was found; findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.album_download_item_status;
      ImageView albumDownloadItemStatus = rootView.findViewById(id);
      if (albumDownloadItemStatus == null) {
        break missingId;
      }

      id = R.id.album_txt;
      TextView albumTxt = rootView.findViewById(id);
      if (albumTxt == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.down_status_layout;
      LinearLayout downStatusLayout = rootView.findViewById(id);
      if (downStatusLayout == null) {
        break missingId;
      }

      id = R.id.duration_txt;
      TextView durationTxt = rootView.findViewById(id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.img;
      OvalImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_publish_over;
      ImageView imgPublishOver = rootView.findViewById(id);
      if (imgPublishOver == null) {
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

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_timer;
      TextView playTimer = rootView.findViewById(id);
      if (playTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AdCircleProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.size_icon;
      ImageView sizeIcon = rootView.findViewById(id);
      if (sizeIcon == null) {
        break missingId;
      }

      id = R.id.size_txt;
      TextView sizeTxt = rootView.findViewById(id);
      if (sizeTxt == null) {
        break missingId;
      }

      id = R.id.state_txt;
      TextView stateTxt = rootView.findViewById(id);
      if (stateTxt == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new TestItemDownloadBinding((ConstraintLayout) rootView, albumDownloadItemStatus,
          albumTxt, deleteImg, downStatusLayout, durationTxt, img, imgPublishOver, nameTxt,
          nameTxtTibet, playBtn, playTimer, progressBar, sizeIcon, sizeTxt, stateTxt, timeIcon,
          vLine1);
    }
    // Reached only through a break. For example, if delete_img is absent, the lookups of
    // album_download_item_status and album_txt succeed, id is left as R.id.delete_img, and
    // getResourceName turns it into the qualified package:id/delete_img form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
