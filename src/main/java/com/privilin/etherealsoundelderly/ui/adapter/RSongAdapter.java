/*
 * Renders album song rows of two resource types, "10" and "11", each with its own image source,
 * listener-count field and badge. The row whose id matches the item the player is playing shows a
 * pause icon instead of the play icon. Tapping a row converts it into playlist data (mode 1 for
 * "10", mode 2 for "11"), starts it in MyPlayer and opens the song screen. The exception is a "10"
 * item flagged public-over, which shows a dialog with its expiry time instead.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ChoicenessTypeListviewItem2Binding;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.choiceness_type_listview_item_2)
public class RSongAdapter extends BaseAdapter<AlbumInfoBean.AlbumSongInfo, ChoicenessTypeListviewItem2Binding> {
    private UserViewModel mUserVM;
    private LoadingFailedEmptyView emptyView;

    public RSongAdapter(List<AlbumInfoBean.AlbumSongInfo> albumList, Context mContext,
                        UserViewModel mUserVM, LoadingFailedEmptyView emptyView) {
        super(albumList, mContext);
        this.mUserVM = mUserVM;
        this.emptyView = emptyView;
    }

    @Override
    public void bindData(ChoicenessTypeListviewItem2Binding binding, AlbumInfoBean.AlbumSongInfo item, int i) {
        // Delete, listener count and play icon are reset at the start of every bind, so the play
        // and pause state below always starts from the play icon.
        binding.deleteImg.setVisibility(View.GONE);
        binding.listerCount.setVisibility(View.VISIBLE);
        binding.playImg.setVisibility(View.VISIBLE);
        //处理播放
        binding.playImg.setImageResource(R.drawable.program_list_play);
        // Pause is shown only while playing, for play type 0 or 2448, and when the current id is
        // non-null and equals this item's id.
        if (MyPlayer.getInstance().isPlaying()) {
            if (MyPlayer.getInstance().getPlayType() == 0 || MyPlayer.getInstance().getPlayType() == 2448) {
                String playId = MyPlayer.getInstance().getCurPlayData().getId();
                if (playId != null && item.getId().equals(playId)) {
                    binding.playImg.setImageResource(R.drawable.program_list_pause);
                }
            }
        }
        // An empty duration hides the view; its text is only set when non-empty, so a hidden view
        // may keep earlier text without showing it.
        binding.tvDuration1.setVisibility(TextUtils.isEmpty(item.getDuration()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getDuration())) {
            binding.tvDuration1.setText(item.getDuration());
        }
        // Resource type "10" uses logoUrl and listenNum, and its badge comes from the item's
        // needPay, isVip and songNeedPay flags.
        if (item.getResource_type().equals("10")) {
            GlideUtils.showImg(mContext, binding.headphone, item.getLogoUrl());
            binding.descriptions.setText(item.getColumnName());
            binding.listerCount.setText(FormatUtil.getTenThousandNum(item.getListenNum()));
            binding.name.setText(item.getName());
            AlbumInfoBean.setResourceIdByCategoryType(binding.choicenessGridviewType,
                    AlbumInfoBean.getCategoryType(item.getNeedPay(), item.getIsVip(), item.getSongNeedPay()));
            ((View) binding.name.getParent()).setMinimumHeight(binding.headphone.getLayoutParams().height);
            // Public-over items get the dimmer text styles and the publish-over marker; other
            // items get the normal styles and hide the marker.
            if (item.isPublicOver()) {
                binding.name.setTextAppearance(mContext, R.style.font_c4);
                binding.descriptions.setTextAppearance(mContext, R.style.font_f);
                binding.imgPublishOver.setVisibility(View.VISIBLE);
            } else {
                binding.name.setTextAppearance(mContext, R.style.font_c);
                binding.descriptions.setTextAppearance(mContext, R.style.font_e);
                binding.imgPublishOver.setVisibility(View.GONE);
            }
        } else if (item.getResource_type().equals("11")) {
            binding.name.setTextAppearance(mContext, R.style.font_c);
            binding.descriptions.setTextAppearance(mContext, R.style.font_e);
            binding.imgPublishOver.setVisibility(View.GONE);
            binding.choicenessGridviewType.setImageResource(R.drawable.choice_listenback);
            binding.choicenessGridviewType.setVisibility(View.VISIBLE);
            GlideUtils.showImg(mContext, binding.headphone, item.getCoverSquare());
            binding.descriptions.setText(item.getColumnName());
            binding.listerCount.setText(FormatUtil.getTenThousandNum(item.getListeningNum()));
            binding.name.setText(item.getName());
            ((View) binding.name.getParent()).setMinimumHeight(binding.headphone.getLayoutParams().height);

        }
        // Has to run after the branches above, because it reads the name they set and puts a
        // spacer string (built from tvNameType and name) in front of it, so the visible tvNameType
        // label does not cover the text.
        if (item.isOver()) {
            String placeHolderStr = FmRadioHolder.getSpaceStr(mContext, binding.tvNameType, binding.name);
            String name = binding.name.getText() + "";
            binding.name.setText(placeHolderStr + name);
            binding.tvNameType.setVisibility(View.VISIBLE);
        } else {
            binding.tvNameType.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Resource types other than "10" and "11" do nothing when tapped.
                if (item.getResource_type().equals("10")) {
                    if (item.isPublicOver()) {
                        // The expiry string is parsed with "yyyy-MM-dd HH:mm:ss" into a long for
                        // the dialog, and the early return stops playback from starting.
                        long expEndTime = TimerUtils.getLongTime(item.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
                        DownloadCompleteFragment.showDialogPublishOver(mContext, item.getColumnName(), expEndTime, true);
                        return;
                    }
                    // Playback starts before the song screen opens, so that screen finds the
                    // player already loaded with this item.
                    MyPlayer.getInstance().play(DataConvertUtils.getAlbumPlayListData(item, 1));
                    JumpUtil.jumpSong(v.getContext());

                } else if (item.getResource_type().equals("11")) {
                    MyPlayer.getInstance().play(DataConvertUtils.getAlbumPlayListData(item, 2));
                    JumpUtil.jumpSong(v.getContext());
                }
            }
        });
    }
}
