/*
 * Binds the activity_account_safe layout. inflate loads it, and bind resolves a RelativeLayout and
 * two TextViews under the LinearLayout root and stores them in final fields for the caller. bind
 * checks the views in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find, so it never returns a partly filled binding.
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

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlResetPwd;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textviewTibet;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlResetPwd, @NonNull TextView textview,
      @NonNull TextView textviewTibet) {
    this.rootView = rootView;
    this.rlResetPwd = rlResetPwd;
    this.textview = textview;
    this.textviewTibet = textviewTibet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, and its layout_ attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The next step dereferences parent, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run rl_reset_pwd, then textview, then textview_tibet. If the first two are both
    // absent, only rl_reset_pwd is reported, because the break fires at the first null.
    missingId: {
      id = R.id.rl_reset_pwd;
      RelativeLayout rlResetPwd = rootView.findViewById(id);
      if (rlResetPwd == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview_tibet;
      TextView textviewTibet = rootView.findViewById(id);
      if (textviewTibet == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind only accepts a root of that type; any other type throws
      // ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, rlResetPwd, textview,
          textviewTibet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
