/*
 * Resets a password through an SMS code for the phone number passed in the intent extra "phone".
 * Tapping the code button starts a 60-second countdown and requests a code of type "1002".
 * Committing checks the password format and the code length on the device, then checkSMS verifies
 * the code with the server, and only after that succeeds does resetPassword submit the new
 * password and close the screen. String tags on two views hold state: the code button's tag says
 * whether a new code may be requested, and the eye icon's tag says whether the password is shown
 * in plain text.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityResetPasswordBinding;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.utils.TextViewCounter;
import com.privilin.etherealsoundelderly.utils.ViewUtil;
import com.privilin.etherealsoundelderly.viewmodel.SMSViewModel;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

@LayoutId(R.layout.activity_reset_password)
public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding>
    implements View.OnClickListener {

    private String phone;
    private SMSViewModel mSmsVM;
    private UserViewModel mUserVM;
    /**
     * Drives the code button's countdown through listener; it is created in init and keyed by this
     * class's name.
     */
    private TextViewCounter counter;

    @Override
    protected void init() {
        mSmsVM = bindViewModel(SMSViewModel.class);
        mUserVM = bindViewModel(UserViewModel.class);

        phone = getIntent().getStringExtra("phone");
        // Tag "1" means a code may be requested; every tick sets it to "0" and onFinish sets it
        // back to "1", so taps during the countdown are ignored.
        mView.resetPasswordGetCode.setTag("1");
        mView.resetPasswordGetCode.setOnClickListener(this);
        // Tag "0" means the password field starts masked.
        mView.resetPasswordMiwen.setTag("0");
        mView.resetPasswordMiwen.setOnClickListener(this);
        findViewById(R.id.reset_password_commit).setOnClickListener(this);

        // 60 * 1000 = 60000 ms, a one-minute countdown.
        counter = new TextViewCounter(this, getClass().getName(), 60 * 1000, listener);
    }

    /**
     * Field initializers run during construction, before init, so listener is already set when the
     * counter is built in init.
     */
    TextViewCounter.CounterListener listener = new TextViewCounter.CounterListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onCount(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms shows "59s" and 999 ms shows "0s".
            mView.resetPasswordGetCode.setText(millisUntilFinished / 1000 + "s");
            mView.resetPasswordGetCode.setTag("0");
        }

        @Override
        public void onFinish() {
            mView.resetPasswordGetCode.setText(R.string.get_ver_code);
            mView.resetPasswordGetCode.setTag("1");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_password_getCode:
                if (mView.resetPasswordGetCode.getTag().equals("1")) {
                    // The countdown starts before the request is sent and does not depend on its
                    // result.
                    counter.startNewCounter();
                    sendSMS("1002", phone);
                }
                break;
            case R.id.reset_password_commit:
                // The rules are checked in order and only the first one that fails shows a toast.
                if (!StringUtils.bPassword(mView.resetPasswordPassword.getText().toString())) {
                    YToast.shortToast(this, R.string.password_format_txt);
                } else if (mView.resetPasswordCode.getText().length() != 6) {
                    YToast.shortToast(this, R.string.ver_code_length_error);
                } else {
                    checkSMS("1002", phone, mView.resetPasswordCode.getText().toString());
                }
                break;
            case R.id.reset_password_miwen:
                if (mView.resetPasswordMiwen.getTag().equals("0")) {
                    // Tag "0" means the field is masked, so this branch reveals the text and
                    // switches to the open-eye icon.
                    mView.resetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mView.resetPasswordMiwen.setImageResource(R.drawable.bind_mingwen);
                    mView.resetPasswordMiwen.setTag("1");
                } else {
                    mView.resetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mView.resetPasswordMiwen.setImageDrawable(ViewUtil.tintGray(getResources().getDrawable(R.drawable.bind_miwen)));
                    mView.resetPasswordMiwen.setTag("0");
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                mView.resetPasswordPassword.setSelection(mView.resetPasswordPassword.getText().length());
                break;
        }
    }

    private void checkSMS(String type, String phone, String randomCode) {
        mSmsVM.checkSMS(type, phone, randomCode).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean bean) {
                // The password is read from the field again when the check succeeds, not taken
                // from the value checked on commit.
                resetPassword(mView.resetPasswordPassword.getText().toString(), randomCode);
            }
        }, null, true);
    }

    private void resetPassword(String password, String randomCode) {
        // Sends the code that was just verified and an empty third argument, with the last
        // argument "0"; SetPwdActivity passes "1" and no code.
        mUserVM.resetPassword(phone, password, "", randomCode, "0").observe(this, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                YToast.shortToast(ResetPasswordActivity.this, R.string.setting_psd_success);
                finish();
            }
        }, null, true);
    }

    private void sendSMS(String type, String phone) {
        mSmsVM.sendSMS(type, phone).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean bean) {
                YToast.shortToast(ResetPasswordActivity.this, R.string.send_success);
            }
        }, null, true);
    }

    @Override
    public boolean showBottomPlayView() {
        // The bottom play bar is hidden on this screen.
        return false;
    }
}
