/*
 * Base holder for recommendation sections. It keeps the view binding and the context of its root
 * view, and each subclass renders its item in update. The shared helpers fill the category tag row
 * of a section. They also wire the change-batch button, which asks the repository for a new batch.
 * A successful result replaces the section's items in the shared list, then the outer adapter is
 * told to rebind that position.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.SectionChangeBean;
import com.privilin.etherealsoundelderly.repository.RecommendRepository;
import com.privilin.etherealsoundelderly.ui.adapter.RecommendAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.AlbumRecommendFragment;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.net.HttpCallBack;

import java.util.List;

public abstract class RecommentVH<T, V extends ViewBinding> extends RecyclerView.ViewHolder {
    /**
     * Binding of this holder's layout, assigned once by the public constructor.
     */
    public V mView = null;
    public Context context;

    /**
     * Private, so each subclass must go through the binding constructor, which takes the context
     * from the root view.
     */
    private RecommentVH(View view) {
        super(view);
        context = view.getContext();
    }

    public RecommentVH(V view) {
        this(view.getRoot());
        mView = view;
    }

    public abstract void update(T t, int position);

    /**
     * The position must be a valid index into list; a null or empty category list hides both the
     * tag row and the change button, otherwise the tag row is filled from the section.
     */
    final void handleGuessMore(RecyclerView recyclerView, View changes, List<RecommendBean.ConBean> list, RecommendAdapter adapter, int position) {

        if (list.get(position).getCategoryList() == null || list.get(position).getCategoryList().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            changes.setVisibility(View.GONE);
        } else {
            RecommendBean.ConBean bean = list.get(position);
            recyclerView.setVisibility(View.VISIBLE);
            AlbumRecommendFragment.tagViewAddData(context, recyclerView, bean);
            changes.setVisibility(View.VISIBLE);
            // Replaced on every bind, so the request uses the bean and position captured at this
            // bind.
            changes.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    //换一批
                    getChangeList(list, adapter, position, String.valueOf(bean.getLayout()), bean.getId(), bean.getShowRows());
                }
            });
        }

    }

    /**
     * The new batch is looked up by layout, id and row count; a result whose con list fails
     * ListUtils.isValid leaves the section unchanged, and no failure handling is defined here.
     */
    final void getChangeList(List<RecommendBean.ConBean> list, RecommendAdapter adapter, int position, String layout, String id, String showRow) {
        RecommendRepository.getChangeList(layout, id, showRow, new HttpCallBack<SectionChangeBean>() {
            @Override
            public void onSuccess(SectionChangeBean bean) {
                if (ListUtils.isValid(bean.getCon())) {
                    list.get(position).setDetailList(bean.getCon());
                    // The rebind runs the subclass update again, which is how the new items reach
                    // the nested adapter.
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }
}
