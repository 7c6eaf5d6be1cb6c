/*
 * Edits the user's nickname, weighting each Chinese character as two units. The limit is 32 units
 * while typing, and at least 4 are required on save. init installs the length filter, pre-fills
 * the name from the intent and shows a clear button whenever the field has text. Saving resends
 * the rest of the stored profile unchanged through UserViewModel.updateInfo. On success it returns
 * RESULT_OK to the caller.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.ActivityEditNameBinding;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserMode;
import com.privilin.etherealsoundelderly.utils.InputMethodUtils;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@LayoutId(R.layout.activity_edit_name)
public class EditNameActivity extends BaseActivity<ActivityEditNameBinding> {
    private UserViewModel mUserVM;
    /**
     * Matches one character in the range U+4E00 to U+9FA5, the common CJK unified ideographs. Both
     * counting and the per-character filter test use it.
     */
    private String regEx="[\\u4e00-\\u9fa5]";


    @Override
    protected void init() {
        mUserVM = bindViewModel(UserViewModel.class);
        // Limits input to 32 weighted units, for example 16 Chinese characters or 32 Latin
        // letters.
        mView.etName.setFilters(new InputFilter[]{new NameLengthFilter(32)});
        String name=getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            mView.etName.setText(name);
            // Places the cursor after the pre-filled name so typing appends to it.
            mView.etName.setSelection(name.length());
        }
        mView.etName.setHint(R.string.edit_nickname_hint_please);
        mView.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mView.cleanBtn.setVisibility(View.GONE);
                } else {
                    mView.cleanBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the keyboard 200 ms later rather than at once, giving the field time to be laid
        // out and focused.
        mView.etName.postDelayed(() -> InputMethodUtils.show(this, mView.etName), 200);
    }
    public void cleanEdit(View view) {
        mView.etName.setText("");
    }

    public void xmlDone(View view){
        String nickName = mView.etName.getText().toString().trim();
        // Weighted length: plain length plus one extra per Chinese character. "张三" gives 2 + 2 = 4
        // and passes, while "Tom" gives 3 and is rejected.
        int chineseCount = nickName.length() + getChineseCount(nickName);
        if (chineseCount < 4) {
            YToast.shortToast(this, R.string.edit_nickname_short);
        } else {
            if (!TextUtils.isEmpty(nickName)) {
                updateNickName(nickName);
            }
        }
    }
    /**
     * Sends the stored id, anchor id, name, sex, birthday and address unchanged with the new
     * nickname. Only the nickname changes on the server.
     */
    private void updateNickName(final String nickName) {
        InputMethodUtils.hide(this, mView.etName);
        UserMode userMode = UserInfo.getUser();
        mUserVM.updateInfo(
                userMode.getId(),
                userMode.getAnchorpersonId(),
                nickName,
                userMode.getName(),
                userMode.getSex(),
                userMode.getBirthday(),
                userMode.getAddress(),
                "",
                String.valueOf(UserInfo.getUser().getType())
        ).observe(this, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                YToast.shortToast(EditNameActivity.this, R.string.update_user_msg_success);
                // Tells the launching screen the name changed, so it can refresh.
                setResult(RESULT_OK);
                finish();
            }
        }, null, true);
    }
    @Override
    public void finish() {
        // Hides the keyboard on every way out, not only after a save.
        InputMethodUtils.hide(this, mView.etName);
        super.finish();
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    /**获取字符串中的中文字符个数*/
    private int getChineseCount(String value) {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(value);
        int count = 0;
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); ++i) {
                ++count;
            }
        }
        return count;
    }
    //输入字符串的的过滤器
    private class NameLengthFilter implements InputFilter {
        int MAX_EN;//最大英文字符长度 一个汉字算两个字符

        public NameLengthFilter(int mAX_EN) {
            MAX_EN = mAX_EN;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Counts the whole current text, including any selected range being replaced, plus the
            // incoming text, both weighted.
            int destCount = dest.toString().length() + getChineseCount(dest.toString());
            int sourceCount = source.toString().length() + getChineseCount(source.toString());
            if (destCount + sourceCount > MAX_EN) {
                // Keeps incoming characters until the remaining budget is spent. With 31 units
                // used and "张" typed, len is 1, so the character is dropped and "" is returned.
                // With 30 used and "ab张" typed, only "ab" is kept.
                int len = MAX_EN - destCount;
                int i=0;
                String sss="";
                while(len>0){
                    char ch1=source.charAt(i);
                    boolean bl=isChinest(""+ch1);
                    if(bl){
                        if (len >= 2) {
                            sss=sss+ch1;
                        }
                        len=len-2;
                    }else {
                        --len;
                        sss=sss+ch1;
                    }
                    i++;
                }
                return sss;
            } else {
                return source;
            }
        }
        private boolean isChinest(String charStr){
            // Full-match test, so it is true only for a single character in the pattern's range.
            return Pattern.matches(regEx, charStr);
        }
    }


}
