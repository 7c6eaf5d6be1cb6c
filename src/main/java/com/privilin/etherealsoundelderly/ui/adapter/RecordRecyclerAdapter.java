/*
 * Shows play records as list rows and lets the user replay or delete one. Rows differ by record
 * type: "1" shows the program name and listen time, "5" shows listen time only, and other types
 * show duration and play progress. setDataList swaps in records and uses server time to flag
 * expired ones, which get other text styles and open an expiry dialog instead of playing. Deleting
 * asks for confirmation, removes the row at once and deletes the database record 500 ms later.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemRecordLocalBinding;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ServerTimeUtil;
import com.privilin.etherealsoundelderly.utils.TextViewUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

/**
 * 播放记录的adapter
 */
@LayoutId(R.layout.item_record_local)
public class RecordRecyclerAdapter extends BaseAdapter<RecordBean, ItemRecordLocalBinding> {
    /**
     * When true, the per-row delete button is hidden.
     */
    private boolean isMine;

    public RecordRecyclerAdapter(List<RecordBean> mList, Context context, boolean isMine) {
        super(mList, context);
        this.isMine = isMine;
    }

    public void setDataList(List<RecordBean> dataList) {
        this.mList = dataList;
        ServerTimeUtil.getInstanceTime().getServerTime(mContext, time -> {
            // A non-positive server time leaves every flag untouched, and records with expireEnd
            // of 0 or less are skipped. Example: expireEnd 1000 with time 1500 sets publicOver
            // true; with time 900 it sets it false.
            if (time <= 0)
                return;
            for (RecordBean bean : mList) {
                if (bean.getExpireEnd() > 0) {
                    bean.setPublicOver(time > bean.getExpireEnd());
                }
            }
        }, false);


        // Runs right after the server-time request; if the callback arrives later, its flags show
        // only when rows are bound again.
        notifyDataSetChanged();
    }


    @Override
    public void bindData(ItemRecordLocalBinding viewBinding, RecordBean bean, int position) {
        String type = bean.getType();
        viewBinding.ibtnDel.setVisibility(isMine ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getTibetanName())) {
            viewBinding.nameTxtTibet.setText(bean.getTibetanName());
        } else {
            viewBinding.nameTxtTibet.setText("");
        }

        // Type "1" shows the program name, or the no_program_list text when the name is empty,
        // plus the listen time, and clears the progress.
        if (TextUtils.equals(type, "1")) {
            viewBinding.nameTxt.setText(bean.getColumnName());
            String name = bean.getName();
            if (TextUtils.isEmpty(name)) {
                String string = mContext.getString(R.string.no_program_list);
                viewBinding.contentTxt.setText(string);
            } else {
                viewBinding.contentTxt.setText(mContext.getString(R.string.listener_program, name.trim()));
            }
            viewBinding.dateTxt.setText(mContext.getString(R.string.listener_time, TimerUtils.ms2Time(bean.getDate())));
            TextViewUtils.setTextViewLeftDrawable(viewBinding.dateTxt, -1);

            viewBinding.progressTxt.setText("");
        } else {

            viewBinding.nameTxt.setText(bean.getColumnName());
            viewBinding.contentTxt.setText(bean.getName());

            // Type "5" shows the listen time but no progress. Every other type shows the duration
            // with the duration icon and lets formatPlayPercent fill the progress view.
            if (TextUtils.equals(type, "5")) {
                viewBinding.dateTxt.setText(mContext.getString(R.string.listener_time, TimerUtils.ms2Time(bean.getDate())));
                TextViewUtils.setTextViewLeftDrawable(viewBinding.dateTxt, -1);
                viewBinding.progressTxt.setText("");
            } else {
                viewBinding.dateTxt.setText(bean.getDuration());
                AlbumAdapter.formatPlayPercent(mContext, bean.getRecordId(), null, viewBinding.progressTxt, null);
                TextViewUtils.setTextViewLeftDrawable(viewBinding.dateTxt, R.drawable.icon_duration1);
            }
        }


        viewBinding.ibtnDel.setTag(bean);

        GlideUtils.showImg(mContext, viewBinding.logoImg, bean.getPicUrl());

        // Both branches set visibility and text styles, so a row reused from an expired record
        // returns to font_c and font_e.
        if (bean.isPublicOver()) {
            viewBinding.publishOver.setVisibility(View.VISIBLE);
            viewBinding.nameTxt.setTextAppearance(viewBinding.publishOver.getContext(), R.style.font_c4);
            viewBinding.contentTxt.setTextAppearance(viewBinding.publishOver.getContext(), R.style.font_f);
        } else {
            viewBinding.publishOver.setVisibility(View.GONE);
            viewBinding.nameTxt.setTextAppearance(viewBinding.publishOver.getContext(), R.style.font_c);
            viewBinding.contentTxt.setTextAppearance(viewBinding.publishOver.getContext(), R.style.font_e);
        }
        viewBinding.getRoot().setOnClickListener(v -> {

            // The flag is read at click time, so a flag set later by setDataList's callback still
            // applies.
            if (bean.isPublicOver()) {
                DownloadCompleteFragment.showDialogPublishOver(mContext, bean.getColumnName(), bean.getExpireEnd(), true);
            } else {
                playSong(mContext, bean);
            }
        });
        viewBinding.ibtnDel.setOnClickListener(v -> {
            BaseDialog.Builder builder = new BaseDialog.Builder(mContext)
                    .setTitle(R.string.download_delete_album_tibet)
                    .setMessage(R.string.download_confirm_delete)
                    .setOkBtnText(R.string.confirm_delete_btn)
                    .setCancelBtnText(R.string.cancel2);
            builder.setOkBtnListener(v1 -> {
                // position is the one captured at bind time; notifyItemRangeChanged rebinds the
                // rows after it so their listeners capture their new positions.
                mList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size() - position);
                // 延时500毫秒再删除数据库记录
                viewBinding.ibtnDel.postDelayed(() -> DbManager.getInstance().getRecordDao().delRecord(bean), 500);

            }).show();


        });
        // Runs after the progress text is set above, so only non-empty progress gets the
        // separator: "X" becomes "| X".
        if (!TextUtils.isEmpty(viewBinding.progressTxt.getText().toString())) {
            viewBinding.progressTxt.setText("| " + viewBinding.progressTxt.getText());
        }
    }

    /**
     * Type "1" clears the stored play URL and opens the radio player with a list built from the
     * record. Type "5" does nothing, and every other type opens the song player with album
     * play-list data.
     */
    public void playSong(Context context, RecordBean item) {
        if (TextUtils.equals("1", item.getType())) {
            item.setPlayUrl("");
            JumpUtil.jumpRadioPlayActivity(context, DataConvertUtils.getRadioPlayList(item));
        } else if (!TextUtils.equals("5", item.getType())) {
            JumpUtil.jumpSong(context, DataConvertUtils.getAlbumPlayListData(item));
        }
    }

}
