/*
 * Binds the activity_alarm_stop layout, whose RelativeLayout root holds two LinearLayouts and a
 * TextView that callers reach through public final fields. Both inflate overloads lead into bind,
 * which finds each child by ID in turn. bind either builds the binding with all three views or
 * throws a NullPointerException carrying the resource name of the first missing one.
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

public final class ActivityAlarmStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAlarmStopList;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvClose;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private ActivityAlarmStopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAlarmStopList, @NonNull LinearLayout llBottom,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llAlarmStopList = llAlarmStopList;
    this.llBottom = llBottom;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmStopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned attached to nothing and without layout params built
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. Attaching happens next through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmStopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If only tv_close is missing, the two LinearLayouts found first are local to this block and
    // are dropped, and the exception names tv_close.
    missingId: {
      id = R.id.ll_alarm_stop_list;
      LinearLayout llAlarmStopList = rootView.findViewById(id);
      if (llAlarmStopList == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; bind given another view type throws
      // ClassCastException here.
      return new ActivityAlarmStopBinding((RelativeLayout) rootView, llAlarmStopList, llBottom,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
