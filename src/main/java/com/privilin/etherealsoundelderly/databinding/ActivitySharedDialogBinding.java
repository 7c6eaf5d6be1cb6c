/*
 * Exposes the views of the activity_shared_dialog layout under a ConstraintLayout root: a plain
 * View, an AdCircleProgress and ten TextViews. inflate creates the tree and passes it to bind,
 * which resolves all twelve IDs in turn before building the holder. The binding holds references
 * only; callers attach listeners and state to the public fields. An absent ID surfaces as a
 * NullPointerException at bind time rather than later.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.AdCircleProgress;

public final class ActivitySharedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView downloadTxt;

  @NonNull
  public final TextView flLink;

  @NonNull
  public final TextView flQq;

  @NonNull
  public final TextView flQqZ;

  @NonNull
  public final TextView flSina;

  @NonNull
  public final TextView flWx;

  @NonNull
  public final TextView flWxZ;

  /**
   * Typed as the custom AdCircleProgress, so the element behind progress_bar must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AdCircleProgress progressBar;

  @NonNull
  public final TextView shareTo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView viewAlbum;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivitySharedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView downloadTxt, @NonNull TextView flLink,
      @NonNull TextView flQq, @NonNull TextView flQqZ, @NonNull TextView flSina,
      @NonNull TextView flWx, @NonNull TextView flWxZ, @NonNull AdCircleProgress progressBar,
      @NonNull TextView shareTo, @NonNull TextView tvClose, @NonNull TextView viewAlbum) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.downloadTxt = downloadTxt;
    this.flLink = flLink;
    this.flQq = flQq;
    this.flQqZ = flQqZ;
    this.flSina = flSina;
    this.flWx = flWx;
    this.flWxZ = flWxZ;
    this.progressBar = progressBar;
    this.shareTo = shareTo;
    this.tvClose = tvClose;
    this.viewAlbum = viewAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, producing a detached root whose XML layout params
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent keeps the ConstraintLayout cast in bind
    // valid; the parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_shared_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups share one error exit, and whichever returns null first leaves its ID in id.
    // For example, a missing fl_sina stops the scan before fl_wx, fl_wx_z and the rest are tried.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.download_txt;
      TextView downloadTxt = rootView.findViewById(id);
      if (downloadTxt == null) {
        break missingId;
      }

      id = R.id.fl_link;
      TextView flLink = rootView.findViewById(id);
      if (flLink == null) {
        break missingId;
      }

      id = R.id.fl_qq;
      TextView flQq = rootView.findViewById(id);
      if (flQq == null) {
        break missingId;
      }

      id = R.id.fl_qq_z;
      TextView flQqZ = rootView.findViewById(id);
      if (flQqZ == null) {
        break missingId;
      }

      id = R.id.fl_sina;
      TextView flSina = rootView.findViewById(id);
      if (flSina == null) {
        break missingId;
      }

      id = R.id.fl_wx;
      TextView flWx = rootView.findViewById(id);
      if (flWx == null) {
        break missingId;
      }

      id = R.id.fl_wx_z;
      TextView flWxZ = rootView.findViewById(id);
      if (flWxZ == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AdCircleProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_to;
      TextView shareTo = rootView.findViewById(id);
      if (shareTo == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_album;
      TextView viewAlbum = rootView.findViewById(id);
      if (viewAlbum == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new ActivitySharedDialogBinding((ConstraintLayout) rootView, bottomLine, downloadTxt,
          flLink, flQq, flQqZ, flSina, flWx, flWxZ, progressBar, shareTo, tvClose, viewAlbum);
    }
    // Builds the message from the resource name of the ID that failed, so the exception points at
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
