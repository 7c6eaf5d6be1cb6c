/*
 * Runs the last registration step, taking the phone and verification code from intent extras and
 * collecting a password. The submit button starts disabled and turns on while the password field
 * is non-empty. tryReg checks the trimmed length before goToRegister calls register, which also
 * sends the "code" extra. After registration succeeds, login goes through UserManager with the
 * same trimmed password, and the result comes back as a LoginEvent through the EventBus
 * subscriber. The screen closes only on a successful login.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityUserRegisterStep4Binding;
import com.privilin.etherealsoundelderly.event.LoginEvent;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.InputMethodUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.DialogUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 注册4步骤
 */
@LayoutId(R.layout.activity_user_register_step4)
public class UserRegisterStep4Activity extends BaseActivity<ActivityUserRegisterStep4Binding> {

    /**
     * Filled in init from the "phone" and "verificationCode" extras and reused by both register
     * and login.
     */
    private String phone;
    private String verificationCode;
    private UserViewModel mUserVM;

    /**
     * Only read by setPassOpen; false, as set here, masks the password.
     */
    private boolean is_pass_see = false;

    @Override
    protected void init() {

        mUserVM = bindViewModel(UserViewModel.class);
        phone = getIntent().getStringExtra("phone");
        verificationCode=getIntent().getStringExtra("verificationCode");
        // Back opens the register screen through JumpUtil and closes this one rather than simply
        // popping to the previous activity.
        getBinding().headView.backImg.setOnClickListener((view)->{
            JumpUtil.jumpRegister(view.getContext());
            finish();
        });
        mView.regStep4But.setOnClickListener(v -> tryReg());
        mView.reg4Password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any earlier length error as soon as the user edits the password.
                mView.psdInputLayout.setError(null);
                if (TextUtils.isEmpty(mView.reg4Password.getText())) {
                    mView.regStep4But.setEnabled(false);
                    mView.regStep4But.setBackgroundResource(R.drawable.sh_bg_logout2);
                } else {
                    mView.regStep4But.setEnabled(true);
                    mView.regStep4But.setBackgroundResource(R.drawable.long_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setPassOpen();

        // Sets the initial disabled look, because onTextChanged only runs after an edit.
        mView.regStep4But.setEnabled(false);
        mView.regStep4But.setBackgroundResource(R.drawable.sh_bg_logout2);
    }

    private void tryReg() {
        // Length is counted after trimming, from 6 to 20 inclusive. register and login send the
        // trimmed text.
        int size = mView.reg4Password.getText().toString().trim().length();
        // For example, "  abc12  " trims to 5 characters and shows the format error, while
        // "abc123" registers.
        if (size >= 6 && size <= 20) {
            goToRegister();
        } else {
            mView.psdInputLayout.setError(getString(R.string.password_format_txt));
        }
    }

    public void goToRegister() {
        // Made unclickable during the request and made clickable again in both onSuccess and
        // onError, which blocks duplicate submissions.
        mView.regStep4But.setClickable(false);
        mUserVM.register(verificationCode, phone,
                mView.reg4Password.getText().toString().trim(), "", "", "", getIntent().getStringExtra("code"))
                .observe(this, new HttpCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        mView.regStep4But.setClickable(true);
                        // Registration does not sign the user in by itself here; login sends a
                        // second request using the same phone and trimmed password.
                        login();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.regStep4But.setClickable(true);
                    }
                }, null, true);
    }

    private void login() {
        UserManager.getInstance().login(this, phone,
                mView.reg4Password.getText().toString().trim());
    }

    /**
     * The dialog is dismissed whatever the outcome. On a failed login the screen stays open so the
     * user can try again.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        DialogUtils.dismissDialog();
        if (event.isLoginSuccess()) {
            finish();
        }
    }


    private void setPassOpen() {
        if (is_pass_see) {
            mView.reg4Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mView.reg4Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus.
        InputMethodUtils.hide(this);
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
