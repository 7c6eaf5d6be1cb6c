/*
 * Binds the activity_login_sms layout, whose root is a NestedScrollView, to nineteen typed child
 * views: images, text views, two AppCompatEditText inputs, two TextInputLayouts and two plain
 * Views. Both inflate overloads build the tree from R.layout.activity_login_sms and pass it to
 * bind. bind looks up every ID in a fixed order and stops at the first one absent, throwing
 * NullPointerException with that view's resource name. Only a full set of lookups reaches the
 * private constructor, so every public field of a returned binding refers to a view in this root's
 * subtree.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and assigned once, so the binding keeps pointing at the same views for its
 * lifetime.
 */
public final class ActivityLoginSmsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView appLogin;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final ImageView imgClear;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast by the caller; rightLine
   * is the same.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginForgetTxt;

  @NonNull
  public final AppCompatEditText loginPasswordEdit;

  @NonNull
  public final TextView loginPro;

  @NonNull
  public final TextView loginProTibet;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView loginSina;

  @NonNull
  public final AppCompatEditText loginUserEdit;

  @NonNull
  public final ImageView loginWeiXin;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginPwdTibet;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextInputLayout userInputLayout;

  /**
   * Assigns the nineteen views plus the root as bind found them; no validation happens here,
   * because bind has already rejected any null.
   */
  private ActivityLoginSmsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView appLogin,
      @NonNull TextInputLayout codeLayout, @NonNull ImageView imgClear, @NonNull View leftLine,
      @NonNull TextView loginBtn, @NonNull TextView loginForgetTxt,
      @NonNull AppCompatEditText loginPasswordEdit, @NonNull TextView loginPro,
      @NonNull TextView loginProTibet, @NonNull ImageView loginQq, @NonNull ImageView loginSina,
      @NonNull AppCompatEditText loginUserEdit, @NonNull ImageView loginWeiXin,
      @NonNull TextView otherLoginText, @NonNull View rightLine, @NonNull TextView tvLoginPwd,
      @NonNull TextView tvLoginPwdTibet, @NonNull TextView tvSend,
      @NonNull TextInputLayout userInputLayout) {
    this.rootView = rootView;
    this.appLogin = appLogin;
    this.codeLayout = codeLayout;
    this.imgClear = imgClear;
    this.leftLine = leftLine;
    this.loginBtn = loginBtn;
    this.loginForgetTxt = loginForgetTxt;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginPro = loginPro;
    this.loginProTibet = loginProTibet;
    this.loginQq = loginQq;
    this.loginSina = loginSina;
    this.loginUserEdit = loginUserEdit;
    this.loginWeiXin = loginWeiXin;
    this.otherLoginText = otherLoginText;
    this.rightLine = rightLine;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginPwdTibet = tvLoginPwdTibet;
    this.tvSend = tvSend;
    this.userInputLayout = userInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes layout params; attaching
    // is the separate addView step below.
    View root = inflater.inflate(R.layout.activity_login_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing view the exception comes after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSmsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Order matters for the error: if app_login is found but code_layout is not, id stays at
    // R.id.code_layout and only that name is reported, even when later views are also absent.
    missingId: {
      id = R.id.app_login;
      // findViewById searches rootView and all its descendants, so the views may be nested at any
      // depth.
      ImageView appLogin = rootView.findViewById(id);
      if (appLogin == null) {
        break missingId;
      }

      id = R.id.code_layout;
      TextInputLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.left_line;
      // Found as a plain View, so this check only requires that some view with this ID exists,
      // whatever its class.
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_forget_txt;
      TextView loginForgetTxt = rootView.findViewById(id);
      if (loginForgetTxt == null) {
        break missingId;
      }

      id = R.id.login_password_edit;
      AppCompatEditText loginPasswordEdit = rootView.findViewById(id);
      if (loginPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_pro;
      TextView loginPro = rootView.findViewById(id);
      if (loginPro == null) {
        break missingId;
      }

      id = R.id.login_pro_tibet;
      TextView loginProTibet = rootView.findViewById(id);
      if (loginProTibet == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_sina;
      ImageView loginSina = rootView.findViewById(id);
      if (loginSina == null) {
        break missingId;
      }

      id = R.id.login_user_edit;
      AppCompatEditText loginUserEdit = rootView.findViewById(id);
      if (loginUserEdit == null) {
        break missingId;
      }

      id = R.id.login_weiXin;
      ImageView loginWeiXin = rootView.findViewById(id);
      if (loginWeiXin == null) {
        break missingId;
      }

      id = R.id.other_login_text;
      TextView otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView tvLoginPwd = rootView.findViewById(id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_tibet;
      TextView tvLoginPwdTibet = rootView.findViewById(id);
      if (tvLoginPwdTibet == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.user_input_layout;
      TextInputLayout userInputLayout = rootView.findViewById(id);
      if (userInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new ActivityLoginSmsBinding((NestedScrollView) rootView, appLogin, codeLayout,
          imgClear, leftLine, loginBtn, loginForgetTxt, loginPasswordEdit, loginPro, loginProTibet,
          loginQq, loginSina, loginUserEdit, loginWeiXin, otherLoginText, rightLine, tvLoginPwd,
          tvLoginPwdTibet, tvSend, userInputLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
