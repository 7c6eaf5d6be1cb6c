/*
 * Binds the bottom "more" row. Both its text and its click listener come from the bean's payload,
 * so what a tap does depends entirely on the listener the bean carries.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemBottomMoreBinding;
import com.privilin.etherealsoundelderly.model.play.MoreListBean;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;

@LayoutId(R.layout.item_bottom_more)
public class MoreVH extends RecommentVH<MoreListBean, ItemBottomMoreBinding> {

    public MoreVH(ItemBottomMoreBinding view) {
        super(view);
    }

    @Override
    public void update(MoreListBean bean, int pos) {
        mView.tvBottomMore.setText(bean.getT().getText());
        // The listener goes on the whole row view, not only on the text.
        itemView.setOnClickListener(bean.getT().getListener());
    }

}
