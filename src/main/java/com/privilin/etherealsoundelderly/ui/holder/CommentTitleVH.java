/*
 * Sets a comment section heading, appending the total comment count in parentheses when that total
 * is zero or more.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemCommentTitleBinding;
import com.privilin.etherealsoundelderly.model.play.CommentTitleListBean;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.utils.Util;

@LayoutId(R.layout.item_comment_title)
public class CommentTitleVH extends RecommentVH<CommentTitleListBean, ItemCommentTitleBinding> {

    public CommentTitleVH(ItemCommentTitleBinding binding) {
        super(binding);
    }

    @Override
    public void update(CommentTitleListBean bean, int position) {
        // An empty title skips all setting, so a recycled view keeps the text from its previous
        // bind.
        if(!TextUtils.isEmpty(bean.getT().getTitle())){
            if(bean.getT().getTotal()>=0){
                // For example, title "Comments" with total 12 becomes "Comments(" plus Util's
                // count text plus ")".
                mView.tvTitle.setText(bean.getT().getTitle() + "(" + Util.getCommentCountTxt(bean.getT().getTotal()) + ")");
            }else{
                mView.tvTitle.setText(bean.getT().getTitle());
            }
        }
    }
}
