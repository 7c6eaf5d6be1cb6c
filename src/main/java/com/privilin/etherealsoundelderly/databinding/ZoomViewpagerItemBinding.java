/*
 * Gives typed access to the views of the zoom_viewpager_item layout: inflate creates the root and
 * hands it to bind, which finds five child views by id in order and stores them in final fields
 * with the root. cLayout is not looked up by id; it is the root view itself, so cLayout and
 * getRoot return the same object. A missing id stops the lookup and throws an exception naming
 * that id.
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
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ZoomViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by casting the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final OvalImageView ivRadioImgurl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView tvRadioLiveState;

  @NonNull
  public final TextView tvRadioName;

  @NonNull
  public final TextView tvTimeDur;

  private ZoomViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull OvalImageView ivRadioImgurl,
      @NonNull LinearLayout llBottom, @NonNull ImageView tvRadioLiveState,
      @NonNull TextView tvRadioName, @NonNull TextView tvTimeDur) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivRadioImgurl = ivRadioImgurl;
    this.llBottom = llBottom;
    this.tvRadioLiveState = tvRadioLiveState;
    this.tvRadioName = tvRadioName;
    this.tvTimeDur = tvTimeDur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind always gets the inflated layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zoom_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id lookup
      // has run.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.iv_radio_imgurl;
      OvalImageView ivRadioImgurl = rootView.findViewById(id);
      if (ivRadioImgurl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_radio_live_state;
      ImageView tvRadioLiveState = rootView.findViewById(id);
      if (tvRadioLiveState == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = rootView.findViewById(id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.tv_time_dur;
      TextView tvTimeDur = rootView.findViewById(id);
      if (tvTimeDur == null) {
        break missingId;
      }

      return new ZoomViewpagerItemBinding((ConstraintLayout) rootView, cLayout, ivRadioImgurl,
          llBottom, tvRadioLiveState, tvRadioName, tvTimeDur);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if
    // tv_radio_name is missing, the three earlier views are found and the message names
    // tv_radio_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
