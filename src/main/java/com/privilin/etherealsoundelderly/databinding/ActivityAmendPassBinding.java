/*
 * Binds the activity_amend_pass layout, whose NestedScrollView root holds a Button, three
 * TextInputEditText fields and seven TextViews, all exposed as public final references. The
 * inflate overloads load the layout and pass its root to bind. bind fetches the eleven children in
 * a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent ID. A caller therefore never receives a binding
 * with a null field.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAmendPassBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, and getRoot returns that type, so callers can use its scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView currentAccount;

  @NonNull
  public final Button doneBtn;

  /**
   * etNewPwd, etNewPwd2 and etOldPwd share the TextInputEditText type and sit next to each other
   * in the constructor. Their argument order in bind is therefore all that ties each field to its
   * own ID.
   */
  @NonNull
  public final TextInputEditText etNewPwd;

  @NonNull
  public final TextInputEditText etNewPwd2;

  @NonNull
  public final TextInputEditText etOldPwd;

  @NonNull
  public final TextView oldPsdTitle;

  @NonNull
  public final TextView psdFormat;

  @NonNull
  public final TextView psdFormatTibet;

  @NonNull
  public final TextView tvCurAccount;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvForgetPwdTibet;

  private ActivityAmendPassBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView currentAccount, @NonNull Button doneBtn, @NonNull TextInputEditText etNewPwd,
      @NonNull TextInputEditText etNewPwd2, @NonNull TextInputEditText etOldPwd,
      @NonNull TextView oldPsdTitle, @NonNull TextView psdFormat, @NonNull TextView psdFormatTibet,
      @NonNull TextView tvCurAccount, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvForgetPwdTibet) {
    this.rootView = rootView;
    this.currentAccount = currentAccount;
    this.doneBtn = doneBtn;
    this.etNewPwd = etNewPwd;
    this.etNewPwd2 = etNewPwd2;
    this.etOldPwd = etOldPwd;
    this.oldPsdTitle = oldPsdTitle;
    this.psdFormat = psdFormat;
    this.psdFormatTibet = psdFormatTibet;
    this.tvCurAccount = tvCurAccount;
    this.tvForgetPwd = tvForgetPwd;
    this.tvForgetPwdTibet = tvForgetPwdTibet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmendPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmendPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here. Attaching is done by hand below and
    // dereferences parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_amend_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmendPassBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If et_new_pwd2 is missing, the lookups for current_account, done_btn and et_new_pwd have
    // already succeeded. Their results are local to this block and are dropped when the break
    // jumps to the throw.
    missingId: {
      id = R.id.current_account;
      TextView currentAccount = rootView.findViewById(id);
      if (currentAccount == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      TextInputEditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd2;
      TextInputEditText etNewPwd2 = rootView.findViewById(id);
      if (etNewPwd2 == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      TextInputEditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.old_psd_title;
      TextView oldPsdTitle = rootView.findViewById(id);
      if (oldPsdTitle == null) {
        break missingId;
      }

      id = R.id.psd_format;
      TextView psdFormat = rootView.findViewById(id);
      if (psdFormat == null) {
        break missingId;
      }

      id = R.id.psd_format_tibet;
      TextView psdFormatTibet = rootView.findViewById(id);
      if (psdFormatTibet == null) {
        break missingId;
      }

      id = R.id.tv_cur_account;
      TextView tvCurAccount = rootView.findViewById(id);
      if (tvCurAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd_tibet;
      TextView tvForgetPwdTibet = rootView.findViewById(id);
      if (tvForgetPwdTibet == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast throws ClassCastException if bind
      // was given a root that is not a NestedScrollView.
      return new ActivityAmendPassBinding((NestedScrollView) rootView, currentAccount, doneBtn,
          etNewPwd, etNewPwd2, etOldPwd, oldPsdTitle, psdFormat, psdFormatTibet, tvCurAccount,
          tvForgetPwd, tvForgetPwdTibet);
    }
    // The message uses the resource name of the failed ID, so a missing tv_forget_pwd_tibet shows
    // up as a name ending in id/tv_forget_pwd_tibet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
