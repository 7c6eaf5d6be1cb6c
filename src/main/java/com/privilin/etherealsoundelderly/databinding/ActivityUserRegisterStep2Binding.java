/*
 * Holds typed references to the seven required views of the activity_user_register_step2 layout,
 * together with its LinearLayout root. inflate builds the view tree unattached, adds it to a
 * parent only when asked, and passes it to bind. bind resolves each id in declared order and
 * throws on the first one that is absent, so an instance never lacks a view. Two fields are
 * AppCompatEditText, so callers read their input through the EditText API.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ActivityUserRegisterStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogin;

  @NonNull
  public final TextView permissionContent;

  @NonNull
  public final RelativeLayout re2;

  @NonNull
  public final AppCompatEditText rePhones;

  @NonNull
  public final TextView reg2Check;

  @NonNull
  public final AppCompatEditText reg2CheckNum;

  @NonNull
  public final TextView regStep2But;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityUserRegisterStep2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogin, @NonNull TextView permissionContent,
      @NonNull RelativeLayout re2, @NonNull AppCompatEditText rePhones, @NonNull TextView reg2Check,
      @NonNull AppCompatEditText reg2CheckNum, @NonNull TextView regStep2But) {
    this.rootView = rootView;
    this.appLogin = appLogin;
    this.permissionContent = permissionContent;
    this.re2 = re2;
    this.rePhones = rePhones;
    this.reg2Check = reg2Check;
    this.reg2CheckNum = reg2CheckNum;
    this.regStep2But = regStep2But;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and handed to bind;
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_user_register_step2, parent, false);
    // Because addView is called on parent, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterStep2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing entry; for
    // instance, if re_phones is absent, the message names re_phones, and reg2_check and the later
    // ids are never looked up.
    missingId: {
      id = R.id.app_login;
      ImageView appLogin = rootView.findViewById(id);
      if (appLogin == null) {
        break missingId;
      }

      id = R.id.permission_content;
      TextView permissionContent = rootView.findViewById(id);
      if (permissionContent == null) {
        break missingId;
      }

      id = R.id.re_2;
      RelativeLayout re2 = rootView.findViewById(id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re_phones;
      AppCompatEditText rePhones = rootView.findViewById(id);
      if (rePhones == null) {
        break missingId;
      }

      id = R.id.reg2_check;
      TextView reg2Check = rootView.findViewById(id);
      if (reg2Check == null) {
        break missingId;
      }

      id = R.id.reg2_check_num;
      AppCompatEditText reg2CheckNum = rootView.findViewById(id);
      if (reg2CheckNum == null) {
        break missingId;
      }

      id = R.id.reg_step2_but;
      TextView regStep2But = rootView.findViewById(id);
      if (regStep2But == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new ActivityUserRegisterStep2Binding((LinearLayout) rootView, appLogin,
          permissionContent, re2, rePhones, reg2Check, reg2CheckNum, regStep2But);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
