/*
 * Final step of a password reset: it takes the phone number and code passed in by the previous
 * step, lets the user type a new password and submits it. The submit button starts disabled, and a
 * text watcher enables it only while the field holds text. A click runs checkInput and then either
 * calls savePassword or shows a length toast. After a successful reset it triggers auto login and
 * returns to MainActivity, closing the other activities on the stack.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityFindPasswordStep3Binding;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.InputMethodUtils;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.library.util.YToast;

/**
 * 重置密码
 */
@LayoutId(R.layout.activity_find_password_step3)
public class FindPasswordStep3Activity extends BaseActivity<ActivityFindPasswordStep3Binding>
        implements View.OnClickListener {

    private UserViewModel mUserVM;

    private String phone;
    private String randomCode;

    @Override
    protected void init() {
        mUserVM = bindViewModel(UserViewModel.class);
        mView.fp3Step3But.setOnClickListener(this);

        // Both extras are read once here and reused later by savePassword; if an extra is missing,
        // the field stays null and is passed on unchanged.
        phone = this.getIntent().getStringExtra("phone");
        randomCode = this.getIntent().getStringExtra("randomCode");

        mView.fp3Password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled state and background always change together, so the button looks grey
                // exactly when clicks are blocked.
                if (TextUtils.isEmpty(mView.fp3Password.getText())) {
                    mView.fp3Step3But.setEnabled(false);
                    mView.fp3Step3But.setBackgroundResource(R.drawable.sh_bg_logout2);
                } else {
                    mView.fp3Step3But.setEnabled(true);
                    mView.fp3Step3But.setBackgroundResource(R.drawable.long_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the empty-field state up front, because the watcher only fires on later edits.
        mView.fp3Step3But.setEnabled(false);
        mView.fp3Step3But.setBackgroundResource(R.drawable.sh_bg_logout2);

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // Codes 1 and 2 share one message. Code 3 appears only when getText returns null; an empty
        // field gives code 1.
        switch (checkInput()) {
            case 0:
                //保存新密码
                savePassword(mView.fp3Password.getText().toString());
                break;
            case 1:
            case 2:
                YToast.shortToast(FindPasswordStep3Activity.this, R.string.password_format_txt2);
                break;
            case 3:
                YToast.shortToast(this, R.string.please_input_pwd2);
                break;
        }
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    public void savePassword(final String password) {

        // The observer is tied to this activity's lifecycle, and only onSuccess is overridden
        // here.
        mUserVM.resetPassword(phone, password, "", randomCode, "0").observe(this, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                YToast.shortToast(FindPasswordStep3Activity.this, R.string.setting_psd_success);
                UserManager.getInstance().autoLogin();

                InputMethodUtils.hide(FindPasswordStep3Activity.this);
                Intent intent = new Intent(FindPasswordStep3Activity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are closed. popOtherActivity afterwards removes any other tracked activity
                // besides MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                ActivityStackManager.getInstance().popOtherActivity(MainActivity.class);
            }
        }, null, true);
    }


    /**
     * 校验密码是否合格
     *
     * @return 0: 密码符合; 1: 密码低于6位; 2：密码超过20位; 3：没输入密码
     */
    public int checkInput() {
        // Both length checks run in turn, but at most one can match. For example, 5 characters
        // gives 1, 21 characters gives 2, and 6 to 20 characters leaves 0.
        int type = 0;

        if (mView.fp3Password.getText() != null) {

            if (mView.fp3Password.getText().toString().length() < 6) {
                type = 1;
            }
            if (mView.fp3Password.getText().toString().length() > 20) {
                type = 2;
            }

        } else {
            type = 3;
        }
        return type;
    }
}
