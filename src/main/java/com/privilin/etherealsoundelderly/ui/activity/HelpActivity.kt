/*
 * Loads a web page into the helpHtml view and sets the screen title. The URL and title come from
 * intent extras, and default to a help page path and the user_help string.
 */
package com.privilin.etherealsoundelderly.ui.activity

import com.privilin.etherealsoundelderly.CntCenteApp
import com.privilin.etherealsoundelderly.R
import com.privilin.etherealsoundelderly.annotation.LayoutId
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet
import com.privilin.etherealsoundelderly.base.BaseActivity
import com.privilin.etherealsoundelderly.databinding.ActivityHelpBinding

@LayoutId(R.layout.activity_help)
class HelpActivity : BaseActivity<ActivityHelpBinding>() {
    private var url = "web/help.html"
    private var title = CntCenteApp.getInstance().getString(R.string.user_help)
    override fun init() {
        // Each extra replaces its default only when present. A relative value such as
        // web/help.html becomes BaseAddr plus "/web/help.html".
        url = intent.getStringExtra("url") ?: url
        title = intent.getStringExtra("title") ?: title
        // A page of the app's own server is named by its path there.
        if (!url.contains("://")) url = HttpClentLinkNet.BaseAddr + "/" + url
        setTitle(title)
        mView?.helpHtml?.loadUrl(url)
    }

    override fun showBottomPlayView() = false
}
