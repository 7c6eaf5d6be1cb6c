/*
 * First step of the password flow: the user enters a phone number, and the button is enabled only
 * while the text is a valid mobile number. On tap, tryFind checks the number again, requiring 11
 * characters and PhoneUtils approval, then queries registration status through UserViewModel. If
 * the server reports 1, the user is told the phone is not registered. Otherwise the number and the
 * incoming PwdType extra are passed to step two. When PwdType is TYPE_NEW_PWD, the title changes
 * and the flow goes straight to nextStep.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.soltetro.utils.PhoneUtils;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityFindPasswordStep1Binding;
import com.privilin.etherealsoundelderly.model.RegisterStatusBean;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

/**
 * 找回密码第一步页面
 */
@LayoutId(R.layout.activity_find_password_step1)
public class FindPasswordStep1Activity extends BaseActivity<ActivityFindPasswordStep1Binding> {

    private UserViewModel mUserVM;
    /**
     * True only when the screen was opened with PwdType TYPE_NEW_PWD; it picks the title and skips
     * checkPhone.
     */
    private boolean isPayPwd = false;
    @Override
    protected void init() {
        CommUtils.setTibetTextHor(mView.fp1Step1But, 19, 15);
        mUserVM = bindViewModel(UserViewModel.class);
        String title;
        if ("TYPE_NEW_PWD".equals(getIntent().getStringExtra("PwdType"))) {
            isPayPwd = true;
            title = getString(R.string.new_add_password);
        } else {
            title = getString(R.string.forget_password_1_3);
        }
        setTitle(title);
        // Re-validates the whole field on each change, not just the edited span, so pasting or
        // deleting also updates the button state.
        mView.fp1Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PhoneUtils.isMobileNumber(mView.fp1Phone.getText().toString())) {
                    mView.fp1Step1But.setEnabled(true);
                    mView.fp1Step1But.setBackgroundResource(R.drawable.long_btn_bg);
                } else {
                    mView.fp1Step1But.setEnabled(false);
                    mView.fp1Step1But.setBackgroundResource(R.drawable.sh_bg_logout2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button starts disabled with the grey background until the watcher sees a valid
        // number.
        mView.fp1Step1But.setOnClickListener(v -> tryFind());
        mView.fp1Step1But.setEnabled(false);
        mView.fp1Step1But.setBackgroundResource(R.drawable.sh_bg_logout2);
    }

    private void tryFind() {
        // A null getText gets the "enter phone" toast; any other text is format-checked again even
        // though the button is only enabled for valid numbers.
        if (mView.fp1Phone.getText() == null) {
            YToast.shortToast(this, R.string.please_input_phone2);
        } else {
            String phone = mView.fp1Phone.getText().toString();
            // Example: a 10-digit entry such as 1380013800 fails the length test and shows the
            // format-error toast.
            if (!StringUtils.isEmpty(phone) && phone.length() == 11 && PhoneUtils.isMobileNumber(phone)) {
                if (isPayPwd) {
                    nextStep();
                } else {
                    checkPhone();
                }
            } else {
                YToast.shortToast(this, R.string.phone_format_error);
            }
        }
    }

    /**
     * The status result is not inspected here; on success it moves to nextStep, which makes its
     * own status request and decides.
     */
    private void checkPhone(){
        mUserVM.getRegisterStatus(mView.fp1Phone.getText().toString()).observe(this, new HttpCallBack<RegisterStatusBean>(){
            @Override
            public void onSuccess(RegisterStatusBean resultInfo) {
                nextStep();
            }
        }, true);
    }

    private void nextStep() {
        mUserVM.getRegisterStatus(mView.fp1Phone.getText().toString()).observe(this, new HttpCallBack<RegisterStatusBean>(){
            @Override
            public void onSuccess(RegisterStatusBean resultInfo) {
                // A status object of 1 stops the flow with a not-registered toast; any other value
                // forwards the phone and PwdType to step two.
                if (1 == resultInfo.getObject()) {
                    YToast.shortToast(FindPasswordStep1Activity.this, R.string.phone_not_register);
                    return;
                }
                JumpUtil.jumpFindPwd2(FindPasswordStep1Activity.this, mView.fp1Phone.getText().toString(), getIntent().getStringExtra("PwdType"));
            }
        },getString(R.string.dialog_loading), true);
    }

    /**
     * Returns false so this screen opts out of the bottom play view.
     */
    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
