/*
 * Binds the activity_song_list layout: a RelativeLayout root containing a RecyclerView, a
 * PtrClassicFrameLayout, a LinearLayout and three text or image controls. Either inflate overload
 * builds the tree and hands it to bind. bind checks six IDs in order and constructs the holder
 * only when none is missing; otherwise it throws a NullPointerException naming the first absent
 * ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ActivitySongListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final LinearLayout songListButtom;

  @NonNull
  public final TextView songListClose;

  @NonNull
  public final TextView tvPlayMode;

  /**
   * Despite the tv prefix, this field is an ImageView, so the layout element with this ID must be
   * one for bind to succeed.
   */
  @NonNull
  public final ImageView tvSort;

  /**
   * Called only from bind, with the six checked views and the root cast to RelativeLayout.
   */
  private ActivitySongListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull PtrClassicFrameLayout ptrFrameLayout,
      @NonNull LinearLayout songListButtom, @NonNull TextView songListClose,
      @NonNull TextView tvPlayMode, @NonNull ImageView tvSort) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.songListButtom = songListButtom;
    this.songListClose = songListClose;
    this.tvPlayMode = tvPlayMode;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root itself, which bind needs for its
    // cast; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The typed assignment also checks the class: an element with this ID that is not a
      // PtrClassicFrameLayout throws ClassCastException instead of reaching the null check.
      id = R.id.ptr_frame_layout;
      PtrClassicFrameLayout ptrFrameLayout = rootView.findViewById(id);
      if (ptrFrameLayout == null) {
        break missingId;
      }

      id = R.id.song_list_buttom;
      LinearLayout songListButtom = rootView.findViewById(id);
      if (songListButtom == null) {
        break missingId;
      }

      id = R.id.song_list_close;
      TextView songListClose = rootView.findViewById(id);
      if (songListClose == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = rootView.findViewById(id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      ImageView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // All six lookups have passed at this point, so every public field of the new binding is
      // non-null.
      return new ActivitySongListBinding((RelativeLayout) rootView, mRecyclerView, ptrFrameLayout,
          songListButtom, songListClose, tvPlayMode, tvSort);
    }
    // Reached only through break, with id holding the lookup that returned null, for example
    // R.id.tv_sort if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
