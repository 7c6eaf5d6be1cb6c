/*
 * Binds the select_img_dialog layout, a RelativeLayout root holding two TextViews and a
 * LinearLayout, so callers can reach them through fields instead of repeated id lookups. inflate
 * creates the view tree and always passes it to bind. bind checks each id in turn and throws on
 * the first one it does not find.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class SelectImgDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView photoAlbumLly;

  @NonNull
  public final LinearLayout selectCancelLly;

  @NonNull
  public final TextView takePhotoLly;

  private SelectImgDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView photoAlbumLly, @NonNull LinearLayout selectCancelLly,
      @NonNull TextView takePhotoLly) {
    this.rootView = rootView;
    this.photoAlbumLly = photoAlbumLly;
    this.selectCancelLly = selectCancelLly;
    this.takePhotoLly = takePhotoLly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params without adding the root.
    // The following addView does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.select_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImgDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, photo_album_lly, then select_cancel_lly, then
      // take_photo_lly. If two are missing, only the earlier one is named in the exception.
      id = R.id.photo_album_lly;
      // findViewById is generic, so a view with this id but a class other than TextView fails the
      // assignment with a ClassCastException rather than returning null.
      TextView photoAlbumLly = rootView.findViewById(id);
      if (photoAlbumLly == null) {
        break missingId;
      }

      id = R.id.select_cancel_lly;
      LinearLayout selectCancelLly = rootView.findViewById(id);
      if (selectCancelLly == null) {
        break missingId;
      }

      id = R.id.take_photo_lly;
      TextView takePhotoLly = rootView.findViewById(id);
      if (takePhotoLly == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast fails after all three
      // lookups have succeeded.
      return new SelectImgDialogBinding((RelativeLayout) rootView, photoAlbumLly, selectCancelLly,
          takePhotoLly);
    }
    // The message carries the full resource name, in package:id/entry form, of the id held when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
