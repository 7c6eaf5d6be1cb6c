/*
 * Shows the paging footer at the end of a list. It maps a PageMore state code to a text, a
 * progress bar and whether the row is tappable. The refresh listener is read only when the normal
 * or fail state is applied. It therefore has to be set before update for those states to respond
 * to taps.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;
import android.view.ViewGroup;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.LoadmoreDefaultFooterBinding;
import com.privilin.etherealsoundelderly.model.PageMore;
import com.privilin.etherealsoundelderly.utils.Util;

@LayoutId(R.layout.loadmore_default_footer)
public class LoadMoreViewHolder extends RecommentVH<PageMore, LoadmoreDefaultFooterBinding> {

    /**
     * Attached to the row only by showNormal and showFail; changing it has no effect on the row
     * until the next one of those calls.
     */
    protected View.OnClickListener onClickRefreshListener;

    public LoadMoreViewHolder(LoadmoreDefaultFooterBinding binding) {
        super(binding);
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // The footer's existing layout params are given a fixed height of 120dp, converted to
        // pixels.
        layoutParams.height = Util.dip2px(context, 120.0F);
    }

    @Override
    public void update(PageMore pageMore, int position) {

        // 1 is normal, 2 loading, 3 failed and 4 no more; any other code matches no case and
        // leaves the footer as it was last drawn.
        switch (pageMore.getStateType()) {
            case 1:
                showNormal();
                break;

            case 2:
                showLoading();
                break;
            case 3:
                showFail();
                break;
            case 4:
                showNomore();
                break;
        }
    }

    public void setOnClickRefreshListener(View.OnClickListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
    }

    public void showNormal() {
        mView.loadmoreDefaultFooterTv.setText(R.string.click_load_more);
        mView.loadmoreDefaultFooterProgressbar.setVisibility(View.GONE);
        itemView.setOnClickListener(onClickRefreshListener);
    }

    public void showLoading() {
        mView.loadmoreDefaultFooterTv.setText(R.string.load_more_loading);
        // Only the loading state sets the row visible explicitly; the other states leave
        // visibility unchanged.
        itemView.setVisibility(View.VISIBLE);
        mView.loadmoreDefaultFooterProgressbar.setVisibility(View.VISIBLE);
        // Tapping is turned off so that a tap during loading starts nothing.
        itemView.setOnClickListener(null);
    }

    public void showFail() {
        mView.loadmoreDefaultFooterTv.setText(R.string.load_failed_and_try);
        mView.loadmoreDefaultFooterProgressbar.setVisibility(View.GONE);
        itemView.setOnClickListener(onClickRefreshListener);
    }

    public void showNomore() {
        mView.loadmoreDefaultFooterTv.setText(R.string.al_load_more);
        mView.loadmoreDefaultFooterProgressbar.setVisibility(View.GONE);
        // With no pages left the row shows a final message and ignores taps.
        itemView.setOnClickListener(null);
    }
}
