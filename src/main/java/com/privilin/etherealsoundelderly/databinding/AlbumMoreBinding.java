/*
 * Holds typed references to the views of the album_more_ layout so callers reach them as fields
 * instead of repeating lookups. A caller can inflate the layout through either inflate method,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up
 * eight child views by id in a fixed order. It builds the instance only when every one of them is
 * present, and otherwise throws before any object exists. getRoot returns the RelativeLayout that
 * was passed to bind.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class AlbumMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumMoreButtom;

  @NonNull
  public final RelativeLayout albumMoreDownloadLayout;

  @NonNull
  public final ProgressBar albumMoreDownloadProgress;

  @NonNull
  public final TextView albumMoreDownloadText;

  @NonNull
  public final TextView albumMoreShareLayout;

  @NonNull
  public final TextView albumMoreSize;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final LinearLayout frameLayout;

  private AlbumMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout albumMoreButtom, @NonNull RelativeLayout albumMoreDownloadLayout,
      @NonNull ProgressBar albumMoreDownloadProgress, @NonNull TextView albumMoreDownloadText,
      @NonNull TextView albumMoreShareLayout, @NonNull TextView albumMoreSize,
      @NonNull TextView closeBtn, @NonNull LinearLayout frameLayout) {
    this.rootView = rootView;
    this.albumMoreButtom = albumMoreButtom;
    this.albumMoreDownloadLayout = albumMoreDownloadLayout;
    this.albumMoreDownloadProgress = albumMoreDownloadProgress;
    this.albumMoreDownloadText = albumMoreDownloadText;
    this.albumMoreShareLayout = albumMoreShareLayout;
    this.albumMoreSize = albumMoreSize;
    this.closeBtn = closeBtn;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching is left to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.album_more_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id names the
    // first view that was missing in the order below.
    missingId: {
      id = R.id.album_more_buttom;
      LinearLayout albumMoreButtom = rootView.findViewById(id);
      if (albumMoreButtom == null) {
        break missingId;
      }

      id = R.id.album_more_download_layout;
      RelativeLayout albumMoreDownloadLayout = rootView.findViewById(id);
      if (albumMoreDownloadLayout == null) {
        break missingId;
      }

      id = R.id.album_more_download_progress;
      ProgressBar albumMoreDownloadProgress = rootView.findViewById(id);
      if (albumMoreDownloadProgress == null) {
        break missingId;
      }

      id = R.id.album_more_download_text;
      TextView albumMoreDownloadText = rootView.findViewById(id);
      if (albumMoreDownloadText == null) {
        break missingId;
      }

      id = R.id.album_more_share_layout;
      TextView albumMoreShareLayout = rootView.findViewById(id);
      if (albumMoreShareLayout == null) {
        break missingId;
      }

      id = R.id.album_more_size;
      TextView albumMoreSize = rootView.findViewById(id);
      if (albumMoreSize == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      return new AlbumMoreBinding((RelativeLayout) rootView, albumMoreButtom,
          albumMoreDownloadLayout, albumMoreDownloadProgress, albumMoreDownloadText,
          albumMoreShareLayout, albumMoreSize, closeBtn, frameLayout);
    }
    // Example: if album_more_buttom and album_more_download_layout are found but
    // album_more_download_progress is not, id still holds that third id and the message ends with
    // a name of the form package:id/album_more_download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
