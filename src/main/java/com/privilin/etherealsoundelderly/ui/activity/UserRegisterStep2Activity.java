/*
 * Runs the second registration step, where the user enters a mobile number, requests an SMS code
 * and types that code in. A send request first goes through checkRegisterStatus, which calls
 * sendSMS only when the server answers 1 or the status request fails. sendSMS then starts a
 * 60-second counter that keeps the send-code view unclickable. checkLoginBtn enables the next
 * button only while the number passes PhoneUtils.isMobileNumber and the code has at least six
 * characters. Pressing next verifies the code through checkSMS, and on success toStep3 hands the
 * number and code to the next screen. Sending and checking both pass the same "1001" value.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.soltetro.utils.PhoneUtils;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityUserRegisterStep2Binding;
import com.privilin.etherealsoundelderly.model.RegisterStatusBean;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.utils.TextViewCounter;
import com.privilin.etherealsoundelderly.viewmodel.SMSViewModel;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.DialogUtils;
import com.privilin.library.util.YToast;

/**
 * 注册第二步
 */
@LayoutId(R.layout.activity_user_register_step2)
public class UserRegisterStep2Activity extends BaseActivity<ActivityUserRegisterStep2Binding> {

    private UserViewModel mUserVM;
    private SMSViewModel mSmsVM;
    private TextViewCounter counter;

    @Override
    protected void init() {
        CommUtils.setTibetTextHor(mView.regStep2But, 19, 16);
        mUserVM = bindViewModel(UserViewModel.class);
        mSmsVM = bindViewModel(SMSViewModel.class);

        mView.reg2Check.setOnClickListener((v) -> {
            trySendSMS();
        });
        mView.regStep2But.setOnClickListener((v) -> next());
        setPermission();

        // The counter runs for 60000 ms. onStart makes the send-code view unclickable so no second
        // request can start until onFinish makes it clickable again and shows the resend text.
        counter = new TextViewCounter(this, getClass().getSimpleName(), 60000,
                new TextViewCounter.CounterListener() {
                    @Override
                    public void onStart() {
                        mView.reg2Check.setClickable(false);
                    }

                    @Override
                    public void onCount(long millisUntilFinished) {
                        // Integer division drops the fraction, so 45300 ms remaining is shown as
                        // 45 seconds.
                        mView.reg2Check.setText(getString(R.string.phone_check_code_timer, millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        mView.reg2Check.setClickable(true);
                        mView.reg2Check.setText(R.string.reset_send_phone_code);
                    }
                });

        // The number watcher here and the code watcher below both re-run checkLoginBtn on each
        // edit, so the button state follows both fields.
        mView.rePhones.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mView.reg2CheckNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs once at start, since the watchers fire only on edits, so the button begins in the
        // state that matches the current field contents.
        checkLoginBtn();
    }

    /**
     * The number is checked first, and the code length is only looked at when the number is valid.
     * For example, a valid number with code "12345" stays disabled, while "123456" or anything
     * longer enables the button.
     */
    private void checkLoginBtn() {
        String phoneNum = mView.rePhones.getText().toString();
        if (TextUtils.isEmpty(phoneNum) || !PhoneUtils.isMobileNumber(phoneNum)) {
            mView.regStep2But.setEnabled(false);
            mView.regStep2But.setBackgroundResource(R.drawable.sh_bg_logout2);

        } else {
            String checkNum = mView.reg2CheckNum.getText().toString();
            if (TextUtils.isEmpty(checkNum) || checkNum.length() < 6) {
                mView.regStep2But.setEnabled(false);
                mView.regStep2But.setBackgroundResource(R.drawable.sh_bg_logout2);
            } else {
                mView.regStep2But.setEnabled(true);
                mView.regStep2But.setBackgroundResource(R.drawable.long_btn_bg);
            }
        }
    }

    private void setPermission() {
        StartActivity.setPermission(this, findViewById(R.id.permission_content), getString(R.string.register_hint_msg));
    }

    /**
     * 尝试发送验证码
     *
     */
    private void trySendSMS() {
        // The empty check comes before toString so that an empty field gets its own prompt rather
        // than the format error.
        if (TextUtils.isEmpty(mView.rePhones.getText())) {
            YToast.shortToast(this, getString(R.string.please_input_phone2));
            return;
        }
        String phone = mView.rePhones.getText().toString();
        if (!PhoneUtils.isMobileNumber(phone)) {
            YToast.shortToast(this, getString(R.string.phone_format_error));
            return;
        }
        // This adds an exact 11-character requirement, so a number that passes isMobileNumber at
        // any other length still gets the format error.
        if (StringUtils.isEmpty(phone) || phone.length() != 11 || !PhoneUtils.isMobileNumber(phone)) {
            YToast.shortToast(this, getString(R.string.phone_format_error));
            return;
        }
        checkRegisterStatus("1001", phone);
    }

    //下一步
    private void next() {
        if (mView.regStep2But.getText() == null) {
            YToast.shortToast(this, getString(R.string.please_input_ver_code));
            return;
        }
        // Only emptiness is checked here, because checkLoginBtn already keeps the button disabled
        // for codes shorter than six characters.
        String code = mView.reg2CheckNum.getText().toString();
        if (StringUtils.isEmpty(code)) {
            YToast.shortToast(this, getString(R.string.please_input_ver_code));
            return;
        }
        checkSMS("1001", mView.rePhones.getText().toString(), code);
    }

    /**
     * 检查手机号是否已经注册
     * @param s
     * @param phone
     */
    private void checkRegisterStatus(String s, String phone) {
        // A result object of 1 means a code may be sent. Any other value dismisses the dialog and
        // shows the server's description, swapping in a local message when that description equals
        // phone_al_register.
        mUserVM.getRegisterStatus(phone).observe(this, new HttpCallBack<RegisterStatusBean>() {
            @Override
            public void onSuccess(RegisterStatusBean res) {
                if (1 == res.getObject()) {
                    sendSMS(s, phone);
                }else {
                    DialogUtils.dismissDialog();
                    if(TextUtils.equals(res.getDes(), getString(R.string.phone_al_register))){
                        YToast.shortToast(UserRegisterStep2Activity.this, R.string.phone_already_register);
                    }else{
                        YToast.shortToast(UserRegisterStep2Activity.this, res.getDes());
                    }

                }
            }

            // After the base error handling, a failed status request still goes on to send the
            // code.
            @Override
            public void onError(RegisterStatusBean res) {
                super.onError(res);
                sendSMS(s, phone);
            }
        }, null,true);
    }

    private void checkSMS(String s, String phone, String code) {
        mSmsVM.checkSMS(s, phone, code).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean appBaseBean) {
                toStep3();
            }
        },null,true);
    }

    /**
     * finish removes this screen, so going back from step 3 does not return here.
     */
    public void toStep3() {
        JumpUtil.jumpRegisterStep3(this, mView.rePhones.getText().toString(), mView.reg2CheckNum.getText().toString());
        finish();
    }

    /**
     * 发送短信
     */
    private void sendSMS(String s, String phone) {
        // The counter starts as soon as the request is issued, not in onSuccess, so resending
        // stays locked for 60 s whatever the send result is.
        mSmsVM.sendSMS(s, phone).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean appBaseBean) {
                YToast.shortToast(UserRegisterStep2Activity.this, R.string.send_success);
            }
        },null,true);
        counter.startNewCounter();
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
