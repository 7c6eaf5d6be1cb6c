/*
 * Turns the activity_reset_password layout into a holder of typed view references under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which looks up
 * seven required views in a fixed order and stops at the first missing one. At that point it
 * throws a NullPointerException naming that view's resource. Every field is final and set once in
 * the private constructor, so a successfully bound instance holds non-null views for its whole
 * lifetime.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.MyRectangleView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindPassword;

  @NonNull
  public final ImageView findpasswordVerifyCode;

  @NonNull
  public final EditText resetPasswordCode;

  @NonNull
  public final MyRectangleView resetPasswordCommit;

  @NonNull
  public final TextView resetPasswordGetCode;

  @NonNull
  public final ImageView resetPasswordMiwen;

  @NonNull
  public final EditText resetPasswordPassword;

  /**
   * Reached only from bind, so each argument has already passed a null check.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bindPassword, @NonNull ImageView findpasswordVerifyCode,
      @NonNull EditText resetPasswordCode, @NonNull MyRectangleView resetPasswordCommit,
      @NonNull TextView resetPasswordGetCode, @NonNull ImageView resetPasswordMiwen,
      @NonNull EditText resetPasswordPassword) {
    this.rootView = rootView;
    this.bindPassword = bindPassword;
    this.findpasswordVerifyCode = findpasswordVerifyCode;
    this.resetPasswordCode = resetPasswordCode;
    this.resetPasswordCommit = resetPasswordCommit;
    this.resetPasswordGetCode = resetPasswordGetCode;
    this.resetPasswordMiwen = resetPasswordMiwen;
    this.resetPasswordPassword = resetPasswordPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root rather than the parent,
    // which is what bind needs for its LinearLayout cast; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID being searched. If reset_password_code were absent, id would equal
    // R.id.reset_password_code, and the lookups after it would never run.
    missingId: {
      id = R.id.bind_password;
      ImageView bindPassword = rootView.findViewById(id);
      if (bindPassword == null) {
        break missingId;
      }

      id = R.id.findpassword_verify_code;
      ImageView findpasswordVerifyCode = rootView.findViewById(id);
      if (findpasswordVerifyCode == null) {
        break missingId;
      }

      id = R.id.reset_password_code;
      EditText resetPasswordCode = rootView.findViewById(id);
      if (resetPasswordCode == null) {
        break missingId;
      }

      id = R.id.reset_password_commit;
      MyRectangleView resetPasswordCommit = rootView.findViewById(id);
      if (resetPasswordCommit == null) {
        break missingId;
      }

      id = R.id.reset_password_getCode;
      TextView resetPasswordGetCode = rootView.findViewById(id);
      if (resetPasswordGetCode == null) {
        break missingId;
      }

      id = R.id.reset_password_miwen;
      ImageView resetPasswordMiwen = rootView.findViewById(id);
      if (resetPasswordMiwen == null) {
        break missingId;
      }

      id = R.id.reset_password_password;
      EditText resetPasswordPassword = rootView.findViewById(id);
      if (resetPasswordPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other view type throws
      // ClassCastException once all lookups have succeeded.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, bindPassword,
          findpasswordVerifyCode, resetPasswordCode, resetPasswordCommit, resetPasswordGetCode,
          resetPasswordMiwen, resetPasswordPassword);
    }
    // getResourceName renders the integer ID in package:type/entry form, so the message ends in
    // something like id/reset_password_miwen rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
