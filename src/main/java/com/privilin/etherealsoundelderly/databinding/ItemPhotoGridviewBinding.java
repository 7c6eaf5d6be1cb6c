/*
 * Binds the item_photo_gridview layout, whose root is a CardView, to a binding that holds two
 * ImageView children: a grid image and a delete icon. The inflate overloads inflate the layout
 * detached, optionally add it to the parent, and call bind. bind checks both children in order and
 * throws an exception naming the first missing id.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ItemPhotoGridviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemGridaImage;

  @NonNull
  public final ImageView ivDelete;

  private ItemPhotoGridviewBinding(@NonNull CardView rootView, @NonNull ImageView itemGridaImage,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.itemGridaImage = itemGridaImage;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. Adding it to the parent is done separately.
    View root = inflater.inflate(R.layout.item_photo_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGridviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in a return, so only a break reaches the error path after it.
    missingId: {
      id = R.id.item_grida_image;
      ImageView itemGridaImage = rootView.findViewById(id);
      if (itemGridaImage == null) {
        break missingId;
      }

      // id is reassigned before the second lookup. If item_grida_image is present but iv_delete is
      // absent, the thrown message names iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Both children must be non-null by this point. A root that is not a CardView fails the cast
      // with ClassCastException.
      return new ItemPhotoGridviewBinding((CardView) rootView, itemGridaImage, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
