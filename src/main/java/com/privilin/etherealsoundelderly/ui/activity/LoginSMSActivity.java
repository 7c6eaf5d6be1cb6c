/*
 * Login screen for a phone number that accepts either a six-digit SMS code or a password, switched
 * by the mode field. Text watchers on both inputs call checkLoginBtn to enable or disable the
 * login button, and the login click checks the input again before handing the credentials to
 * UserManager. Sending a code may first require a captcha dialog, which is shown when a code was
 * already sent on the same date. A successful send starts a 60-second countdown that locks the
 * phone field. The login result does not come back from the call: it arrives as a LoginEvent
 * through EventBus, which closes the wait dialog and finishes the screen on success.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.soltetro.utils.PhoneUtils;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityLoginSmsBinding;
import com.privilin.etherealsoundelderly.event.LoginEvent;
import com.privilin.etherealsoundelderly.event.RedPointEvent;
import com.privilin.etherealsoundelderly.ui.dialog.CaptchaDialog;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.InputMethodUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.utils.TextViewCounter;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.viewmodel.SMSViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.DialogUtils;
import com.privilin.library.util.YToast;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.activity_login_sms)
public class LoginSMSActivity extends BaseActivity<ActivityLoginSmsBinding> implements View.OnClickListener {
    /**
     * Bound in init and used only to request SMS codes.
     */
    private SMSViewModel mSmsVM;

    /**
     * Phone number captured when a code is sent. In SMS mode the login click prefers it over the
     * current field text, so the code is submitted with the number it was sent to.
     */
    private String userNameStr; //用户名

    private String passwordStr; //验证码或者密码

    /**
     * Cleared on the first resume whose clientType is non-empty and differs from the banned
     * marker. After that the clientType check in onResume is skipped.
     */
    private boolean isShowDialog = true;

    /**
     * Read by checkLoginBtn, the login click and login(), and toggled only by changeLoginMode.
     */
    private int mode = 0; //0 短信验证登录  1 密码登录

    /**
     * Created in init and restarted by each successful SMS send.
     */
    private TextViewCounter counter;

    @Override
    protected void init() {
        // Must run before any click can reach sendSMS, which uses mSmsVM.
        mSmsVM = bindViewModel(SMSViewModel.class);

        setTitle("");

        getBinding().headView.rightTxt.setText(R.string.register);
        getBinding().headView.rightTxt.setTextColor(0xFFFE5643);
        getBinding().headView.rightTxt.setVisibility(View.VISIBLE);

        // The two numbers are passed to CommUtils unchanged. The same call with 16 and 12 follows
        // for the forget link.
        CommUtils.setTibetTextHor(((ActivityLoginSmsBinding) mView).loginBtn, 19, 15);
        getBinding().headView.rightTxt.setOnClickListener(view -> JumpUtil.jumpRegister(view.getContext()));

        CommUtils.setTibetTextHor(((ActivityLoginSmsBinding) mView).loginForgetTxt, 16, 12);
        ((ActivityLoginSmsBinding) mView).loginForgetTxt.setOnClickListener(this);
        ((ActivityLoginSmsBinding) mView).imgClear.setOnClickListener(this);
        ((ActivityLoginSmsBinding) mView).loginBtn.setOnClickListener(this);
        ((ActivityLoginSmsBinding) mView).tvLoginPwd.setOnClickListener(this);
        ((ActivityLoginSmsBinding) mView).tvLoginPwdTibet.setOnClickListener(this);

        ((ActivityLoginSmsBinding) mView).loginWeiXin.setOnClickListener(this);
        ((ActivityLoginSmsBinding) mView).loginQq.setOnClickListener(this);
        ((ActivityLoginSmsBinding) mView).loginSina.setOnClickListener(this);

        ((ActivityLoginSmsBinding) mView).tvSend.setOnClickListener(this);


        // Prefills the last stored phone number. An empty default means nothing was saved, and the
        // clear icon stays in its layout state.
        String savedPhone = MmkvManager.get("loginphone", "");
        if (!TextUtils.isEmpty(savedPhone)) {
            ((ActivityLoginSmsBinding) mView).loginUserEdit.setText(savedPhone);
            ((ActivityLoginSmsBinding) mView).imgClear.setVisibility(View.VISIBLE);
            // Moves the cursor to the end of the prefilled number, so typing continues after it
            // rather than at the start.
            Editable etext = ((ActivityLoginSmsBinding) mView).loginUserEdit.getText();
            if (etext instanceof Spannable) {
                Spannable spanText = (Spannable) etext;
                Selection.setSelection(spanText, etext.length());
            }
        }

        //密码输入监听
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.addTextChangedListener(new TextWatcher() {

            // Re-evaluates the button on every password edit. Calls to setText("") made during
            // mode switches also land here.
            public void afterTextChanged(Editable s) {
                checkLoginBtn();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        //账号输入监听
        ((ActivityLoginSmsBinding) mView).loginUserEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the phone field has text. Clearing via
                // img_clear triggers this watcher, which hides it again.
                if (((ActivityLoginSmsBinding) mView).loginUserEdit.getText().toString().isEmpty()) {
                    ((ActivityLoginSmsBinding) mView).imgClear.setVisibility(View.GONE);
                } else {
                    ((ActivityLoginSmsBinding) mView).imgClear.setVisibility(View.VISIBLE);
                }
                checkLoginBtn();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // The duration is 60 * 1000 = 60000 ms. The class simple name is passed as the counter's
        // key.
        counter = new TextViewCounter(this, this.getClass().getSimpleName(), 60 * 1000L, new TextViewCounter.CounterListener() {

            @Override
            public void onStart() {
                ((ActivityLoginSmsBinding) mView).tvSend.setClickable(false);
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setFocusable(false);
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setFocusableInTouchMode(false);
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setLongClickable(false);
            }

            // Shows whole seconds left using integer division, for example 45300 ms gives 45.
            @Override
            public void onCount(long millisUntilFinished) {
                ((ActivityLoginSmsBinding) mView).tvSend.setText(getString(R.string.phone_check_code_timer, millisUntilFinished / 1000));
            }

            // Undoes everything onStart locked, and relabels the send button for a resend.
            @Override
            public void onFinish() {
                ((ActivityLoginSmsBinding) mView).tvSend.setClickable(true);
                ((ActivityLoginSmsBinding) mView).tvSend.setText(R.string.reset_send_phone_code);
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setFocusable(true);
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setFocusableInTouchMode(true);
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setLongClickable(true);
            }
        });

        // Sets the initial button state, which covers a prefilled number with an empty code.
        checkLoginBtn();

        setViewPgrivateMsg();
    }

    /**
     * Turns the part of the privacy text that matches the link string into a tappable span. The
     * span range comes from indexOf of that substring within the full text.
     */
    private void setViewPgrivateMsg() {
        //设置点击文字跳转
        String txt = getString(R.string.login_private_msg);
        SpannableString spannableString = new SpannableString(txt);//这是你需要的文字，包括要点击的文字
        String subKey = getString(R.string.login_private_msg_link);
        setOpenUrl(LoginSMSActivity.this,
                spannableString,
                txt.indexOf(subKey),
                txt.indexOf(subKey) + subKey.length(),
                getString(R.string.login_private_msg_link),
                getString(R.string.privacy_url));
        ((ActivityLoginSmsBinding) mView).loginPro.setText(spannableString);
        //一定要设置这个否则点击无效
        ((ActivityLoginSmsBinding) mView).loginPro.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Attaches one ClickableSpan over [start, end) that opens the given url and title in
     * HelpActivity.
     */
    private void setOpenUrl(final Context contexts,
                            SpannableString spannableString,
                            int start,
                            int end, final String title,
                            final String url) {
        spannableString.setSpan(new ClickableSpan() {
            @SingleClick
            @Override
            public void onClick(View view) {
                runWeb(contexts, title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text in blue without an underline, overriding the default link
                // style.
                ds.setColor(0xFF007AFF);
                ds.setUnderlineText(false);//设置超链接无下划线
            }
        }, start, end, 33);
    }

    /**
     * Passes the url and title to HelpActivity as intent extras.
     */
    final void runWeb(Context contexts, String title, String url) {
        Intent intent = new Intent(contexts, HelpActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        contexts.startActivity(intent);
    }


    /**
     * Enables the login button only when the phone field holds a valid mobile number and the
     * second field fits the current mode. Every failing branch also swaps in the disabled
     * background and returns early.
     */
    private void checkLoginBtn() {
        String userName = ((ActivityLoginSmsBinding) mView).loginUserEdit.getText().toString();
        if (TextUtils.isEmpty(userName) || !PhoneUtils.isMobileNumber(userName)) {
            ((ActivityLoginSmsBinding) mView).loginBtn.setEnabled(false);
            ((ActivityLoginSmsBinding) mView).loginBtn.setBackgroundResource(R.drawable.sh_bg_logout2);
            return;
        }

        // Reads the live field text rather than passwordStr, which is only filled on a login
        // click.
        String password = ((ActivityLoginSmsBinding) mView).loginPasswordEdit.getText().toString();
        if (mode == 0) {//短信验证码登录
            // SMS mode needs exactly six characters, for example "12345" keeps the button
            // disabled. The LengthFilter(6) set by changeSmsLogin caps input at six.
            if (TextUtils.isEmpty(password) || password.length() != 6) {
                ((ActivityLoginSmsBinding) mView).loginBtn.setEnabled(false);
                ((ActivityLoginSmsBinding) mView).loginBtn.setBackgroundResource(R.drawable.sh_bg_logout2);
                return;
            }
        } else {//密码登录
            // In password mode, an input shorter than six characters keeps the button disabled.
            if (TextUtils.isEmpty(password) || password.length() < 6 || passwordStr.length() > 20) {
                ((ActivityLoginSmsBinding) mView).loginBtn.setEnabled(false);
                ((ActivityLoginSmsBinding) mView).loginBtn.setBackgroundResource(R.drawable.sh_bg_logout2);
                return;
            }
        }
        ((ActivityLoginSmsBinding) mView).loginBtn.setEnabled(true);
        ((ActivityLoginSmsBinding) mView).loginBtn.setBackgroundResource(R.drawable.long_btn_bg);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The switch covers each clickable view registered in init except the three third-party
        // login icons, which are registered but have no case here.
        switch (v.getId()) {
            case R.id.img_clear:
                ((ActivityLoginSmsBinding) mView).loginUserEdit.setText("");
                break;
            case R.id.login_btn:
                //准备登陆
                InputMethodUtils.hide(this);
                // Trimmed, so surrounding spaces do not count toward the length checks below.
                passwordStr = ((ActivityLoginSmsBinding) mView).loginPasswordEdit.getText().toString().trim();
                // In SMS mode the number saved by sendSMS is kept. Password mode always re-reads
                // the field.
                if (TextUtils.isEmpty(userNameStr) || mode == 1)
                    userNameStr = ((ActivityLoginSmsBinding) mView).loginUserEdit.getText().toString().trim();
                if (TextUtils.isEmpty(userNameStr)) {
                    YToast.shortToast(LoginSMSActivity.this, getString(R.string.please_input_phone2));//请输入您的手机号！
                } else if (StringUtils.isEmpty(userNameStr) || userNameStr.length() != 11 || !PhoneUtils.isMobileNumber(userNameStr)) {
                    YToast.shortToast(LoginSMSActivity.this, getString(R.string.phone_number_format_error2));//手机号格式错误！
                } else if (StringUtils.isEmpty(passwordStr)) {
                    YToast.shortToast(LoginSMSActivity.this, getString(mode == 0 ? R.string.please_input_ver_code2 : R.string.please_input_pwd2));//请输入验证码或密码！
                } else if (mode == 1 && (passwordStr.length() < 6 || passwordStr.length() > 20)) {
                    YToast.shortToast(LoginSMSActivity.this, getString(R.string.password_format_txt2));//密码格式错误！
                } else {
                    // Runs only after every check above has passed.
                    login(userNameStr, passwordStr);
                }
                break;
            // Leads to the password-recovery screen, through the link that is visible only in
            // password mode.
            case R.id.login_forget_txt:
                JumpUtil.jumpFindPwd(v.getContext());
                break;
            case R.id.tv_login_pwd:
            case R.id.tv_login_pwd_tibet:
                // Both mode-toggle labels share this handler.
                changeLoginMode();
                break;
            case R.id.tv_send:
                sendSMS();
                break;

        }
    }


    /**
     * A click from the send button never counts as a passed captcha. The captcha dialog calls
     * sendSMS(true) instead.
     */
    private void sendSMS() {
        sendSMS(false);
    }

    /**
     * Validates the phone field, then either shows the captcha dialog or requests a code.
     * hasCaptcha is true only when the dialog has been passed, which skips the daily captcha
     * check.
     */
    private void sendSMS(boolean hasCaptcha) {
        String userName = ((ActivityLoginSmsBinding) mView).loginUserEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            YToast.shortToast(LoginSMSActivity.this, getString(R.string.please_input_phone2));

        } else if (StringUtils.isEmpty(userName) || userName.length() != 11 || !PhoneUtils.isMobileNumber(userName)) {
            YToast.shortToast(LoginSMSActivity.this, getString(R.string.phone_number_format_error));

        } else {
            // The captcha is needed only when a code was already sent today and this call did not
            // come from the dialog.
            if (needShowCaptcha() && !hasCaptcha) {
                showCaptchaDialog();
            } else {
                // Stored before the request completes, so a later login uses this number even if
                // the send fails.
                userNameStr = userName;
                // The string argument and the number go to the view model. The callback also
                // receives a "sending" message for the request.
                mSmsVM.sendSMS_V2("1014", userName).observe(LoginSMSActivity.this, new HttpCallBack<AppBaseBean>() {
                    @Override
                    public void onSuccess(AppBaseBean object) {
                        YToast.shortToast(LoginSMSActivity.this, R.string.phone_check_send_success);

                        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.requestFocus();
                        InputMethodUtils.show(LoginSMSActivity.this, ((ActivityLoginSmsBinding) mView).loginPasswordEdit);

                        // Starts the 60-second lock only after the server accepts the request.
                        counter.startNewCounter();
                        // Records today's date, so a second send on the same day goes through the
                        // captcha dialog first.
                        saveCaptchaTime();
                    }
                }, getString(R.string.dialog_sending), true);
            }
        }
    }


    /**
     * Opens the captcha dialog. A passed captcha triggers a send without a second check.
     */
    private void showCaptchaDialog() {
        CaptchaDialog dialog = new CaptchaDialog(this);
        dialog.setCallBack(hasCaption -> {
            // A failed or cancelled captcha sends nothing. On success, the send runs 500 ms later
            // through the send button's handler.
            if (hasCaption) {
                ((ActivityLoginSmsBinding) mView).tvSend.postDelayed(() -> sendSMS(true), 500);
            }
        });
        dialog.show();
    }

    /**
     * 判断是否需要展示验证码
     */
    private boolean needShowCaptcha() {
        // Compares the stored send date with today's as strings. No stored date, or a date from
        // another day, returns false and skips the captcha.
        String lastCaptchaTimeStr = MmkvManager.get("last_captcha_img_time", "");
        if (TextUtils.isEmpty(lastCaptchaTimeStr)) {// 未出现过， 不需要
            return false;
        } else {// 当天需要  跨天不需要
            String currentDateStr = TimerUtils.getCurrDate();
            return TextUtils.equals(currentDateStr, lastCaptchaTimeStr);
        }
    }

    /**
     * Called only after a successful SMS send, not after a captcha or a login.
     */
    private void saveCaptchaTime() {
        MmkvManager.put("last_captcha_img_time", TimerUtils.getCurrDate());
    }


    /**
     * Receives the outcome of the login started by login(), delivered through EventBus.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        // Always closes the wait dialog opened in login(), so a failed login returns the user to
        // the form.
        DialogUtils.dismissDialog();
        if (event.isLoginSuccess()) {
            RedPointEvent.getInstance().setLogin(true);
            // A user who logged in without a password set is sent on to set one, and this screen
            // closes either way.
            if (!UserManager.getInstance().hasPwd()) {
                JumpUtil.jumpSetPwd(this);
            }
            finish();
        }
    }

    /**
     * The helper runs before mode flips, so any watcher fired by its setText("") still checks the
     * old mode. The field is made focusable again afterwards, even while a countdown is still
     * running.
     */
    private void changeLoginMode() {
        if (mode == 0) { //短信验证登录转密码登录
            changePwdLogin();
            mode = 1;
        } else {//密码登录转短信验证登录
            changeSmsLogin();
            mode = 0;
        }
        ((ActivityLoginSmsBinding) mView).loginUserEdit.setFocusable(true);
        ((ActivityLoginSmsBinding) mView).loginUserEdit.setFocusableInTouchMode(true);
    }


    /**
     * Switches the second field to a numeric code input. The clear and filter change here and in
     * changePwdLogin reset the password field, which keeps the login button disabled.
     */
    private void changeSmsLogin() {
        ((ActivityLoginSmsBinding) mView).tvLoginPwd.setText(R.string.account_and_psd_login_normal);
        ((ActivityLoginSmsBinding) mView).tvLoginPwdTibet.setText(R.string.account_and_psd_login_tibet);

        // Drops the number captured by a previous send, so the next SMS login needs a new send or
        // reads the field.
        userNameStr = "";
        passwordStr = "";
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setText("");
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setHint(getString(R.string.please_input_ver_code));
        ((ActivityLoginSmsBinding) mView).codeLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        ((ActivityLoginSmsBinding) mView).tvSend.setVisibility(View.VISIBLE);
        ((ActivityLoginSmsBinding) mView).loginForgetTxt.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the second field to a masked password input capped at 20 characters, with a
     * visibility toggle. It also hides the send button and shows the forget link.
     */
    private void changePwdLogin() {
        ((ActivityLoginSmsBinding) mView).tvLoginPwd.setText(R.string.phone_checknumber_login_normal);
        ((ActivityLoginSmsBinding) mView).tvLoginPwdTibet.setText(R.string.phone_checknumber_login_tibet);

        userNameStr = "";
        passwordStr = "";
        ((ActivityLoginSmsBinding) mView).codeLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setText("");
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setHint(getString(R.string.please_input_pwd));
        ((ActivityLoginSmsBinding) mView).loginPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        ((ActivityLoginSmsBinding) mView).tvSend.setVisibility(View.GONE);
        ((ActivityLoginSmsBinding) mView).loginForgetTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the login call only if the wait dialog opens. The outcome arrives later in onEvent,
     * not as a return value.
     */
    private void login(String userName, String pwdOrCaptcha) {
        InputMethodUtils.hide(this);
        // The -1L is passed to DialogUtils unchanged.
        if (DialogUtils.showWaitDialog(this, getString(R.string.logining), -1L)) {
            if (mode == 0) {//短信验证登录
                UserManager.getInstance().loginBySMS(this, userName, pwdOrCaptcha);
            } else {// 密码登录
                UserManager.getInstance().login(this, userName, pwdOrCaptcha);
            }
        }
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        InputMethodUtils.hide(this);
    }

    /**
     * Reads clientType from the launching intent on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String clientType = getIntent().getStringExtra("clientType");
        // A clientType equal to the banned marker shows the banned toast on each resume, because
        // isShowDialog stays true. Any other non-empty value turns this check off for later
        // resumes.
        if (isShowDialog && clientType != null && !clientType.equals("")) {
            if (clientType.equals(getString(R.string.account_banned))) {
                YToast.shortToast(LoginSMSActivity.this, R.string.account_banned_msg);
            } else {
                isShowDialog = false;
            }
        }
    }

}
