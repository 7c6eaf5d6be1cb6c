/*
 * Robolectric tests of the profile screens. One sets the nickname in EditNameActivity: the field
 * cuts long input, a short name is refused with a toast, and an accepted name finishes the screen
 * with RESULT_OK. It then opens MyMsgActivity and waits until UserInfo holds the new name. The
 * other changes sex, birthday and area in MyMsgActivity through its dialogs and saves. After
 * restartLogsIn, it checks that a new MyMsgActivity shows the same three values.
 */
package com.privilin.etherealsoundelderly.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.ui.activity.EditNameActivity;
import com.privilin.etherealsoundelderly.ui.activity.MyMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AccountTest {

    @Test
    public void nicknameIsKeptByTheServerWithCjkCountingTwo() {
        loggedIn("13577778888", "pass11");
        EditNameActivity a = Robolectric.buildActivity(EditNameActivity.class,
                new Intent().putExtra("name", UserInfo.getUser().getNickName())).setup().get();
        a.mView.etName.setText("");
        a.mView.etName.setText("字字字字字字字字字字字字字字字字字字字字");
        // Twenty CJK characters are set and only sixteen remain, so the field caps the text as it
        // is entered.
        assertEquals(16, a.mView.etName.getText().length());
        a.mView.etName.setText("ab");
        a.xmlDone(null);
        // Two Latin letters are refused while the two CJK characters below pass, which fits a
        // count where each CJK character weighs two.
        assertEquals("昵称太短", toast());
        assertFalse(a.isFinishing());
        a.mView.etName.setText("新名");
        a.xmlDone(null);
        waitFor("saved", a::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(a).getResultCode());

        Robolectric.buildActivity(MyMsgActivity.class).setup();
        // The stored user is polled after MyMsgActivity opens, not read at once after the save.
        waitFor("refresh", () -> "新名".equals(UserInfo.getUser().getNickName()));
    }

    @Test
    public void sexBirthdayAndAreaAreKeptByTheServerAndShownAfterARestart() {
        loggedIn("13577779999", "pass11");
        MyMsgActivity a = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        // The account starts as 女, so the choice below shows up as a change.
        assertEquals("女", a.mView.sexText.getText().toString());
        a.mView.sexLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_lly).performClick();
        assertEquals("男", a.mView.sexText.getText().toString());
        a.findViewById(R.id.birth_layout).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the label reads 1990-05-03.
        date.updateDate(1990, 4, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertEquals("1990-05-03", a.mView.birthday.getText().toString());
        a.findViewById(R.id.area_layout).performClick();
        for (int item : new int[]{1, 0, 0}) { // province, city, district
            // Indices 1, 0, 0 pick the second province, then its first city and that city's first
            // district, which gives the text checked below.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
            frame();
        }
        assertEquals("西藏自治区拉萨市城关区", a.mView.area.getText().toString());
        a.mView.btn.performClick();
        waitFor("saved", () -> "资料修改成功".equals(toast()));

        restartLogsIn();
        MyMsgActivity b = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        assertEquals("男", b.mView.sexText.getText().toString());
        assertEquals("1990-05-03", b.mView.birthday.getText().toString());
        assertEquals("西藏自治区拉萨市城关区", b.mView.area.getText().toString());
    }
}
