/*
 * Gives typed access to the item_broadcast_header layout: a ConstraintLayout root with two image
 * views, a horizontal RecyclerView, a ProgressBar, two text views and a VoisePlayingIcon. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also wrap a tree
 * inflated elsewhere. All seven children are required; bind checks them in declaration order and
 * throws NullPointerException naming the first absent ID, so no field of a returned binding is
 * null.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.VoisePlayingIcon;

@SuppressWarnings("all")
public final class ItemBroadcastHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLiveHistory;

  @NonNull
  public final ImageView ibtnPlay;

  @NonNull
  public final RecyclerView recyclerHor;

  /**
   * Like voiseIcon, a plain required child; bind only looks it up and changes none of its state.
   */
  @NonNull
  public final ProgressBar stateLoading;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoisePlayingIcon voiseIcon;

  private ItemBroadcastHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLiveHistory, @NonNull ImageView ibtnPlay,
      @NonNull RecyclerView recyclerHor, @NonNull ProgressBar stateLoading,
      @NonNull TextView tvProgram, @NonNull TextView tvTitle, @NonNull VoisePlayingIcon voiseIcon) {
    this.rootView = rootView;
    this.btnLiveHistory = btnLiveHistory;
    this.ibtnPlay = ibtnPlay;
    this.recyclerHor = recyclerHor;
    this.stateLoading = stateLoading;
    this.tvProgram = tvProgram;
    this.tvTitle = tvTitle;
    this.voiseIcon = voiseIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; with attachToParent true and a
    // null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_broadcast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break leaves id at the failing lookup; for example, a missing tv_program
    // lets the first four checks pass and the error names tv_program.
    missingId: {
      id = R.id.btn_live_history;
      ImageView btnLiveHistory = rootView.findViewById(id);
      if (btnLiveHistory == null) {
        break missingId;
      }

      id = R.id.ibtn_play;
      ImageView ibtnPlay = rootView.findViewById(id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.recyclerHor;
      RecyclerView recyclerHor = rootView.findViewById(id);
      if (recyclerHor == null) {
        break missingId;
      }

      id = R.id.state_loading;
      ProgressBar stateLoading = rootView.findViewById(id);
      if (stateLoading == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = rootView.findViewById(id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voise_icon;
      VoisePlayingIcon voiseIcon = rootView.findViewById(id);
      if (voiseIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemBroadcastHeaderBinding((ConstraintLayout) rootView, btnLiveHistory, ibtnPlay,
          recyclerHor, stateLoading, tvProgram, tvTitle, voiseIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
