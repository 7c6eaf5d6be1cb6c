/*
 * Holds typed references to the five required views of the activity_user_register_step4 layout,
 * whose root must be a LinearLayout. Instances are made only by bind, which is called directly or
 * from inflate. bind checks the ids in declared order and throws NullPointerException naming the
 * first one that is absent. reg4Password is a TextInputEditText and psdInputLayout is a
 * TextInputLayout, both from the Material library, and they are held as separate fields.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUserRegisterStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogin;

  @NonNull
  public final TextInputLayout psdInputLayout;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final TextInputEditText reg4Password;

  @NonNull
  public final TextView regStep4But;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ActivityUserRegisterStep4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogin, @NonNull TextInputLayout psdInputLayout,
      @NonNull RelativeLayout re1, @NonNull TextInputEditText reg4Password,
      @NonNull TextView regStep4But) {
    this.rootView = rootView;
    this.appLogin = appLogin;
    this.psdInputLayout = psdInputLayout;
    this.re1 = re1;
    this.reg4Password = reg4Password;
    this.regStep4But = regStep4But;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind casts to
    // LinearLayout; a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_register_step4, parent, false);
    // Because addView is called on parent, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterStep4Binding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and leaves id holding the first id not
    // found; for example, a missing re_1 ends the checks before reg4_password.
    missingId: {
      id = R.id.app_login;
      ImageView appLogin = rootView.findViewById(id);
      if (appLogin == null) {
        break missingId;
      }

      id = R.id.psd_input_layout;
      TextInputLayout psdInputLayout = rootView.findViewById(id);
      if (psdInputLayout == null) {
        break missingId;
      }

      id = R.id.re_1;
      RelativeLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.reg4_password;
      TextInputEditText reg4Password = rootView.findViewById(id);
      if (reg4Password == null) {
        break missingId;
      }

      id = R.id.reg_step4_but;
      TextView regStep4But = rootView.findViewById(id);
      if (regStep4But == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityUserRegisterStep4Binding((LinearLayout) rootView, appLogin,
          psdInputLayout, re1, reg4Password, regStep4But);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
