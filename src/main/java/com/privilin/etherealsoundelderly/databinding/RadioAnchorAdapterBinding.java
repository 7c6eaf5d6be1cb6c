/*
 * Binds the anchor adapter layout: a LinearLayout root with a RelativeLayout icon frame, an icon
 * image and name and description texts. inflate builds R.layout.radio_anchor_adapter and delegates
 * to bind. bind checks the four children in turn and constructs the binding only when every one is
 * present.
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
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class RadioAnchorAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frameIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private RadioAnchorAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frameIcon, @NonNull ImageView ivIcon, @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameIcon = frameIcon;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioAnchorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it layout params from a parent, so the caller must place
    // it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioAnchorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attachment happens solely through addView
    // below, which throws NullPointerException for a true flag with a null parent.
    View root = inflater.inflate(R.layout.radio_anchor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioAnchorAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is frame_icon, iv_icon, tv_des, tv_name. A missing frame_icon ends the block at once,
    // even if the icon inside it is also absent.
    missingId: {
      id = R.id.frame_icon;
      // findViewById searches the root and its descendants, so a nested iv_icon is found in the
      // next step whether or not it sits inside this frame.
      RelativeLayout frameIcon = rootView.findViewById(id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new RadioAnchorAdapterBinding((LinearLayout) rootView, frameIcon, ivIcon, tvDes,
          tvName);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
