/*
 * Adds two separate behaviours to RecyclerView. An adapter data observer swaps visibility between
 * this list and an optional empty view. A scroll listener, attached in the constructor, calls a
 * LoadMoreInterface callback when a downward scroll comes to rest with the last item visible. The
 * empty view should be set before setAdapter, because the visibility check runs when the adapter
 * is swapped and on later full data changes.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview的数据变化时显示空界面
 * recyclerview滑动到底部时加载更多
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * Shown in place of the list when the adapter has zero items. While this is null, visibility
     * is never changed.
     */
    private View mEmptyView;

    private Adapter mObservedAdapter;

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(mOnScrollListener);
    }

    public interface LoadMoreInterface {
        void loadMore();
    }

    private LoadMoreInterface loadMoreInterface;

    public void setLoadMoreInterface(LoadMoreInterface loadMoreInterface) {
        this.loadMoreInterface = loadMoreInterface;
    }

    /**
     * Only onChanged is overridden, so only notifyDataSetChanged reaches this check. The range
     * notifications fall through to the base class methods, which do nothing.
     */
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter != null && mEmptyView != null) {
                if (adapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * data为空时显示空布局
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The previous adapter is unregistered first, so a replaced adapter can no longer flip
        // this view's visibility.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(emptyObserver);
            mObservedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
            mObservedAdapter = adapter;
        }
        // Visibility is synced at once for the new adapter. A null adapter leaves visibility as it
        // was.
        emptyObserver.onChanged();
    }

    private OnScrollListener mOnScrollListener = new OnScrollListener() {

        private int lastVisibleItem;
        private boolean refreshTag = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // A downward scroll (dy > 0) arms loading. Any other delta, including dy 0 from a
                // layout pass, disarms it.
                if (dy > 0) refreshTag = false;
                else refreshTag = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Loading fires only when the list settles after a downward scroll with the last
            // adapter position visible; with 20 items, the last visible position must be 19.
            super.onScrollStateChanged(recyclerView, newState);
            //到达最底部
            if (!refreshTag && newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == getAdapter().getItemCount()) {
                if (loadMoreInterface != null) {
                    loadMoreInterface.loadMore();
                }
            }
        }
    };


}
