package com.privilin.etherealsoundelderly.user;

import android.widget.TextView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;

import static org.junit.Assert.assertTrue;

import com.privilin.etherealsoundelderly.repository.UserRepository;
import com.privilin.library.net.HttpCallBack;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The account tests' start: a second launch with nobody signed in yet. */
public abstract class AccountTest extends AppTest {
    @Before
    public void signedOut() {
        notFirstRun();
        UserManager.destroyInstance();
    }

    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Logs in on the SMS login screen with the code the server sent. */
    protected static LoginSMSActivity smsLogin(String phone) {
        LoginSMSActivity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        a.mView.loginUserEdit.setText(phone);
        a.mView.tvSend.performClick();
        waitFor("code sent", () -> server.lastSmsCode(phone) != null && !a.mView.tvSend.isClickable());
        a.mView.loginPasswordEdit.setText(server.lastSmsCode(phone));
        a.mView.loginBtn.performClick();
        waitFor("login", a::isFinishing);
        return a;
    }

    /** The silent login a restart makes: holds once the server has taken the stored phone and token. */
    protected static void restartLogsIn() {
        String cached = UserManager.getInstance().getAccessToken();
        UserManager.destroyInstance();
        waitFor("silent login", () -> UserManager.getInstance().isLogin()
                && !UserManager.getInstance().getAccessToken().equals(cached));
    }

    /** Holds when the server takes this phone and password (the request the password login makes). */
    protected static void signIn(String phone, String password) {
        Boolean[] ok = {null};
        new UserRepository().login(phone, password, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                ok[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                ok[0] = false;
            }
        });
        waitFor("login of " + phone, () -> ok[0] != null);
        assertTrue("login of " + phone, ok[0]);
    }

    /** Signs this account in as the app does in the background. */
    protected static void loggedIn(String phone, String password) {
        server.addUser(phone, password);
        UserManager.getInstance().login(null, phone, password);
        waitFor("login of " + phone, () -> UserManager.getInstance().isLogin());
    }
}
