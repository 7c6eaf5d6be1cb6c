/*
 * Binds one recommendation section into a three-column grid layout. Sections of type "10" fill one
 * of two anchor grid adapters, chosen by layout 0 or 4, and hide the custom area. Other sections
 * get a radio content view, created once per holder and kept in the custom view's tag, which later
 * binds refresh with the new bean. Every bind then hides the bottom more bar and fills the
 * category row and change button through the base helper. It also sets the "more" button from the
 * section flag and wires item and "more" clicks to listeners built for the current position.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.RecommentGridThreeBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.ui.adapter.RadioAnchorGridAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.RadioAnchorSquareGridAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.RecommendAdapter;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;
import com.privilin.etherealsoundelderly.ui.view.route.TypedOnItemClickListener;

import java.util.List;

@LayoutId(R.layout.recomment_grid_three)
public class TripleGridViewHolder extends RecommentVH<RecommendListItemBean, RecommentGridThreeBinding> {
    /**
     * Created the first time a type "10" section with layout 0 binds, then reused.
     */
    private RadioAnchorSquareGridAdapter anchorSquareGridAdapter;
    /**
     * Created the first time a type "10" section with layout 4 binds, then reused.
     */
    private RadioAnchorGridAdapter anchorGridAdapter;
    private RecommendAdapter mRecommentAdapter;
    private List<RecommendBean.ConBean> list;

    public TripleGridViewHolder(RecommentGridThreeBinding binding, List<RecommendBean.ConBean> list, RecommendAdapter mRecommentAdapter) {
        super(binding);
        // Three columns; nested scrolling is off so the grid moves with the outer list.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.threeGridView.setLayoutManager(manager);
        binding.threeGridView.setNestedScrollingEnabled(false);
        this.list = list;
        this.mRecommentAdapter = mRecommentAdapter;
    }

    @Override
    public void update(RecommendListItemBean listItemBean, int position) {
        RecommendBean.ConBean bean = listItemBean.getT();
        mView.moreLayout.choiceTitleTxt.setText(bean.getName());

        // Taken from the list item wrapper rather than the bean, and compared with "10" below.
        String type = String.valueOf(listItemBean.getType());
        int layout = bean.getLayout();

        // Here the view type is recomputed from the shared list; if it is not "10" and nothing is
        // attached yet, a radio holder is built once, its view added, the header hidden and the
        // holder stored in the tag for later binds.
        if (!"10".equals(RecommendAdapter.getViewType(list, position))) {
            if (mView.customView.getChildCount() == 0) {

                FmRadioHolder ekFMHolder = new FmRadioHolder(context, false, list.get(position));
                ekFMHolder.setSetHeadHide(true);
                View contentView = ekFMHolder.getContentView(0);
                mView.moreLayout.moreLayout.setVisibility(View.GONE);
                mView.customView.addView(contentView);
                mView.customView.setTag(ekFMHolder);
            }
        }
        if ("10".equals(type)) {
            // Layout 0 uses the square grid and layout 4 the other grid; any other layout leaves
            // whatever adapter the grid already had.
            if (layout == 0) {
                if (anchorSquareGridAdapter == null) {
                    anchorSquareGridAdapter = new RadioAnchorSquareGridAdapter(bean.getDetailList(), context);
                }
                // The adapter is set only when it differs, so a rebind with the same layout keeps
                // the grid's existing adapter.
                if (mView.threeGridView.getAdapter() != anchorSquareGridAdapter) {
                    mView.threeGridView.setAdapter(anchorSquareGridAdapter);
                }
                anchorSquareGridAdapter.getList().clear();
                anchorSquareGridAdapter.getList().addAll(bean.getDetailList());
                anchorSquareGridAdapter.notifyDataSetChanged();
            } else if (4 == layout) {
                if (anchorGridAdapter == null) {
                    anchorGridAdapter = new RadioAnchorGridAdapter(bean.getDetailList(), context);
                }
                if (mView.threeGridView.getAdapter() != anchorGridAdapter) {
                    mView.threeGridView.setAdapter(anchorGridAdapter);
                }
                anchorGridAdapter.setData(bean.getDetailList());
                anchorGridAdapter.notifyDataSetChanged();
            }

            mView.customView.setVisibility(View.GONE);
        } else {
            mView.customView.setVisibility(View.VISIBLE);
            // The tag holds a radio holder only if one was attached earlier; otherwise there is
            // nothing to refresh.
            Object tag = mView.customView.getTag();
            if (tag instanceof FmRadioHolder) {
                FmRadioHolder ekFMHolder = (FmRadioHolder) tag;
                ekFMHolder.showContent(bean);
            }
            List<RecommendBean.ConBean.DetailListBean> detailList = bean.getDetailList();
            // The header row shows only for a non-empty detail list: null or [] hides it, even
            // though an earlier step may have hidden or shown it.
            if (detailList == null) {
                mView.moreLayout.moreLayout.setVisibility(View.GONE);
            } else if (detailList != null) {
                if (detailList.isEmpty()) {
                    mView.moreLayout.moreLayout.setVisibility(View.GONE);
                } else {
                    mView.moreLayout.moreLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // The bottom more bar is hidden for every section this holder binds.
        mView.bottomMore.llBottomMore.setVisibility(View.GONE);
        handleGuessMore(mView.horLayout.rv, mView.moreLayout.tvChangeLayout, list, mRecommentAdapter, position);

        // The flag is read from the shared list entry at this position, not from the bound item's
        // bean.
        if (list.get(position).isTitleHideMore()) {
            mView.moreLayout.choiceMore.setVisibility(View.GONE);
        } else {
            mView.moreLayout.choiceMore.setVisibility(View.VISIBLE);
        }
        // A new listener is built on each bind so taps always use the current position.
        TypedOnItemClickListener clickListener = new TypedOnItemClickListener(context, list, position);
        // Only adapters that already exist get a listener; if this holder has bound both layouts,
        // both adapters are rewired, each with the adapter itself passed on and an id of 0L.
        if (anchorSquareGridAdapter != null) {
            anchorSquareGridAdapter.setOnItemClickListener((position1, item, view) -> {
                clickListener.onItemClick(anchorSquareGridAdapter, view, position1, 0L);
            });
        }
        if (anchorGridAdapter != null) {
            anchorGridAdapter.setOnItemClickListener((position1, item, view) -> {
                clickListener.onItemClick(anchorGridAdapter, view, position1, 0L);
            });
        }
        mView.moreLayout.choiceMore.setOnClickListener(new TypedMoreClickListener(context, list, position));
    }

}
