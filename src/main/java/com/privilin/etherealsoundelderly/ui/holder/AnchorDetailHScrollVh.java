/*
 * Binds one recycler row that shows a titled, horizontally scrolling strip of anchor cards with
 * the "more" link hidden. The constructor adds a spacing decoration and an inner adapter that
 * shares the holder's listData list. Each update wraps the bean's payload entities into listData
 * and hands it to the adapter. The adapter sizes each card from the screen width and fills in its
 * picture, name, description and fan count.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemAnchor1Binding;
import com.privilin.etherealsoundelderly.databinding.ItemAnchorHScrollBinding;
import com.privilin.etherealsoundelderly.model.AnchorListBean_;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.AnchorsListBean;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.constant.Screen;
import com.privilin.library.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.item_anchor_h_scroll)
public class AnchorDetailHScrollVh extends RecommentVH<AnchorsListBean, ItemAnchorHScrollBinding> {

    private AHSAdapter adapter;
    private List<AnchorListBean_> listData = new ArrayList<>();

    public AnchorDetailHScrollVh(ItemAnchorHScrollBinding binding) {
        super(binding);
        // Spacing per card: the first card gets 10dp on the left and later cards 8dp, every card
        // gets 10dp below, and only the last card gets 10dp on the right; with three cards the
        // left gaps are 10, 8, 8.
        mView.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = CommUtils.dp2px(context, 10);
                } else {
                    outRect.left = CommUtils.dp2px(context, 8);
                }
                outRect.bottom = CommUtils.dp2px(context, 10);
                // The adapter is read at layout time, after the constructor has assigned it, so it
                // is not null here.
                if (pos == adapter.getItemCount() - 1) {
                    outRect.right = CommUtils.dp2px(context, 10);
                }
            }
        });
        // The adapter is built over the same listData instance that update later clears and
        // refills.
        mView.rv.setAdapter(adapter = new AHSAdapter(listData, context));
    }

    @Override
    public void update(AnchorsListBean bean, int position) {
        // The payload is treated as a list of AnchorpersonListEntity.
        List<AnchorpersonListEntity> entity = (List<AnchorpersonListEntity>) bean.getT();
        mView.moreLayout.choiceTitleTxt.setText(bean.getTitleTxt());
        mView.moreLayout.choiceMore.setVisibility(View.GONE);
        // If ListUtils rejects the list, listData and the adapter keep whatever the previous bind
        // left, so a recycled row can still show older anchors.
        if (ListUtils.isValid(entity)) {
            listData.clear();
            for (int i = 0; i < entity.size(); i++) {
                // Each entity is wrapped with type 1.
                AnchorListBean_ bean_ = new AnchorListBean_(1, entity.get(i));
                listData.add(bean_);
            }
            // The constructor already sets the adapter, so the setData branch is the usual path.
            if (adapter == null) {
                mView.rv.setAdapter(adapter = new AHSAdapter(listData, context));
            } else {
                adapter.setData(listData);
            }
        }
    }

    @LayoutId(R.layout.item_anchor1)
    private class AHSAdapter extends BaseAdapter<AnchorListBean_, ItemAnchor1Binding> {

        public AHSAdapter(List<AnchorListBean_> list, Context context) {
            super(list, context);
        }

        @Override
        public void bindData(ItemAnchor1Binding mView, AnchorListBean_ bean, int position) {
            ViewGroup.LayoutParams params = mView.cardView.getLayoutParams();
            // A lone card takes 85% of the screen width; with more cards each takes 75% so the
            // next one shows at the edge. On a 1080px screen that is 918px or 810px.
            if (getItemCount() == 1) {
                params.width = (int) (Screen.width * 0.85f);
            } else {
                params.width = (int) (Screen.width * 0.75f);
            }
            AnchorpersonListEntity entity = bean.getT();

            GlideUtils.showImg(AnchorDetailHScrollVh.this.context, mView.ivLogo, entity.getAnchorpersonPic());

            // The description falls back from the short description to getDownDes and then to the
            // "no info" string.
            String des = entity.getDescriptionSimple();
            if (TextUtils.isEmpty(des)) {
                des = entity.getDownDes();
            }
            if (TextUtils.isEmpty(des)) {
                des = mContext.getString(R.string.anchorinfo_no_info);
            }

            // A negative fan total is clamped to 0 before FormatUtil formats it.
            mView.tvFocusCount.setText(mContext.getString(R.string.fans2, FormatUtil.getTenThousandNum(entity.getHostTotal() < 0 ? 0 : entity.getHostTotal())));
            mView.tvDes.setText(des);
            mView.tvName.setText(entity.getAnchorpersonName());
            mView.tvSubscribe.setVisibility(View.GONE);
        }
    }
}
