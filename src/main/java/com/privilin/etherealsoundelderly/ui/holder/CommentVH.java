/*
 * Binds one comment row: avatar, name, date, zan count, comment text and up to three reply
 * previews. It also wires the row's gestures. A tap on the zan area goes to
 * CommentLikeClickListener, and a long press requests the zan and shows the long-press effect.
 * Releasing the finger stops the effects, and a tap on the row goes to CommentReplyClickListener.
 * getColorTxT builds the styled "name：reply-name：content" text, used for the main comment when it
 * replies to someone and for each reply preview. Each bind resets the zanRequest tag to false, and
 * the tap listener reads it.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.ItemSongCommentBinding;
import com.privilin.etherealsoundelderly.model.comment.CommentBean;
import com.privilin.etherealsoundelderly.model.play.CommentListBean;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.ui.view.ImageSpanCentre;
import com.privilin.etherealsoundelderly.ui.view.like.LikeImageView;
import com.privilin.etherealsoundelderly.ui.view.like.SuperPraiseAction;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.item_song_comment)
public class CommentVH extends RecommentVH<CommentListBean, ItemSongCommentBinding> {

    public CommentVH(ItemSongCommentBinding view) {
        super(view);
        // The tag color is set once per holder here rather than on every bind.
        mView.replyCon1.setTagColor(itemView.getContext().getResources().getColor(R.color.comment_reply_tag_color));
        mView.replyCon2.setTagColor(itemView.getContext().getResources().getColor(R.color.comment_reply_tag_color));
        mView.replyCon3.setTagColor(itemView.getContext().getResources().getColor(R.color.comment_reply_tag_color));
    }

    @Override
    public void update(CommentListBean bean, int pos) {
        CommentBean.ConBean con = bean.getT();
        GlideUtils.showCircleImg(context, mView.ivSmallLogo, con.getDiscussantIcon(), R.drawable.user_default);
        mView.tvTitle.setText(con.getDiscussantName());
        mView.tvDate.setText(TimerUtils.getFormatTime(con.getCreateTime()));
        mView.ivVip.setVisibility(View.GONE);
        // canZan is false, so binding only sets the state and does not replay the icon animation.
        updateZanTv(con, mView.tvZan, mView.ivZan, false);
        // The 40-line collapse limit is applied only when toggling is disabled for this item.
        if (!bean.isToggleEnable()) {
            mView.tvComment.setMaxLinesOnShrink(40);
        }
        // A reply id other than -1 selects the styled text with the replied-to name, and -1 shows
        // the plain content.
        if (con.getReplyCommentId() != -1) {
            mView.tvComment.setText(getColorTxT(context, con));
        } else {
            mView.tvComment.setText(con.getContent());
        }
        if ("1".equals(con.getIsAnchorOfResource())) {
            // A fixed ARGB color, the same one getColorTxT uses for anchor names.
            mView.tvTitle.setTextColor(0xffb5000d);
            mView.iconId.setVisibility(View.VISIBLE);
        } else {
            mView.tvTitle.setTextColor(0xff5a8bef);
            mView.iconId.setVisibility(View.GONE);
        }
        if (ListUtils.isValid(con.getDetails())) {
            mView.llReply.setVisibility(View.VISIBLE);
            // All three previews are hidden first so a recycled holder shows only as many as this
            // comment has. For example, two details show replyCon1 and replyCon2 and keep
            // replyCon3 hidden.
            mView.replyCon1.setVisibility(View.GONE);
            mView.replyCon2.setVisibility(View.GONE);
            mView.replyCon3.setVisibility(View.GONE);
            List<? extends ConBeanInterFace> detailList = con.getDetails();
            if (detailList.size() >= 1) {
                mView.replyCon1.setVisibility(View.VISIBLE);
                mView.replyCon1.setITxt(detailList.get(0),(ConBeanInterFace cons) -> getColorTxT(context,cons));
            }
            if (detailList.size() >= 2) {
                mView.replyCon2.setVisibility(View.VISIBLE);
                mView.replyCon2.setITxt(detailList.get(1),(ConBeanInterFace cons) -> getColorTxT(context,cons));
            }
            if (detailList.size() >= 3) {
                mView.replyCon3.setVisibility(View.VISIBLE);
                mView.replyCon3.setITxt(detailList.get(2),(ConBeanInterFace cons) -> getColorTxT(context,cons));
            }
            // The link appears when more than three replies are loaded or the total count is above
            // three. For example, 3 loaded with a count of 10 shows the link with 10.
            if(con.getDetails().size() > 3 || con.getDetailsCount() > 3 ){
                mView.tvTotalReply.setText(context.getString(R.string.look_all_reply,con.getDetailsCount()));
                mView.tvTotalReply.setVisibility(View.VISIBLE);
            }else {
                mView.tvTotalReply.setVisibility(View.GONE);
            }
        } else {
            mView.llReply.setVisibility(View.GONE);
        }

        // The position goes in the default tag, and the request flag goes under its own key, so
        // the two don't overwrite each other.
        mView.zanLayout.setTag(pos);
        //点赞请求标记
        mView.zanLayout.setTag(R.integer.zanRequest, false);
        // A new listener is made on every bind, so its clickTime starts over for each bound
        // comment.
        mView.zanLayout.setOnClickListener(new CommentLikeClickListener(this, con, bean));
        // A long press requests the zan only if the comment is not yet zan'd. It always forces the
        // icon to selected and replays its animation, then shows the long-press effect. Returning
        // true consumes the press, so no tap follows it.
        mView.zanLayout.setOnLongClickListener(view -> {
            if (!isZan(con) && bean.getiZan() != null) {
                bean.getiZan().onZan(view, con.getIsPraise() != 1, con.getId());
            }
            if (!mView.ivZan.isSelected()) {
                mView.ivZan.setSelected(true, true);
            }
            mView.ivZan.innerOnClickWithoutChange();
            showSuperPraiseAnim(view, true);
            return true;
        });
        // On release or cancel, this stops the icon animation and, when the host implements
        // SuperPraiseAction, cancels its effect. Returning false leaves tap and long-press
        // handling to proceed.
        mView.zanLayout.setOnTouchListener((v, ev) -> {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mView.ivZan.clearAnimation();
                    if (v.getContext() instanceof SuperPraiseAction) {
                        ((SuperPraiseAction) v.getContext()).cancelSuperPraiseAnim();
                    }
                    break;
            }
            return false;
        });

        mView.getRoot().setOnClickListener(new CommentReplyClickListener(this, bean, con));

    }

    /**
     * 显示超级赞特效
     */
    final void showSuperPraiseAnim(View rootView, boolean isLongClick) {
        // The effect shows only when the host context implements SuperPraiseAction and the user is
        // logged in. Otherwise the call does nothing.
        if (rootView.getContext() instanceof SuperPraiseAction && UserInfo.isLogin()) {
            ((SuperPraiseAction) rootView.getContext()).showSuperPraiseAnim(isLongClick, rootView);
        }
    }

    /**
     * 获取是否点过赞
     */
    final boolean isZan(CommentBean.ConBean con) {
        // Only the value 1 counts as zan'd, and any other value counts as not zan'd.
        return con.getIsPraise() == 1;
    }

    /**
     * 更新点赞控件状态
     */
    public static void updateZanTv(CommentBean.ConBean con, TextView zanTv, LikeImageView zanSv, boolean canZan) {
        // Static so that other screens can update their own count text and icon from a ConBean.
        boolean isZan = con.getIsPraise() == 1;
        zanTv.setText("" + con.getPraiseCount());
        zanSv.setSelected(isZan, true);
        if (canZan) {
            zanSv.innerOnClickWithoutChange();
        }
        if (isZan) {
            zanTv.setTextColor(0xfffa626c);
        } else {
            zanTv.setTextColor(0xffbcbcbc);
        }
    }

    /**
     * For example, an anchor named "Bo" with no reply name gives "Boa：" plus the content.
     * authorLen is 3, the color covers 0 to 2, and the icon covers index 2. With a reply name, the
     * reply prefix and the second name follow, and their offsets are recorded the same way.
     */
    public static SpannableStringBuilder getColorTxT(Context context, ConBeanInterFace con) {
        StringBuffer sbTxt = new StringBuffer();
        boolean isAnchor = "1".equals(con.getIsAnchorOfResource());
        boolean isReplyAnchor = "1".equals(con.getIsAnchorOfResourceReplay());

        sbTxt.append(con.getDiscussantName());
        if (isAnchor) {
            sbTxt.append("a");
        }
        // authorLen includes the extra character appended for an anchor.
        int authorLen = sbTxt.length();
        sbTxt.append("：");
        int replyAuthorLen = -1;
        int replyAuthorTagLen = -1;
        if (!TextUtils.isEmpty(con.getReplyUserName())) {
            sbTxt.append(context.getString(R.string.comment_reply_txt));
            // replyAuthorLen marks where the replied-to name starts. It stays -1 when there is no
            // reply name, so the reply styling below is skipped.
            replyAuthorLen = sbTxt.length();
            sbTxt.append(con.getReplyUserName());
            if (isReplyAnchor) {
                sbTxt.append("a");
            }
            replyAuthorTagLen = sbTxt.length();
            sbTxt.append("：");
        }
        sbTxt.append(con.getContent());

        SpannableStringBuilder span = new SpannableStringBuilder(sbTxt);
        //主播的 才添加
        if (isAnchor) {
            // replaceImg covers the character at authorLen-1, which is the "a" appended above.
            replaceImg(context, span, authorLen);
        }
        //设置颜色
        int tagColor = isAnchor ? 0xffb5000d : context.getResources().getColor(R.color.comment_reply_tag_color);

        // For an anchor, the colored range stops one character early so it does not overlap the
        // icon span.
        span.setSpan(new ForegroundColorSpan(tagColor), 0, isAnchor ? authorLen - 1 : authorLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (replyAuthorLen > 0) {
            int color = isReplyAnchor ?  0xffb5000d :context.getResources().getColor(R.color.comment_reply_tag_color) ;
            span.setSpan(new ForegroundColorSpan(color), replyAuthorLen, isReplyAnchor ? replyAuthorTagLen - 1 : replyAuthorTagLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //主播的 才添加
            if (isReplyAnchor) {
                replaceImg(context, span, replyAuthorTagLen);
            }
        }

        return span;
    }

    /**
     * Draws a 14dp square icon over the single character in [end-1, end), so callers must pass an
     * end of at least 1.
     */
    public static void replaceImg(Context context, SpannableStringBuilder span, int end) {
        Drawable drawableZhu = context.getDrawable(R.drawable.ic_anchor_vip);
        int size = (int) Util.dip2px(context, 14);
        drawableZhu.setBounds(0, 0, size, size);
        span.setSpan(new ImageSpanCentre(drawableZhu, ImageSpan.ALIGN_CENTER), end - 1, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * getColorTxT takes this interface, so both a ConBean and each of its detail entries can be
     * passed to it, as update does.
     */
    public interface ConBeanInterFace {
       String getDiscussantName();
       String getIsAnchorOfResource();
       String getIsAnchorOfResourceReplay();
       String getReplyUserName();
       String getContent();
    }
}
