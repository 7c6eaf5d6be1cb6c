/*
 * Lets a logged-in user change their password, or set one when the account has none, and submits
 * the result through UserViewModel.resetPassword. init picks the mode from UserManager.hasPwd and
 * hides the old-password field and the forgot link when no password exists. It also hooks all
 * three fields to setButtonStatus. Tapping done hides the keyboard, and judge then checks
 * presence, length, matching and the old password, showing a toast on the first failure. Only then
 * does savePassword send the request, and the screen closes on success.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.ActivityAmendPassBinding;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.InputMethodUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

@LayoutId(R.layout.activity_amend_pass)
public class AmendPassActivity extends BaseActivity<ActivityAmendPassBinding> {

    private UserViewModel mUserVM;
    private String old_pass;
    private String new_pass_1;
    private String new_pass_2;
    /**
     * False when the account has no password yet; init sets it, and judge and savePassword read it
     * to skip the old-password checks and to choose the request flag.
     */
    private boolean hasOldPwd = true;

    @Override
    protected void init() {
        CommUtils.setTibetTextHor(mView.tvForgetPwd, 20, 16);
        CommUtils.setTibetTextHor(mView.doneBtn, 20, 16);
        mUserVM = bindViewModel(UserViewModel.class);
        // Shows the current account's phone, formatted by FormatUtil.xingPhone, so the user can
        // see which account is being changed.
        mView.tvCurAccount.setText(FormatUtil.xingPhone(UserManager.getInstance().getPhone()));
        if (!UserManager.getInstance().hasPwd()) {
            mView.tvForgetPwd.setVisibility(View.GONE);
            mView.etOldPwd.setVisibility(View.GONE);
            mView.oldPsdTitle.setVisibility(View.GONE);
            hasOldPwd = false;
            setTitle(getString(R.string.setting_pwd));
        } else {
            setTitle(getString(R.string.change_pwd));
        }
        // All three watchers recompute the button state on every keystroke, so the button follows
        // whichever field was edited last.
        mView.etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mView.etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mView.etNewPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts disabled because every field is empty when the screen opens.
        mView.doneBtn.setEnabled(false);
        mView.doneBtn.setBackgroundResource(R.drawable.sh_bg_logout2);
    }

    /**
     * Enables done only when every visible field is non-empty; content rules are left to judge.
     */
    public void setButtonStatus() {
        // the old password field is hidden when the account has no password yet
        if ((hasOldPwd && TextUtils.isEmpty(mView.etOldPwd.getText())) || TextUtils.isEmpty(mView.etNewPwd.getText()) || TextUtils.isEmpty(mView.etNewPwd2.getText())) {
            mView.doneBtn.setEnabled(false);
            mView.doneBtn.setBackgroundResource(R.drawable.sh_bg_logout2);
        } else {
            mView.doneBtn.setEnabled(true);
            mView.doneBtn.setBackgroundResource(R.drawable.long_btn_bg);
        }
    }

    public void xmlFindPwd(View v){
        // Opens the find-password flow for the stored user's phone with an empty second value.
        JumpUtil.jumpFindPwd2(this, UserInfo.getUser().getPhone(), "");
    }

    /**
     * Returns true only when every check passes. It fills old_pass and new_pass_1, which xmlDone
     * then sends. For example, a new password of "abc12" fails the length check because 5 < 6.
     */
    public boolean judge(){
        if(hasOldPwd&&TextUtils.isEmpty(mView.etOldPwd.getText().toString())){
            YToast.shortToast(this,getString(R.string.old_password_not_null));
            return false;
        }
        old_pass = mView.etOldPwd.getText().toString();
        // Locally saved login password, or an empty string when none is stored. The old-password
        // check below only runs when a value exists.
        String password = MmkvManager.get("loginpassword","");
        if(TextUtils.isEmpty(mView.etNewPwd.getText().toString())){
            YToast.shortToast(this,getString(R.string.new_password_not_null));
            return false;
        }
        new_pass_1 = mView.etNewPwd.getText().toString();
        if(new_pass_1.length()<6){
            YToast.shortToast(this,getString(R.string.password_format_txt));
            return false;
        }
        new_pass_2 = mView.etNewPwd2.getText().toString();
        if(!new_pass_1.equals(new_pass_2)){
            YToast.shortToast(this,getString(R.string.new_and_old_psd_not_equals));
            return false;
        }
        // Without an old password, old_pass is the hidden field's text, normally empty. A new
        // password of at least 6 characters can then never equal it.
        if (old_pass.equals(new_pass_1)) {
            //两次密码，不能相同
            YToast.shortToast(this, getString(R.string.new_old_not_equal_error));
            return false;
        }
        // Rejects a wrong old password only when one is stored locally; otherwise the server
        // receives the value unchecked.
        if (hasOldPwd && !TextUtils.isEmpty(password) && !old_pass.equals(password)) {
            //旧密码错误（密码不存在本机时由服务器核对）
            YToast.shortToast(this, getString(R.string.old_password_error));
            return false;
        }
        return true;
    }

    public void xmlDone(View v){
        InputMethodUtils.hide(this);
        if(judge()){
            // Sends the phone from UserManager together with the validated new and old passwords.
            savePassword(UserManager.getInstance().getPhone(),new_pass_1,old_pass);
        }

    }

    public void savePassword(String phone, final String password, final String oldpwd) {
        // The last argument is "0" when the user supplied an old password and "1" when the account
        // is setting its first one.
        mUserVM.resetPassword(phone, password, oldpwd, "", hasOldPwd ? "0" : "1").observe(this
                , new HttpCallBack<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean bean) {
                        YToast.shortToast(AmendPassActivity.this, R.string.change_password_success);
                        // Closes the screen only after the server confirms; on failure the screen
                        // stays open so the user can retry.
                        finish();
                    }
                }, null, true);

    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
