/*
 * Shows a bottom sheet for choosing a range of episodes in an album. `show` puts the episode
 * count, page size, current selection and order into the arguments, and sets the callback directly
 * on the instance. `initData` turns those values into range labels with `getGroupByCountAndOrder`
 * and shows them in a four-column grid. A tap stores the position, redraws the highlight, and 100
 * ms later reports the position to `onItemSelect` and dismisses the sheet.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.base.SCommonItemDecoration;
import com.privilin.etherealsoundelderly.databinding.AlbumPageSelectBinding;
import com.privilin.etherealsoundelderly.databinding.ItemPageSelectBinding;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.album_page_select)
public class AlbumPageSelectDialog extends BaseSheetDialogFragment<AlbumPageSelectBinding> implements View.OnClickListener {

    public static final String ALBUM_COUNT = "ALBUM_COUNT";

    /**
     * 1 正序 排列  其他  倒叙
     */
    public static final String ALBUM_ORDER = "ALBUM_ORDER";
    public static final String ITEM_SELECT = "ITEM_SELECT";
    public static final String ONE_PAGE_SIZE = "ONE_PAGE_SIZE";
    /**
     * Used only when the `ONE_PAGE_SIZE` argument is missing.
     */
    private static final int PAGE_SIZE = 30;
    Itemdapter itemdapter;
    private int pageSize;
    /**
     * Position in the range list that the adapter highlights; -1 highlights nothing.
     */
    private int selectIndex;
    /**
     * Not stored in the arguments `Bundle`, so it is null on any instance that `show` did not
     * create, which is why the callback checks it.
     */
    public OnItemSelect onItemSelect;

    @SingleClick
    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored here.
        if (view.getId() == R.id.close_btn) {
            dismissAllowingStateLoss();
        }
    }

    public static void show(int albumCount, int page_size, int selected, int order,FragmentActivity activity, OnItemSelect onItemSelect) {
        AlbumPageSelectDialog dialog = new AlbumPageSelectDialog();
        dialog.onItemSelect = onItemSelect;
        Bundle bundle = new Bundle();
        bundle.putInt(ALBUM_COUNT, albumCount);
        bundle.putInt(ALBUM_ORDER, order);
        bundle.putInt(ONE_PAGE_SIZE, page_size);
        bundle.putInt(ITEM_SELECT, selected);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "AlbumPageSelectDialog");
    }


    @Override
    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        ((AlbumPageSelectBinding) mView).itemGroup.setLayoutManager(manager);
        // Five dp, converted to pixels, sets the grid spacing.
        int _5dp = Util.dip2px(getContext(), 5f);

        ((AlbumPageSelectBinding) mView).itemGroup.addItemDecoration(SCommonItemDecoration.builder().type(0).prop(_5dp, _5dp, false, false).buildType().build());
        ((AlbumPageSelectBinding) mView).closeBtn.setOnClickListener(this);
        ((AlbumPageSelectBinding) mView).itemGroup.setEmptyView(((AlbumPageSelectBinding) mView).emptyLayout);
        ((AlbumPageSelectBinding) mView).emptyLayout.dateEmpty(getString(R.string.album_no_data));
        int albumCount = getArguments().getInt(ALBUM_COUNT, 0);
        pageSize = getArguments().getInt(ONE_PAGE_SIZE, PAGE_SIZE);
        selectIndex = getArguments().getInt(ITEM_SELECT, -1);
        int albumOrder = getArguments().getInt(ALBUM_ORDER, 1);
        ((AlbumPageSelectBinding) mView).itemNum.setText(getString(R.string.select_count_sel, albumCount));

        // A count of 0 gives an empty list, and the empty view set above is shown instead.
        List<String> groupByCountAndOrder = getGroupByCountAndOrder(albumCount, pageSize, albumOrder);
        itemdapter = new Itemdapter(groupByCountAndOrder,getContext());
        ((AlbumPageSelectBinding) mView).itemGroup.setAdapter(itemdapter);
        // The lambda parameter shadows the field, so it is assigned through `this`. The redraw
        // recolours every cell, and the callback and dismiss run 100 ms later on the grid's
        // handler.
        itemdapter.setOnItemClickListener((selectIndex, item, itemView) -> {
            this.selectIndex = selectIndex;
            itemdapter.notifyDataSetChanged();
            ((AlbumPageSelectBinding) mView).itemGroup.postDelayed(() -> {
                if (onItemSelect != null) {
                    onItemSelect.onSelect(selectIndex);
                }
                dismissAllowingStateLoss();
            }, 100);
        });
        CommUtils.setTibetTextHor(((AlbumPageSelectBinding)mView).closeBtn,20,16);
    }

    /**
     * 通过总集数 和顺序 和页码区间  计算   分页数 ["1-30","31-40"]  ["100-71","70-41"]
     */
    public static List<String> getGroupByCountAndOrder(int count, int pageSize, int order) {
        List<String> groupData = new ArrayList<>();
        //如果是正序
        if (order == 1) {
            int start = 1;
            while (start <= count) {
                int end = start + pageSize - 1;
                if (end > count) {
                    end = count;
                }
                groupData.add(start + "-" + end);
                start = end + 1;
            }
        } else {
            //如果是倒叙
            int start = count;
            while (start > 0) {
                int end = start - pageSize + 1;
                if (end < 1) {
                    end = 1;
                }
                groupData.add(start + "-" + end);
                start = end - 1;
            }
        }
        return groupData;
    }


    /**
     * A non-static inner class, so `bindData` reads the dialog's current `selectIndex`.
     */
    @LayoutId(R.layout.item_page_select)
    class Itemdapter extends BaseAdapter<String, ItemPageSelectBinding> {

        public Itemdapter(List<String> items, Context mContext) {
            super(items, mContext);
        }

        @Override
        public void bindData(ItemPageSelectBinding binding, String item, int position) {
            binding.item.setText(item);
            // The selected cell gets the red corner shape and every other cell the gray one, each
            // with its own text colour.
            if (selectIndex == position) {
                binding.item.setTextColor(0xFFF5F5F5);
                binding.item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_red_light));
            } else {
                binding.item.setTextColor(0xFF141414);
                binding.item.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_gray_light));
            }
        }
    }

    /**
     * Receives the list position, not an episode number; with descending order, position 0 is the
     * highest range.
     */
    public interface OnItemSelect {
        void onSelect(int selectIndex);
    }
}
