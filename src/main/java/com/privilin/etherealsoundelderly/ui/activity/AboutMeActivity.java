/*
 * Screen that does no setup of its own and opens the user service agreement or the privacy policy
 * in HelpActivity. Each click handler passes a localized title and URL string resource to one
 * shared launcher.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityAboutBinding;

@LayoutId(R.layout.activity_about)
public class AboutMeActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void init() {

    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    /**
     * Passes the page title and address to HelpActivity as the "title" and "url" extras, then
     * starts it on top of this screen.
     */
    private void runWeb(String title,String url){
        Intent intent1 = new Intent(this, HelpActivity.class);
        intent1.putExtra("url", url);
        intent1.putExtra("title",title);
        startActivity(intent1);
    }

    public void xmlSLA(View v){
        runWeb(getString(R.string.user_services_agreement), getString(R.string.user_service_url));
    }

    public void aboutPrivacy(View v){
        runWeb(getString(R.string.user_privacy_policy), getString(R.string.privacy_url));
    }
}
