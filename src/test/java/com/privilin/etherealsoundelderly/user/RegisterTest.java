/*
 * Robolectric tests of registration. step4 drives UserRegisterStep2Activity through requesting and
 * submitting an SMS code and returns the Intent it started next, which the tests open as
 * UserRegisterStep4Activity to set a password. One test registers, checks the login, and checks
 * that no password is stored. The other checks the refusals of a taken phone, a wrong code and a
 * five-character password.
 */
package com.privilin.etherealsoundelderly.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.privilin.etherealsoundelderly.ui.activity.UserRegisterStep2Activity;
import com.privilin.etherealsoundelderly.ui.activity.UserRegisterStep4Activity;
import com.privilin.library.data.MmkvManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterTest extends AccountTest {

    /**
     * Types the given code, or the server's last code for the phone when code is null, then
     * submits it. The tests read a null result as no next screen after a refused code.
     */
    private static Intent step4(String phone, String code) {
        UserRegisterStep2Activity a = Robolectric.buildActivity(UserRegisterStep2Activity.class).setup().get();
        a.mView.rePhones.setText(phone);
        assertEquals("获取验证码", a.mView.reg2Check.getText().toString());
        tap(a.mView.reg2Check);
        // the app's own reply too: its late "sent" toast would otherwise hide the check's answer
        waitFor("code sent", () -> server.lastSmsCode(phone) != null && toast().equals("发送成功"));
        a.mView.reg2CheckNum.setText(code != null ? code : server.lastSmsCode(phone));
        a.mView.regStep2But.performClick();
        // Either outcome ends the wait: the screen finishing on a good code, or the refusal toast
        // on a bad one.
        waitFor("check", () -> a.isFinishing() || toast().equals("验证码错误或已过期"));
        return nextStarted(a);
    }

    @Test
    public void registerSendsAndChecksTheCodeAndLogsTheNewAccountIn() {
        Intent next = step4("13733334444", null);
        assertEquals(UserRegisterStep4Activity.class.getName(), next.getComponent().getClassName());
        UserRegisterStep4Activity b = Robolectric.buildActivity(UserRegisterStep4Activity.class, next).setup().get();
        b.mView.reg4Password.setText("abc123");
        b.mView.regStep4But.performClick();
        waitFor("login", b::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("13733334444", UserManager.getInstance().getPhone());
        assertEquals("the password is not kept", "", MmkvManager.get("loginpassword", ""));
    }

    @Test
    public void registerRefusesATakenPhoneAWrongCodeAndAShortPassword() {
        server.addUser("13733335555", "abc123");
        UserRegisterStep2Activity a = Robolectric.buildActivity(UserRegisterStep2Activity.class).setup().get();
        a.mView.rePhones.setText("13733335555");
        a.mView.reg2Check.performClick();
        waitFor("refusal", () -> toast().equals("该手机号已注册，请直接登录"));
        // A taken phone gets no SMS code at all.
        assertNull(server.lastSmsCode("13733335555"));

        // The code passed is 000000 or 111111, whichever differs from the server's code, so the
        // check refuses it and step4 returns null.
        assertNull(step4("13733336666", "000000".equals(server.lastSmsCode("13733336666")) ? "111111" : "000000"));

        Intent next = step4("13733337777", null);
        UserRegisterStep4Activity b = Robolectric.buildActivity(UserRegisterStep4Activity.class, next).setup().get();
        b.mView.reg4Password.setText("abc12");
        b.mView.regStep4But.performClick();
        assertEquals("密码为6-16位数字或字母", String.valueOf(b.mView.psdInputLayout.getError()));
        // A refused password leaves the button clickable for another try.
        assertTrue(b.mView.regStep4But.isClickable());
    }
}
