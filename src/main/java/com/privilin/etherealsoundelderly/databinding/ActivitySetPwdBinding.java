/*
 * Binds the activity_set_pwd layout, whose LinearLayout root holds a button and two Material
 * text-input fields, each paired with its TextInputLayout wrapper. Inflation and binding form a
 * chain: inflate builds the tree, bind checks the five IDs one after another, and only when all
 * are present does it call the private constructor. A missing ID ends the chain with a
 * NullPointerException carrying that ID's resource name.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText etPwd1;

  @NonNull
  public final TextInputLayout etPwd1Layout;

  @NonNull
  public final TextInputEditText etPwd2;

  @NonNull
  public final TextInputLayout etPwd2Layout;

  /**
   * Fields are final and assigned only here, so a caller may keep the binding and reuse its views
   * for as long as the root view is in use.
   */
  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextInputEditText etPwd1, @NonNull TextInputLayout etPwd1Layout,
      @NonNull TextInputEditText etPwd2, @NonNull TextInputLayout etPwd2Layout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPwd1 = etPwd1;
    this.etPwd1Layout = etPwd1Layout;
    this.etPwd2 = etPwd2;
    this.etPwd2Layout = etPwd2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the layout root itself, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order. For a layout lacking both et_pwd1_layout and et_pwd2, the
      // error names et_pwd1_layout, because the block exits at the first null.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      TextInputEditText etPwd1 = rootView.findViewById(id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pwd1_layout;
      TextInputLayout etPwd1Layout = rootView.findViewById(id);
      if (etPwd1Layout == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      TextInputEditText etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.et_pwd2_layout;
      TextInputLayout etPwd2Layout = rootView.findViewById(id);
      if (etPwd2Layout == null) {
        break missingId;
      }

      return new ActivitySetPwdBinding((LinearLayout) rootView, btnOk, etPwd1, etPwd1Layout,
          etPwd2, etPwd2Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
