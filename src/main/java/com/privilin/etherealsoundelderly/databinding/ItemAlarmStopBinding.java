package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

/**
 * A view binding class for the layout resource {@code item_alarm_stop.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class ItemAlarmStopBinding implements ViewBinding {
  /**
   * All four views are looked up under rootView, and the binding exists only if every one is
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTibet;

  private ItemAlarmStopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivC,
      @NonNull TextView tvClock, @NonNull TextView tvTitle, @NonNull TextView tvTitleTibet) {
    this.rootView = rootView;
    this.ivC = ivC;
    this.tvClock = tvClock;
    this.tvTitle = tvTitle;
    this.tvTitleTibet = tvTitleTibet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, and attached to parent only below when requested.
    View root = inflater.inflate(R.layout.item_alarm_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmStopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // iv_c is checked first, so it is reported whenever it is absent, whatever else is missing.
      id = R.id.iv_c;
      ImageView ivC = rootView.findViewById(id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tibet;
      TextView tvTitleTibet = rootView.findViewById(id);
      if (tvTitleTibet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAlarmStopBinding((ConstraintLayout) rootView, ivC, tvClock, tvTitle,
          tvTitleTibet);
    }
    // id holds the last assigned lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
