/*
 * Account-security screen that hides the bottom player view. Its one action, changing the
 * password, is routed through JumpUtil using the clicked view's context.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityAccountSafeBinding;
import com.privilin.etherealsoundelderly.utils.JumpUtil;

@LayoutId(R.layout.activity_account_safe)
public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> {

    @Override
    protected void init() {

    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    /**
     * Takes the context from the clicked view, so the handler needs nothing from this activity
     * beyond the view it receives.
     */
    public void xmlModifyPwd(View view){
        JumpUtil.jumpResetPwd(view.getContext());
    }
}
