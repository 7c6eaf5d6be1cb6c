/*
 * A RecyclerView footer holder that shows a load-more row in one of four states. initObject reads
 * the state type from a PageMore and calls the matching show method. The normal and failed states
 * make the whole row clickable with the stored refresh listener, while the loading and no-more
 * states remove the click listener. Each show method reads the listener field when it runs, so
 * setOnClickRefreshListener must be called first.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.PageMore;

/**
 * Description :  上拉查看更多布局对象
 */
public class LoadMoreHolder extends RecyclerView.ViewHolder {
    protected TextView footerTv;
    protected ProgressBar footerBar;
    /**
     * Stays null until set; changing it later does not affect a state that is already showing.
     */
    protected View.OnClickListener onClickRefreshListener;

    private Handler handler = new Handler();

    /**
     * Set only by the two-argument constructor; null with the single-argument one.
     */
    RecyclerView.Adapter adapter;

    /**
     * The given view must contain the footer text and progress bar ids, or the lookups leave null
     * fields.
     */
    public LoadMoreHolder(View itemView) {
        super(itemView);
        initView();
    }

    public LoadMoreHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        // Inflated into the parent without attaching, since the RecyclerView attaches holder views
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_default_footer, parent, false));
        initView();
        this.adapter = adapter;
    }

    private void initView() {
        footerTv = (TextView) itemView.findViewById(R.id.loadmore_default_footer_tv);
        footerBar = (ProgressBar) itemView.findViewById(R.id.loadmore_default_footer_progressbar);
    }

    public View getView() {
        return itemView;
    }

    public void setOnClickRefreshListener(View.OnClickListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
    }

    //--------------------------数据加载状态部分-----------------------------

    public void initObject(Object object) {
        // The object must be a PageMore or this cast throws; a state type other than 1 to 4 leaves
        // the footer unchanged.
        PageMore pm = (PageMore) object;

        switch (pm.getStateType()) {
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

    public void showNormal() {
        footerTv.setText(R.string.click_load_more);
        footerBar.setVisibility(View.GONE);
        itemView.setOnClickListener(onClickRefreshListener);
    }

    public void showLoading() {
        footerTv.setText(R.string.load_more_loading);
        // Only the loading state forces the row visible; the other states leave its visibility as
        // it is.
        itemView.setVisibility(View.VISIBLE);
        footerBar.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);
    }

    public void showFail() {
        footerTv.setText(R.string.load_failed_and_try);
        footerBar.setVisibility(View.GONE);
        itemView.setOnClickListener(onClickRefreshListener);
    }

    public void showNomore() {
        footerTv.setText(R.string.al_load_more);
        footerBar.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
    }
}
