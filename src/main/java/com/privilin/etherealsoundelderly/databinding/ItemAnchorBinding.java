package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

@SuppressWarnings("all")
public final class ItemAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final TextView choiceTitleTxt;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final TextView tvAnchorDes;

  @NonNull
  public final TextView tvFocusCount;

  @NonNull
  public final TextView tvTitle;

  private ItemAnchorBinding(@NonNull LinearLayout rootView, @NonNull Button btnFocus,
      @NonNull TextView choiceTitleTxt, @NonNull ImageView ivSmallLogo,
      @NonNull TextView tvAnchorDes, @NonNull TextView tvFocusCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.choiceTitleTxt = choiceTitleTxt;
    this.ivSmallLogo = ivSmallLogo;
    this.tvAnchorDes = tvAnchorDes;
    this.tvFocusCount = tvFocusCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build the root's layout
    // params from the parent; adding it is done separately on the next lines.
    View root = inflater.inflate(R.layout.item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed; for example, if iv_small_logo is absent,
    // the first two checks pass and the message names iv_small_logo.
    missingId: {
      id = R.id.btn_focus;
      Button btnFocus = rootView.findViewById(id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.choice_title_txt;
      TextView choiceTitleTxt = rootView.findViewById(id);
      if (choiceTitleTxt == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      ImageView ivSmallLogo = rootView.findViewById(id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.tv_anchor_des;
      TextView tvAnchorDes = rootView.findViewById(id);
      if (tvAnchorDes == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      TextView tvFocusCount = rootView.findViewById(id);
      if (tvFocusCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all six children were found.
      return new ItemAnchorBinding((LinearLayout) rootView, btnFocus, choiceTitleTxt, ivSmallLogo,
          tvAnchorDes, tvFocusCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
