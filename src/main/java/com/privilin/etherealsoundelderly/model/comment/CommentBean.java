/*
 * Comment list model for a track. Each ConBean is one comment with its first replies nested as
 * further ConBean objects, and it implements CommentVH.ConBeanInterFace so CommentVH can bind it.
 * The text and author fields have setters, so a comment can be built in code as well as parsed;
 * praise and reply-list fields have getters only.
 */
package com.privilin.etherealsoundelderly.model.comment;

import com.privilin.etherealsoundelderly.ui.holder.CommentVH;

import java.io.Serializable;
import java.util.List;

/**
 * Comments on a track.
 */
public class CommentBean {
    /**
     * One comment with its first replies (details, detailsCount in all). replyCommentId -1 = not
     * a reply; isPraise 1 = praised by the user; isAnchorOfResource(Replay) "1" = by (to) the anchor.
     */
    public static class ConBean implements Serializable, CommentVH.ConBeanInterFace {
        /**
         * A String here, whereas SecondCommentBean.ConBean holds the id as a long; convert when
         * moving between them.
         */
        private String id;
        private String content;
        private String contentType;
        private String createTime;
        private String discussantId;
        private String discussantName;
        private String discussantIcon;
        private String isPresenter;
        /**
         * The anchor flags are strings compared with "1", not ints.
         */
        private String isAnchorOfResource;
        private String isAnchorOfResourceReplay;
        /**
         * A ConBean made in code starts at -1, not a reply, until setReplyCommentId changes it; an
         * int here but a string in SecondCommentBean.
         */
        private int replyCommentId = -1;
        private String replyUserId;
        private String replyUserName;
        /**
         * Raw int; 1 means the user praised it, any other value means not.
         */
        private int isPraise;
        private int praiseCount;
        /**
         * Same type as the parent, so replies nest; it holds only the first replies, not all of
         * them.
         */
        private List<ConBean> details;
        /**
         * The full reply count, which can exceed details.size(): 10 replies with 3 sent gives 10
         * here and 3 in details.
         */
        private int detailsCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscussantId(String discussantId) {
            this.discussantId = discussantId;
        }

        public String getDiscussantName() {
            return discussantName;
        }

        public void setDiscussantName(String discussantName) {
            this.discussantName = discussantName;
        }

        public String getDiscussantIcon() {
            return discussantIcon;
        }

        public void setDiscussantIcon(String discussantIcon) {
            this.discussantIcon = discussantIcon;
        }

        public void setIsPresenter(String isPresenter) {
            this.isPresenter = isPresenter;
        }

        public String getIsAnchorOfResource() {
            return isAnchorOfResource;
        }

        public void setIsAnchorOfResource(String isAnchorOfResource) {
            this.isAnchorOfResource = isAnchorOfResource;
        }

        public String getIsAnchorOfResourceReplay() {
            return isAnchorOfResourceReplay;
        }

        public void setIsAnchorOfResourceReplay(String isAnchorOfResourceReplay) {
            this.isAnchorOfResourceReplay = isAnchorOfResourceReplay;
        }

        public int getReplyCommentId() {
            return replyCommentId;
        }

        public void setReplyCommentId(int replyCommentId) {
            this.replyCommentId = replyCommentId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * Returns the list itself, or null when the comment came without replies.
         */
        public List<ConBean> getDetails() {
            return details;
        }

        public int getDetailsCount() {
            return detailsCount;
        }
    }
}
