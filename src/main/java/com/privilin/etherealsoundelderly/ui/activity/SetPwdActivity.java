/*
 * Sets a password for the logged-in user. The OK button runs checkPwd, and only if it passes does
 * setPwd send UserManager's phone number and the new password through resetPassword, with no code
 * and flag "1". On success it logs in again automatically, returns to MainActivity and asks
 * ActivityStackManager to pop the other activities. The header's right text closes the screen
 * without saving.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivitySetPwdBinding;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.library.util.YToast;

/**
 * describe : 设置密码
 */
@LayoutId(R.layout.activity_set_pwd)
public class SetPwdActivity extends BaseActivity<ActivitySetPwdBinding> {

    private UserViewModel mUserVM;
    /**
     * Filled by checkPwd and read by setPwd, so checkPwd must run first.
     */
    private String pwd;

    @Override
    protected void init() {
        mUserVM = bindViewModel(UserViewModel.class);

        getBinding().headView.rightTxt.setText(R.string.ad_close);
        getBinding().headView.rightTxt.setVisibility(View.VISIBLE);
        getBinding().headView.rightTxt.setOnClickListener(view -> finish());

        mView.btnOk.setOnClickListener(view -> setPwd());
    }

    private void setPwd() {
        if (!checkPwd()) {
            return;
        }
        // No SMS code is sent, so the code argument is an empty string.
        mUserVM.resetPassword(UserManager.getInstance().getPhone(), pwd, "", "", "1").observe(this, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                YToast.shortToast(SetPwdActivity.this, R.string.setting_psd_success);
                UserManager.getInstance().autoLogin();

                Intent intent = new Intent(SetPwdActivity.this, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are finished instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                ActivityStackManager.getInstance().popOtherActivity(MainActivity.class);
            }
        }, null, true);
    }

    /**
     * 校验密码，包括：非空，6-20位
     */
    private boolean checkPwd() {
        pwd = mView.etPwd1.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            YToast.shortToast(this, R.string.please_input_pwd2);
            return false;
        }
        // Length counts Java chars: "12345" (5) is rejected, and anything from 6 to 20 passes.
        if (pwd.length() < 6 || pwd.length() > 20) {
            YToast.shortToast(this, R.string.password_format_txt2);
            return false;
        }
        String pwd2 = mView.etPwd2.getText().toString();
        if (TextUtils.isEmpty(pwd2)) {
            YToast.shortToast(this, R.string.please_input_pwd_once);
            return false;
        }
        // The passwords are compared only after both are known to be non-empty, so each failure
        // gets its own message.
        if (!TextUtils.equals(pwd, pwd2)) {
            YToast.shortToast(this, R.string.new_and_old_psd_not_equals);
            return false;
        }
        return true;
    }
}
