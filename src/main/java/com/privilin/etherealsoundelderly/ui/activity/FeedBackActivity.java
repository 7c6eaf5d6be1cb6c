/*
 * Collects feedback text, a contact phone and an optional category, and posts them through
 * AppServiceViewModel.feedBack. init pre-fills the phone from the current user and shows the
 * characters remaining against a 300 limit. It also records the checked radio button's tag as
 * feedbackStyle. onClick validates the phone and content, shows a wait dialog and calls
 * updateContent. That request dismisses the dialog in onFinish and closes the screen on success.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.ActivityFeedbackBinding;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.viewmodel.AppServiceViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.DialogUtils;
import com.privilin.library.util.YToast;

@LayoutId(R.layout.activity_feedback)
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> implements View.OnClickListener {

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_message_btn) {
            uploadCon = mView.feedbackcontentet1.getText().toString();//上传的内容
            // Caps the submitted text at 300 characters, matching the remaining-length counter set
            // up in init.
            if (uploadCon.length() > 300) {
                uploadCon = uploadCon.substring(0, 300);
            }

            String phoneStr = mView.phoneEdt.getText().toString();
            // Rejects a phone number that is empty, shorter than 11 characters, or refused by
            // Util.isMobileNumber.
            if (TextUtils.isEmpty(phoneStr)||mView.phoneEdt.getText().toString().length() < 11||!Util.isMobileNumber(mView.phoneEdt.getText().toString())) {
                YToast.shortToast(this, R.string.phone_format_error);
                return;
            }
            if (TextUtils.isEmpty(uploadCon)) {
                YToast.shortToast(this, R.string.please_input_content);
                return;
            }
            DialogUtils.showWaitDialog(this);
            // Passes an empty string as feedBack's third argument, so only text, phone and
            // category are sent.
            updateContent("");
        }
    }

    private AppServiceViewModel mAppServiceVM;
    /**
     * Directory under external storage that onDestroy deletes when the screen closes.
     */
    private final String filePath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/yuntingtemp";
    private String uploadCon;
    private final static int MAX_NUM = 3;
    /**
     * Stays empty until the user checks a radio button.
     */
    private String feedbackStyle = "";


    @Override
    protected void init() {
        CommUtils.setTibetTextHor(mView.sendMessageBtn, 20, 16);

        mAppServiceVM=bindViewModel(AppServiceViewModel.class);

        mView.sendMessageBtn.setOnClickListener(this);

        if (!TextUtils.isEmpty(UserInfo.getUser().getPhone()) ) {

            mView.phoneEdt.setText(UserInfo.getUser().getPhone() + "");

        }

        StringUtils.showRemainsLength(mView.feedbackcontentet1, mView.tvRemains, 300, 0);
        mView.feedbackGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio button in the group must carry a String tag, because the tag is cast
            // straight to String.
            feedbackStyle = (String) group.findViewById(checkedId).getTag();
        });

    }



    public void updateContent(String encodeStr) {

        final String user_id = UserManager.getInstance().getUserId();


        // Sends the trimmed text, the current user id, the encoded value, the phone as typed now
        // and the chosen category.
        mAppServiceVM.feedBack(uploadCon, user_id, encodeStr, mView.phoneEdt.getText().toString(), feedbackStyle).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean bean) {
                YToast.shortToast(FeedBackActivity.this, R.string.thankyou_feedback);
                finish();

            }

            @Override
            public void onFinish() {

                super.onFinish();
                DialogUtils.dismissDialog();
            }
        }, true);

    }



    @Override
    protected void onDestroy() {
        // Dismisses any wait dialog still showing before the activity is torn down.
        DialogUtils.dismissDialog();
        super.onDestroy();
        // Removes the temporary directory after the activity has been destroyed.
        FileUtils.deleteDir(filePath);
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
