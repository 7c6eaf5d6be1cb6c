/*
 * Shows a list of strings as tag items, binding each string to the layout's single text view with
 * no other formatting.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemGuessLikeTagBinding;
import com.privilin.library.base.BaseAdapter;

import java.util.List;

@LayoutId(R.layout.item_guess_like_tag)
public class GuessLickAdapter2 extends BaseAdapter<String, ItemGuessLikeTagBinding> {

    public GuessLickAdapter2(List<String> list, Context c) {
        super(list, c);
    }

    @Override
    public void bindData(ItemGuessLikeTagBinding binding, String bean, int p) {
        binding.tv.setText(bean);
    }
}
