/*
 * Wraps a ready-made LayoutRecProgram view in a recycler row: the constructor adds it to the
 * binding's content container once, with its top line hidden, and each update passes the bean's
 * payload to that same view's init.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemFramelayoutBinding;
import com.privilin.etherealsoundelderly.model.play.RecProgramBean;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.ui.view.LayoutRecProgram;

@LayoutId(R.layout.item_framelayout)
public class RecProgramVH extends RecommentVH<RecProgramBean, ItemFramelayoutBinding> {

    private LayoutRecProgram layoutRecProgram;

    public RecProgramVH(ItemFramelayoutBinding binding, LayoutRecProgram layoutRecProgram) {
        super(binding);
        this.layoutRecProgram = layoutRecProgram;
        layoutRecProgram.setHasTopLine(false);
        mView.content.addView(layoutRecProgram);
    }

    @Override
    public void update(RecProgramBean bean, int position) {

        // Each bind reuses the single view added in the constructor and adds no new child, so a
        // recycled row does not pile up views.
        layoutRecProgram.init(bean.getT());
    }
}
