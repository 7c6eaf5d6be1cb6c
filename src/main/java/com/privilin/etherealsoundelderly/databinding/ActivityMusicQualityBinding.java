/*
 * Wraps the activity_music_quality layout, whose root is a RelativeLayout, with final fields for
 * its four required children. Both inflate overloads inflate the layout and delegate to bind. bind
 * finds each child by id in the order the fields are declared and builds the object only when none
 * are null. Otherwise it throws NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ActivityMusicQualityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llAlarmStopList;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView qualityTitle;

  @NonNull
  public final TextView tvClose;

  /**
   * Only bind calls this, after checking that every view is non-null.
   */
  private ActivityMusicQualityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llAlarmStopList, @NonNull LinearLayout llBottom,
      @NonNull TextView qualityTitle, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llAlarmStopList = llAlarmStopList;
    this.llBottom = llBottom;
    this.qualityTitle = qualityTitle;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, while attaching is left to the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicQualityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ll_alarm_stop_list;
      LinearLayoutCompat llAlarmStopList = rootView.findViewById(id);
      if (llAlarmStopList == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.quality_title;
      TextView qualityTitle = rootView.findViewById(id);
      if (qualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view exception.
      return new ActivityMusicQualityBinding((RelativeLayout) rootView, llAlarmStopList, llBottom,
          qualityTitle, tvClose);
    }
    // id names whichever lookup failed first; for example, it is R.id.quality_title when
    // ll_alarm_stop_list and ll_bottom were found but quality_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
