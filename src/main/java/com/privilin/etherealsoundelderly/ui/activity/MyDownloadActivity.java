/*
 * Shows downloaded content in a pager that holds a single DownloadColumnFragment, plus a header
 * icon that opens the in-progress download screen. The icon's visibility and the size label are
 * computed in init and again whenever a TaskChangeEvent arrives. A DownloadEvent can only make the
 * icon visible and never hides it. Visibility is read from the task list of DownloadService's
 * static instance, and the icon is hidden when that instance is null.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityMyDownloadBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.DownloadEvent;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.ui.adapter.FragmentAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadColumnFragment;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadLoadingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.activity_my_download)
public class MyDownloadActivity extends BaseActivity<ActivityMyDownloadBinding> implements View.OnClickListener {

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        getBinding().headView.rightImg.setImageResource(R.drawable.my_down_icon);
        initDownloadVisibility();
        getBinding().headView.rightImg.setOnClickListener(this);
        // Clearing first means a second call to init rebuilds the page list instead of adding a
        // duplicate column fragment.
        fragments.clear();
        mView.viewPager.setOffscreenPageLimit(2);
        fragments.add(new DownloadColumnFragment());
        FragmentAdapter adapter = new FragmentAdapter(MyDownloadActivity.this, fragments);

        mView.viewPager.setAdapter(adapter);
        // The label is filled once here and refreshed by the TaskChangeEvent handler; nothing else
        // updates it.
        changeSelectItemSize();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                MyContentActivity.jumpDownLoading(MyDownloadActivity.this);
                break;
        }
    }


    /**
     * Recomputes both the size label and the icon visibility, so it can hide the icon once no task
     * is left outside state 4.
     */
    @Subscribe
    public void onEvent(TaskChangeEvent event) {
        changeSelectItemSize();
        initDownloadVisibility();
    }
    private void changeSelectItemSize() {
        // The text comes from a static method of DownloadLoadingFragment, so no instance of that
        // fragment has to exist.
        String formatMemoryDownload = DownloadLoadingFragment.getFormatMemoryDownload();
        mView.selectItemSize.setText(formatMemoryDownload);
    }

    @Subscribe
    public void onEvent(DownloadEvent event) {
        // Shows the icon on the first task whose state is not 4; if the list is empty or every
        // task is in state 4, visibility is left unchanged.
        for (DownloadTask downloadTask : event.getDownloadTasks()) {
            if(downloadTask.getState() != 4){
                getBinding().headView.rightImg.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
    // Show the download entry only while some task has not reached state 4
    private void initDownloadVisibility(){
        if (DownloadService.mInstance != null) {
            List<DownloadTask> downloadTasks = DownloadService.mInstance.getTasks();
            for (DownloadTask task : downloadTasks) {
                if (task.getState() != 4) {
                    getBinding().headView.rightImg.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached when the task list is empty or every task is in state 4.
            getBinding().headView.rightImg.setVisibility(View.GONE);
        }else{
            getBinding().headView.rightImg.setVisibility(View.GONE);
        }
    }
}
