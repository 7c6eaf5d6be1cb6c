/*
 * Second step: shows the phone number passed from step one, counts down before another SMS code
 * may be requested, and checks the code the user types. The sms type defaults to "1002" and
 * becomes "1010" when PwdType is TYPE_FORGET_RESET, so sendSMS and checkSMS always use the same
 * type. A TextViewCounter drives the resend link: it starts counting on entry, restarts after each
 * successful send, and re-enables the link when it ends. A successful check forwards the phone and
 * code to step three.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityFindPasswordStep2Binding;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.InputMethodUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.utils.TextViewCounter;
import com.privilin.etherealsoundelderly.viewmodel.SMSViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.NetWorkUtil;
import com.privilin.library.util.YToast;

/**
 * 找回密码第二步页面
 */
@LayoutId(R.layout.activity_find_password_step2)
public class FindPasswordStep2Activity extends BaseActivity<ActivityFindPasswordStep2Binding>
        implements View.OnClickListener{
    private SMSViewModel mSmsVM;

    private String phone;

    private TextViewCounter counter;

    /**
     * Must be the same for sending and checking the code; only init changes it.
     */
    private String smsType = "1002";

    /**
     * PwdType extra from step one; it selects the title and the sms type.
     */
    private String type;

    @Override
    protected void init() {
        mSmsVM = bindViewModel(SMSViewModel.class);

        mView.fp2Check.setOnClickListener(this);
        mView.fp2Step2But.setOnClickListener(this);
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("PwdType");
        mView.inputTitle.setText(getString(R.string.send_phone_code, phone));
        mView.inputTitleTibet.setText(getString(R.string.send_phone_code_tibet, phone));
        CommUtils.setTibetTextHor(mView.fp2Step2But, 19, 15);

        String title;
        // Reads the extra again instead of using type; both hold the same value.
        if ("TYPE_NEW_PWD".equals(getIntent().getStringExtra("PwdType"))) {
            title = getString(R.string.new_add_password);
        } else if("TYPE_FORGET_RESET".equals(type)){
            title = getString(R.string.forgot_pwd);
            smsType = "1010";
        } else {
            title = getString(R.string.forget_password_2_3);
        }
        setTitle(title);

        // 60000L gives a 60-second window before the code can be requested again.
        counter = new TextViewCounter(this, getClass().getSimpleName(),
                60000L, new TextViewCounter.CounterListener() {
            @Override
            public void onStart() {
                // The resend link is blocked for the whole countdown.
                mView.fp2Check.setClickable(false);
            }

            @Override
            public void onCount(long millsLeft) {
                // Integer division truncates, so 59 999 ms left shows 59 seconds.
                mView.fp2Check.setText(getString(R.string.second_can_send_code, millsLeft/1000));
            }

            @Override
            public void onFinish() {
                // Also restores the submit button's clickability, which onClick clears while a
                // check is pending.
                mView.fp2Step2But.setClickable(true);
                mView.fp2Check.setText(R.string.reset_send_phone_code);
                mView.fp2Check.setBackgroundColor(getResources().getColor(R.color.transparent));
                mView.fp2Check.setTextColor(getResources().getColor(R.color.colorPrimary));
                mView.fp2Check.setClickable(true);
            }
        });
        counter.startCounterWithTimeLeft();

        mView.fp2CheckNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty code enables the button; its length is not checked here.
                if (!TextUtils.isEmpty(mView.fp2CheckNum.getText())) {
                    mView.fp2Step2But.setEnabled(true);
                    mView.fp2Step2But.setBackgroundResource(R.drawable.long_btn_bg);
                } else {
                    mView.fp2Step2But.setEnabled(false);
                    mView.fp2Step2But.setBackgroundResource(R.drawable.sh_bg_logout2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mView.fp2Step2But.setEnabled(false);
        mView.fp2Step2But.setBackgroundResource(R.drawable.sh_bg_logout2);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fp2_check:
                // Without a network no send is attempted, and the countdown state is left as it
                // was.
                if (!NetWorkUtil.hasNet(this)) {
                    YToast.shortToast(this, R.string.http_connection_error);
                    return;
                }
                sendSMS(smsType, phone);
                break;
            case R.id.fp2_step2_but:
                // A null getText and an empty code both show the same "enter code" toast.
                if (mView.fp2CheckNum.getText() == null) {
                    YToast.shortToast(FindPasswordStep2Activity.this, R.string.please_input_ver_code2);
                } else {
                    String checkNum = mView.fp2CheckNum.getText().toString();
                    if (!StringUtils.isEmpty(checkNum)) {
                        // Clicks are blocked until the check returns; onError or toStep3 makes the
                        // button clickable again.
                        mView.fp2Step2But.setClickable(false);
                        sendCheckNum();
                    } else {
                        YToast.shortToast(FindPasswordStep2Activity.this, R.string.please_input_ver_code2);
                    }
                }
                break;
        }

    }

    /**
     * The countdown restarts only after the server accepts the send, so a failed request leaves
     * the resend link usable.
     */
    private void sendSMS(String smsType, String mobile) {
        mSmsVM.sendSMS(smsType, mobile).observe(this, new HttpCallBack<AppBaseBean>(){
            @Override
            public void onSuccess(AppBaseBean b) {
                counter.startNewCounter();
            }
        }, true);
    }

    /**
     * 检查验证码
     */
    public void sendCheckNum() {
        // The code is trimmed for the check, but toStep3 passes the untrimmed text on to step
        // three.
        mSmsVM.checkSMS(smsType, phone, mView.fp2CheckNum.getText().toString().trim())
                .observe(this, new HttpCallBack<AppBaseBean>(){
            @Override
            public void onSuccess(AppBaseBean resultInfo) {
                toStep3();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Re-enabled on failure so the user can correct the code and submit again.
                mView.fp2Step2But.setClickable(true);
            }
        }, null, true);

    }

    /**
     * Restores clickability after launching step three, so the button works if the user comes back
     * to this page.
     */
    public void toStep3() {
        JumpUtil.jumpFindPwd3(this, phone, mView.fp2CheckNum.getText().toString());
        mView.fp2Step2But.setClickable(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page is paused, for example when step three opens.
        InputMethodUtils.hide(this);
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
