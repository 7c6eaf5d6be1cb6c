/*
 * Offers share, cancel and close actions for one item of a secondary page as a bottom sheet. show
 * keeps the caller's callback and stores the item index and its ConBean in the arguments. initData
 * reads them back and hides the share row when the item has no share URL. A click reports the
 * index with TYPE_SHARE, TYPE_CANCEL or -1 for close, then dismisses.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.databinding.AlbumSubBinding;
import com.privilin.etherealsoundelderly.model.album.SubAlbumBean;
import com.privilin.etherealsoundelderly.utils.CommUtils;

import java.io.Serializable;

/**
 * 二级页面更多 (更多面板)
 */
@LayoutId(R.layout.album_sub_)
public class SubAlbumMoreDialog extends BaseSheetDialogFragment<AlbumSubBinding> implements View.OnClickListener{

    public static final String CLICK_TYPE = "CLICK_TYPE";

    public static final String JUMP_DATA_TAG = "jump_data";

    public static final String JUMP_TAG = "jump_index";
    public static final int TYPE_CANCEL = 1; //取消点击事件
    public static final int TYPE_SHARE  = 2; //分享点击事件
    /**
     * Set only by show(). Every click, close included, reports through it before the sheet
     * dismisses; it is null after recreation, when a click only dismisses.
     */
    public OnItemSelect itemSelect; //点击事件


    /**
     * jumpIndex is handed back unchanged in every callback; albumMoreInfo only decides whether
     * sharing is offered.
     */
    public static void show(int jumpIndex,  SubAlbumBean.ConBean albumMoreInfo, FragmentActivity context, OnItemSelect onItemSelect) {
        SubAlbumMoreDialog subAlbumMoreDialog = new SubAlbumMoreDialog();
        subAlbumMoreDialog.itemSelect = onItemSelect;
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_TAG,jumpIndex);
        bundle.putSerializable(JUMP_DATA_TAG,albumMoreInfo);
        subAlbumMoreDialog.setArguments(bundle);
        subAlbumMoreDialog.show(context.getSupportFragmentManager(), "SubAlbumMoreDialog");
    }
    private int index;
    @Override
    public void initData() {
      // Defaults to -1 if the argument is missing.
      index = getArguments().getInt(JUMP_TAG,-1);
      Serializable bundle = getArguments().getSerializable(JUMP_DATA_TAG);
      // A null or foreign argument fails this check and leaves the share row visible.
      if (bundle instanceof SubAlbumBean.ConBean) {
          SubAlbumBean.ConBean albumMoreInfo = (SubAlbumBean.ConBean) bundle;
          if (TextUtils.isEmpty(albumMoreInfo.getShareUrl())){
              mView.albumMoreShareLayout.setVisibility(View.GONE);
          }
      }
      mView.closeBtn.setOnClickListener(this);
      mView.albumMoreShareLayout.setOnClickListener(this);
      mView.albumMoreCancelLayout.setOnClickListener(this);
      // Applies the same Tibetan text sizing to all three controls.
      CommUtils.setTibetTextHor(mView.albumMoreShareLayout,20, 16);
      CommUtils.setTibetTextHor(mView.closeBtn,20, 16);
      CommUtils.setTibetTextHor(mView.albumMoreCancelLayout,20, 16);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.album_more_share_layout){//分享
            if (itemSelect != null) itemSelect.OnSelect(index,TYPE_SHARE);
        }else if (id == R.id.album_more_cancel_layout){//取消收藏
            if (itemSelect != null) itemSelect.OnSelect(index,TYPE_CANCEL);
        }else if (id == R.id.close_btn){//关闭
            if (itemSelect != null) itemSelect.OnSelect(index,-1);
        }
        // Runs for every click, including ids matched by no branch.
        dismissAllowingStateLoss();
    }

    /**
     * 点击事件 回调
     */
   public interface OnItemSelect{
       /**
        * index is the jumpIndex given to show; type is TYPE_SHARE, TYPE_CANCEL, or -1 for the
        * close button.
        */
       void OnSelect(int index,int type);
    }



}
