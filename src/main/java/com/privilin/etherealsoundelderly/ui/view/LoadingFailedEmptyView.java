/*
 * A placeholder view with an image, a description and a refresh button, switched between loading,
 * failed, empty and empty-ranking states. Each state method sets the image and text and shows or
 * hides the button; only the failed state shows it. The binding is inflated and attached in the
 * constructor, so the state methods can be called as soon as the view exists.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.databinding.LoadingEmptyFailBinding;
import com.privilin.etherealsoundelderly.utils.CommUtils;

/**
 *  Description : 请求数据请求时，空布局显示
 */
public class LoadingFailedEmptyView extends LinearLayout {
    private LoadingEmptyFailBinding binding;

    /**
     * Only the attribute constructor exists, so this view is created from a layout.
     */
    public LoadingFailedEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LoadingEmptyFailBinding.inflate(LayoutInflater.from(context),this,true);
        CommUtils.setTibetTextHor(binding.btnRefresh,18,16);
    }

    public void loadDoing(){
        binding.imageView.setImageResource(R.drawable.ic_loading);
        binding.tvDes.setText(R.string.dialog_loading);
        binding.btnRefresh.setVisibility(GONE);
        CommUtils.setTibetText(binding.tvDes,18,16);
    }


    /**
     * 请求失败情况，点击重新加载操作
     * @param onClickListener 请求点击事件
     */
    public void loadFail(View.OnClickListener onClickListener){
        // Shows the failed state first, then attaches the listener to the now visible button.
        loadFail();
        setFailOnClickListener(onClickListener);
    }

    /**
     * Keeps whatever listener the button already had.
     */
    public void loadFail(){
        binding.imageView.setImageResource(R.drawable.ic_load_fail);
        binding.tvDes.setText(R.string.data_load_failed);
        binding.btnRefresh.setVisibility(VISIBLE);
        CommUtils.setTibetText(binding.tvDes,18,16);
    }

    /**
     * Can be called in any state; the listener stays on the button while it is hidden.
     */
    public void setFailOnClickListener(View.OnClickListener onClickListener) {
        binding.btnRefresh.setOnClickListener(onClickListener);
    }

    /**
     * Uses the app's default no-data text.
     */
    public void dateEmpty() {
        String description = CntCenteApp.getInstance().getString(R.string.no_data);
        dateEmpty(description);
    }

    /**
     * LayoutRecProgram calls this with its no-recommendation text.
     */
    public void dateEmpty(String description){
        binding.imageView.setImageResource(R.drawable.ic_nodata);
        binding.tvDes.setText(description);
        binding.btnRefresh.setVisibility(GONE);
        CommUtils.setTibetText(binding.tvDes,18,16);
    }

    /**
     * Reuses the loading image and, unlike the other states, does not call CommUtils.setTibetText
     * on the description.
     */
    public void nullRankList() {
        binding.imageView.setImageResource(R.drawable.ic_loading);
        binding.tvDes.setText(R.string.no_person_add_rank);
        binding.btnRefresh.setVisibility(GONE);
    }
}
