/*
 * Binds the empty-comments row, passing the bean's title to the empty layout's dateEmpty call on
 * each update.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemSongCommentEmptyBinding;
import com.privilin.etherealsoundelderly.model.play.CommentEmptyBean;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;

@LayoutId(R.layout.item_song_comment_empty)
public class CommentVHEmpty extends RecommentVH<CommentEmptyBean, ItemSongCommentEmptyBinding> {

    public CommentVHEmpty(ItemSongCommentEmptyBinding view) {
        super(view);

    }

    @Override
    public void update(CommentEmptyBean bean, int pos) {
        mView.emptyLayout.dateEmpty(bean.getTitle());
    }
}
