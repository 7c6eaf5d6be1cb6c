/*
 * Shows one of two download screens in a single frame layout. The static jump methods put a
 * DownloadColumn, or null, into the "downloadColumn" extra, and init reads it back. With null the
 * activity shows in-progress downloads; with a column it shows that column's completed downloads,
 * titled by the column's data type.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityRadioListBinding;
import com.privilin.etherealsoundelderly.db.DownloadColumn;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadLoadingFragment;

@LayoutId(R.layout.activity_radio_list)
public class MyContentActivity extends BaseActivity<ActivityRadioListBinding> {

    private DownloadColumn downloadColumn;
    private DownloadCompleteFragment downloadCompleteFragment;

    @Override
    protected void init() {
        hideHeadTitleLine();
        initIntent();
    }

    /**
     * Passes a null column so initIntent picks the in-progress view.
     */
    public static void jumpDownLoading(Context context) {
        jumpMyContentActivity(context, null);
    }

    /**
     * Passes the column whose completed downloads are listed.
     */
    public static void jumpDownLoadedSon(Context context, DownloadColumn downloadColumn) {
        jumpMyContentActivity(context, downloadColumn);
    }

    private static void jumpMyContentActivity(Context context, DownloadColumn downloadColumn) {
        Intent intent = new Intent(context, MyContentActivity.class);
        intent.putExtra("downloadColumn", downloadColumn);
        context.startActivity(intent);
    }

    /**
     * The extra decides both the title and the fragment; the completed fragment is also kept in
     * downloadCompleteFragment.
     */
    private void initIntent() {
        downloadColumn = (DownloadColumn) getIntent().getSerializableExtra("downloadColumn");
        if (downloadColumn == null) {
            setTitle(getString(R.string.down_progress));
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, DownloadLoadingFragment.getInstance()).commit();
        } else {
            // DataType 1 为节目，其余为专辑
            setTitle(getString(downloadColumn.getDataType() == 1 ? R.string.lanmu_down : R.string.album_down));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, downloadCompleteFragment = DownloadCompleteFragment.getInstance(downloadColumn, true))
                    .commit();
        }
    }

}
