/*
 * Tests of the login screen, starting from AccountTest's signed-out second launch. They cover SMS
 * login, the checks on the phone field, the resend countdown, the slide puzzle required before a
 * second code on the same day, and password login. The test server records each code it sends, so
 * a test reads the right code with lastSmsCode(phone). Successful logins end with restartLogsIn(),
 * which drops UserManager and waits for a silent login with the stored credentials.
 */
package com.privilin.etherealsoundelderly.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;
import com.privilin.etherealsoundelderly.ui.activity.SetPwdActivity;
import com.privilin.etherealsoundelderly.ui.dialog.CaptchaDialog;
import com.privilin.etherealsoundelderly.ui.view.captcha.SwipeCaptchaView;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.data.MmkvManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class LoginTest extends AccountTest {

    @Test
    public void smsLoginKeepsTheUserAndAsksANewAccountForAPassword() {
        LoginSMSActivity a = smsLogin("13911112222");
        assertTrue(UserManager.getInstance().isLogin());
        // The phone and the user id are stored under "loginphone" and "uid".
        assertEquals("13911112222", MmkvManager.get("loginphone", ""));
        assertEquals(UserManager.getInstance().getUserId(), MmkvManager.get("uid", ""));
        // An account created by SMS is sent on to set a password.
        assertEquals(SetPwdActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        restartLogsIn(); // with the stored SMS token
    }

    @Test
    public void smsLoginChecksThePhoneCountsDownAndRefusesAWrongCode() {
        LoginSMSActivity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        assertEquals("获取验证码", a.mView.tvSend.getText().toString());
        tap(a.mView.tvSend);
        // With an empty phone field, sending a code is refused with a toast.
        assertEquals("请输入手机号", toast());
        a.mView.loginUserEdit.setText("1391111");
        a.mView.tvSend.performClick();
        assertEquals("请输入正确的手机号", toast());
        // The login button stays disabled until the phone is valid and a code has been typed.
        assertFalse(a.mView.loginBtn.isEnabled());

        a.mView.loginUserEdit.setText("13911113333");
        a.mView.tvSend.performClick();
        // The button text holds "秒" only while the countdown runs, which marks that the send
        // succeeded.
        waitFor("code sent", () -> server.lastSmsCode("13911113333") != null && a.mView.tvSend.getText().toString().contains("秒"));
        // The fake clock is moved past the countdown, so the button is clickable again and shows
        // its resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(a.mView.tvSend.isClickable());
        assertEquals("重新获取", a.mView.tvSend.getText().toString());
        // a second code the same day asks for the slide puzzle first
        String first = server.lastSmsCode("13911113333");
        a.mView.tvSend.performClick();
        // The second send of the day shows the captcha dialog instead of sending a code.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        // Today's date is recorded as the day the puzzle was last shown.
        assertEquals(TimerUtils.getCurrDate(), MmkvManager.get("last_captcha_img_time", ""));
        // No new code has been sent yet, because the puzzle has not been solved.
        assertEquals(first, server.lastSmsCode("13911113333"));

        // The typed code is always different from the real one. If the real code is 000000, 111111
        // is typed instead.
        a.mView.loginPasswordEdit.setText(first.equals("000000") ? "111111" : "000000");
        a.mView.loginBtn.performClick();
        waitFor("refusal", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(a.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theSlidePuzzleSendsTheCodeOnlyWhenThePieceMeetsTheGap() {
        // Storing today's date makes even the first send of this test ask for the puzzle.
        MmkvManager.put("last_captcha_img_time", TimerUtils.getCurrDate()); // a code was already sent today
        LoginSMSActivity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        a.mView.loginUserEdit.setText("13911116666");
        a.mView.tvSend.performClick();
        CaptchaDialog d = (CaptchaDialog) ShadowDialog.getLatestDialog();
        SwipeCaptchaView puzzle = d.findViewById(R.id.swipe_captcha);
        SeekBar bar = d.findViewById(R.id.seekBar);
        TextView result = d.findViewById(R.id.tv_result_des);
        // gapX stays negative until a picture has been cut, and a width of 0 means the view is not
        // laid out yet.
        waitFor("puzzle cut", () -> field(puzzle, "gapX") >= 0 && puzzle.getWidth() > 0);

        float firstGap = field(puzzle, "gapX");
        // A tenth of the range leaves the piece far to the left of the gap.
        drag(bar, puzzle, puzzle.getMaxSwipeValue() / 10); // the gap lies in the right two thirds
        assertEquals(a.getString(R.string.captcha_failed), result.getText().toString());
        // A failed match snaps both the piece and the slider back to 0 and sends no code.
        assertEquals(0f, field(puzzle, "swipe"), 0f);
        assertEquals(0, bar.getProgress());
        assertNull(server.lastSmsCode("13911116666"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a new picture with another gap
        // The bar is disabled between pictures, so the test waits for a new gap and for the bar to
        // be enabled again.
        waitFor("new puzzle", () -> field(puzzle, "gapX") != firstGap && bar.isEnabled());
        // gapX is multiplied by the maximum swipe value to get the matching progress. For example,
        // 0.6 × 1000 gives 600.
        drag(bar, puzzle, (int) (field(puzzle, "gapX") * puzzle.getMaxSwipeValue()));
        assertEquals(a.getString(R.string.captcha_success), result.getText().toString());
        // The success message stays up for a while before the dialog sends the code and closes, so
        // the clock is moved past that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor("code sent", () -> server.lastSmsCode("13911116666") != null);
        assertFalse(d.isShowing());
    }

    private static float field(SwipeCaptchaView v, String name) {
        // Reads a private field by reflection and widens any numeric type to float.
        return ((Number) ReflectionHelpers.getField(v, name)).floatValue();
    }

    /** Drags the slider's thumb from the start to the point that moves the piece this far, and lets go. */
    private static void drag(SeekBar bar, SwipeCaptchaView puzzle, int progress) {
        float from = bar.getPaddingLeft();
        // The thumb moves across the width minus both paddings. For a width of 500, paddings of 20
        // and a maximum of 1000, progress 600 lands at 20 + 600 × 460 / 1000 = 296.
        float to = from + progress * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) puzzle.getMaxSwipeValue(); // the max a drag start sets
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            // The events are 50 ms apart, so the bar sees a real drag rather than a tap.
            MotionEvent m = MotionEvent.obtain(t, t += 50, (int) e[0], e[1], y, 0);
            bar.dispatchTouchEvent(m);
            // The events are returned to the pool after use, since obtain() takes them from it.
            m.recycle();
        }
        // Runs the work the release posted, so the result text is set before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndKeepsTheRightOne() {
        server.addUser("13922224444", "secret1");
        LoginSMSActivity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        // The button switches the screen into password mode.
        assertEquals("账号密码登录", a.mView.tvLoginPwd.getText().toString());
        tap(a.mView.tvLoginPwd);
        a.mView.loginUserEdit.setText("13922224444");
        a.mView.loginPasswordEdit.setText("secret2");
        a.mView.loginBtn.performClick();
        // A wrong password is refused by the server, and the screen stays open.
        waitFor("refusal", () -> "手机号或密码错误".equals(toast()));
        assertFalse(a.isFinishing());

        a.mView.loginPasswordEdit.setText("secret1");
        a.mView.loginBtn.performClick();
        waitFor("login", a::isFinishing);
        assertEquals("the password is not kept", "", MmkvManager.get("loginpassword", ""));
        // An account that already has a password is not sent to the set-password screen.
        assertNull(nextStarted(a));
        restartLogsIn(); // with the token the login stored
    }
}
