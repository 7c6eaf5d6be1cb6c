/*
 * Turns each category in the list into a tag row that shows the category's formatted name. Tapping
 * a tag opens ChoicenessGuessMoreActivity and passes it the whole category list, the tapped index,
 * and the id, type and name of the section held in conBean. Every row shares the one conBean field
 * and reads it only when the tap happens, so a call to setConBean also changes what rows bound
 * earlier will send.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ItemGuessLikeTagBinding;
import com.privilin.etherealsoundelderly.model.CategoryBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.ui.activity.ChoicenessGuessMoreActivity;
import com.privilin.library.base.BaseAdapter;

import java.io.Serializable;
import java.util.List;

@LayoutId(R.layout.item_guess_like_tag)
public class GuessLikeAdapter extends BaseAdapter<CategoryBean, ItemGuessLikeTagBinding> {
    /**
     * Read inside every row's click handler at tap time, so it must be non-null before any tag is
     * tapped.
     */
    RecommendBean.ConBean conBean;

    public GuessLikeAdapter(List<CategoryBean> mList, Context mContext, RecommendBean.ConBean conBean) {
        super(mList, mContext);
        this.conBean = conBean;
    }

    /**
     * Rows already bound pick up the new value on their next tap, because their listeners read
     * this field rather than a captured copy.
     */
    public void setConBean(RecommendBean.ConBean conBean) {
        this.conBean = conBean;
    }

    @Override
    public void bindData(ItemGuessLikeTagBinding binding, CategoryBean item, int i) {
        // Reads mList by index instead of the item parameter, and the same index is sent below as
        // the position extra next to the full list.
        CategoryBean categoryBean = mList.get(i);
        binding.tv.setText(categoryBean.getFormatName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChoicenessGuessMoreActivity.class);
                // The cast requires the runtime list to be Serializable (an ArrayList is); any
                // other List throws ClassCastException when tapped.
                intent.putExtra("categoryList", (Serializable) mList);
                intent.putExtra("sectionId", conBean.getId());
                intent.putExtra("type", String.valueOf(conBean.getType()));
                intent.putExtra("position", i);
                intent.putExtra("title", conBean.getName());
                mContext.startActivity(intent);
            }
        });
    }
}
