/*
 * Tests of password handling: resetting a forgotten password in three steps, setting one after an
 * SMS login, changing it by giving the old one, and resetting it on one screen. Each screen is
 * built from the intent the previous one started, so extras such as the phone number travel along
 * the chain. Every test ends by proving the outcome against the test server, through signIn() with
 * the new password or through restartLogsIn(). No test leaves a password in local storage.
 */
package com.privilin.etherealsoundelderly.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.activity.AmendPassActivity;
import com.privilin.etherealsoundelderly.ui.activity.FindPasswordStep1Activity;
import com.privilin.etherealsoundelderly.ui.activity.FindPasswordStep2Activity;
import com.privilin.etherealsoundelderly.ui.activity.FindPasswordStep3Activity;
import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.ResetPasswordActivity;
import com.privilin.etherealsoundelderly.ui.activity.SetPwdActivity;
import com.privilin.library.data.MmkvManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordTest extends AccountTest {
    /**
     * A single slot shared by the waits below. It lets a lambda keep the intent it found, and it
     * is reused at each step.
     */
    private final Intent[] next = new Intent[1];

    @Test
    public void forgottenPasswordIsReplacedAfterAnSmsCheck() {
        server.addUser("13644445555", "oldpass1");
        LoginSMSActivity login = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        frame(); // the link shows in the SMS mode the screen opens in, and in the password mode
        assertTrue(login.mView.loginForgetTxt.isShown() && login.mView.loginForgetTxt.getWidth() > 0);
        assertEquals(login.getString(R.string.account_and_psd_login_tibet), login.mView.tvLoginPwdTibet.getText().toString());
        // Switches the screen to password mode, where the forgotten-password link is tapped.
        tap(login.mView.tvLoginPwdTibet);
        assertEquals("忘记密码", login.mView.loginForgetTxt.getText().toString());
        tap(login.mView.loginForgetTxt);
        FindPasswordStep1Activity a = opened(login, FindPasswordStep1Activity.class);
        // A number the server does not know is refused at step 1.
        a.mView.fp1Phone.setText("13644449999");
        a.mView.fp1Step1But.performClick();
        waitFor("refusal", () -> "该手机号未注册".equals(toast()));
        a.mView.fp1Phone.setText("13644445555");
        a.mView.fp1Step1But.performClick();
        // The assignment inside the condition keeps the intent that ends the wait.
        waitFor("step 2", () -> (next[0] = nextStarted(a)) != null);
        FindPasswordStep2Activity b = Robolectric.buildActivity(FindPasswordStep2Activity.class, next[0]).setup().get();
        assertEquals("获取验证码", b.mView.fp2Check.getText().toString());
        tap(b.mView.fp2Check);
        waitFor("code sent", () -> server.lastSmsCode("13644445555") != null);
        // The code the server recorded for this phone is typed in.
        b.mView.fp2CheckNum.setText(server.lastSmsCode("13644445555"));
        assertEquals("下一步", b.mView.fp2Step2But.getText().toString());
        tap(b.mView.fp2Step2But);
        waitFor("step 3", () -> (next[0] = nextStarted(b)) != null);
        FindPasswordStep3Activity c = Robolectric.buildActivity(FindPasswordStep3Activity.class, next[0]).setup().get();
        c.mView.fp3Password.setText("newpass1");
        c.mView.fp3Step3But.performClick();
        waitFor("saved", c::isFinishing);
        // Saving the new password leads back to the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(c).getComponent().getClassName());
        assertEquals("the password is not kept", "", MmkvManager.get("loginpassword", ""));
        // The server must now accept the new password.
        signIn("13644445555", "newpass1");
    }

    @Test
    public void passwordIsSetAfterAnSmsLogin() {
        // An account newly created by SMS is sent on to set a password, and that intent opens the
        // screen.
        Intent set = nextStarted(smsLogin("13655556666"));
        SetPwdActivity a = Robolectric.buildActivity(SetPwdActivity.class, set).setup().get();
        a.mView.etPwd1.setText("mypass1");
        a.mView.etPwd2.setText("mypass2");
        a.mView.btnOk.performClick();
        // Mismatching entries are refused on the spot, without a server round trip, so no wait is
        // needed.
        assertEquals("两次输入的密码不一致", toast());
        a.mView.etPwd2.setText("mypass1");
        a.mView.btnOk.performClick();
        waitFor("saved", a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The password chosen here must now be accepted by the server.
        signIn("13655556666", "mypass1");
    }

    @Test
    public void passwordChangeChecksTheOldOne() {
        // Registers the account on the server and signs it in, as the app does in the background.
        loggedIn("13666667777", "first1");
        AmendPassActivity a = Robolectric.buildActivity(AmendPassActivity.class).setup().get();
        a.mView.etOldPwd.setText("first2");
        a.mView.etNewPwd.setText("second2");
        a.mView.etNewPwd2.setText("second2");
        a.mView.doneBtn.performClick();
        waitFor("refusal", () -> "原密码错误".equals(toast())); // from the server, which alone knows the password
        a.mView.etOldPwd.setText("first1");
        a.mView.doneBtn.performClick();
        waitFor("saved", a::isFinishing);
        assertEquals("the password is not kept", "", MmkvManager.get("loginpassword", ""));
        restartLogsIn(); // the session outlives the change
    }

    @Test
    public void passwordIsResetOnOneScreen() {
        server.addUser("13677778888", "first1");
        // The phone number arrives as an extra, so the screen needs no phone field.
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("phone", "13677778888")).setup().get();
        assertEquals("获取验证码", a.mView.resetPasswordGetCode.getText().toString());
        tap(a.mView.resetPasswordGetCode);
        waitFor("code sent", () -> server.lastSmsCode("13677778888") != null);
        a.mView.resetPasswordPassword.setText("second2");
        // A 5-digit code is refused locally before anything is sent.
        a.mView.resetPasswordCode.setText("12345");
        a.findViewById(com.privilin.etherealsoundelderly.R.id.reset_password_commit).performClick();
        assertEquals("验证码长度不正确", toast());
        a.mView.resetPasswordCode.setText(server.lastSmsCode("13677778888"));
        a.findViewById(com.privilin.etherealsoundelderly.R.id.reset_password_commit).performClick();
        waitFor("saved", a::isFinishing);
        // The server must now accept the password set on this screen.
        signIn("13677778888", "second2");
    }
}
