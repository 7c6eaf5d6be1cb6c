/*
 * Binds rows of downloaded columns, each showing cover, names, finished-publishing state,
 * downloaded count and size, and a delete button. The delete button opens a confirmation dialog
 * whose OK action asks the running DownloadService to drop the column's completed tasks, unless
 * that column is the album MyPlayer is playing. A static helper picks a category badge for an
 * ImageView, using a listen-back image for category type 1 and AlbumInfoBean's mapping otherwise.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ItemDownloadColumBinding;
import com.privilin.etherealsoundelderly.db.DownloadColumn;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.utils.ConvertUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import java.util.List;

@LayoutId(R.layout.item_download_colum)
public class ColumAdapter extends BaseAdapter<DownloadColumn, ItemDownloadColumBinding> {

    public ColumAdapter(List<DownloadColumn> list, Context context) {
        super(list, context);
    }

    @Override
    public void bindData(ItemDownloadColumBinding b, DownloadColumn data, int position) {

        String picUrl = data.getPicUrl();
        String columnName = data.getColumnName();
        // Cover and name are only set when non-null, so in that case the row keeps whatever its
        // views already showed.
        if (picUrl != null)
            GlideUtils.showImg(mContext, b.imgCover, picUrl);
        if (columnName != null) {
            b.itemName.setText(columnName);
        }

        // Finished columns show the publish-over mark and use the font_c4 style; the else branch
        // restores font_c, which matters because rows are reused.
        if (data.isPublicOver()) {
            b.publishOver.setVisibility(View.VISIBLE);
            b.itemName.setTextAppearance(b.publishOver.getContext(), R.style.font_c4);
        } else {
            b.publishOver.setVisibility(View.GONE);
            b.itemName.setTextAppearance(b.publishOver.getContext(), R.style.font_c);
        }

        if (!TextUtils.isEmpty(data.getColumntibetanName())) {
            b.itemNameTibet.setText(data.getColumntibetanName());
        } else {
            // Cleared explicitly so a reused row does not show the previous column's name.
            b.itemNameTibet.setText("");
        }
        b.fileCount.setText(mContext.getString(R.string.down_count, data.getDownedCount()));
        b.fileSize.setText(ConvertUtils.getPrintSize(data.getDownedSize()));

        b.deleteImg.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {

                Context context = view.getContext();
                new BaseDialog.Builder(context)
                        .setTitle(R.string.download_colum_confirm_delete_tibet)
                        .setMessage(R.string.download_confirm_delete)
                        .setOkBtnText(R.string.confirm_delete_btn)
                        .setCancelBtnText(R.string.cancel)
                        .setOkBtnListener(view1 -> {
                            // position was captured when the row was bound, so it is checked
                            // against the current list size first; an out-of-range position makes
                            // OK do nothing.
                            if (mList.size() > position) {
                                // Deleting the column that is playing is refused with a toast;
                                // equals is called on the column ID, so that ID is expected to be
                                // non-null.
                                if (mList.get(position).getColumnId().equals(MyPlayer.getInstance().getCurPlayAlbumID())) {
                                    YToast.shortToast(CntCenteApp.getInstance(), R.string.album_is_playing);
                                    return;
                                }
                                // Removal happens only while the service instance exists; mList
                                // itself is not changed here.
                                if (DownloadService.mInstance != null) {
                                    DownloadService.mInstance.removeCompleteTasksByColumnId(mList.get(position).getColumnId());
                                }
                            }
                        })
                        .show();
            }
        });
    }

    public static void setResourceIdByCategoryType(int categoryType, ImageView view, int categoryId) {
        if (categoryType == 1) {
            view.setImageResource(R.drawable.choice_listenback);
        } else {
            AlbumInfoBean.setResourceIdByCategoryType(view, categoryId);
        }
    }
}
