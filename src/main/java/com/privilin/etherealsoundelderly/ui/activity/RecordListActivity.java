/*
 * Shows the play history list from the record DAO's LiveData. Each emitted list either fills the
 * adapter or switches the screen to an empty-state message. The header's clean text opens a
 * confirmation dialog whose OK button clears all records through the same DAO.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityRecyclerviewBinding;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.ui.adapter.RecordRecyclerAdapter;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.ListUtils;

import java.util.ArrayList;

/**
 * @description: 播放记录列表
 */
@LayoutId(value = R.layout.activity_recyclerview)
public class RecordListActivity extends BaseActivity<ActivityRecyclerviewBinding> {

    private RecordRecyclerAdapter mAdapter;
    @Override
    protected void init() {
        getBinding().headView.rightTxt.setVisibility(View.VISIBLE);
        getBinding().headView.rightTxt.setText(R.string.clean_text);
        // Starts empty; records only arrive through the observer below.
        mAdapter =new RecordRecyclerAdapter(new ArrayList<>(),this,false);
        mView.mRecyclerView.setAdapter(mAdapter);
        mView.mRecyclerView.setHasFixedSize(true);
        mView.mRecyclerView.setNestedScrollingEnabled(false);
        CommUtils.setRecyclerViewDec(mView.mRecyclerView);

        // Observed with this activity's lifecycle, so the view updates only while the screen is
        // active and stop on destroy.
        DbManager.getInstance().getRecordDao().getRecordList().observe(this,recordBeans -> {
            // When ListUtils rejects the list, the recycler is hidden and the no-record message is
            // shown in its place.
            if(!ListUtils.isValid(recordBeans)){
                mView.mRecyclerView.setVisibility(View.GONE);
                mView.loadFailLly.setVisibility(View.VISIBLE);
                mView.loadFailLly.dateEmpty(getString(R.string.no_record_list));
            }else{
                mView.mRecyclerView.setVisibility(View.VISIBLE);
                mView.loadFailLly.setVisibility(View.GONE);
                mAdapter.setDataList(recordBeans);
            }
        });


        getBinding().headView.rightTxt.setOnClickListener(v -> {
            new BaseDialog.Builder(this)
                    .setTitle(R.string.record_delete_tibet)
                    .setMessage(R.string.download_colum_confirm_delete)
                    .setOkBtnText(R.string.confirm_delete_btn)
                    .setCancelBtnText(R.string.cancel2)
                    .setOkBtnListener(view -> {
                        // The list is not touched here; the screen changes only when the observed
                        // LiveData delivers the new contents.
                        DbManager.getInstance().getRecordDao().clearRecord();
                    }).show();
        });

    }
}
