/*
 * Holds the row type for a page of replies; the outer class has no fields. Each ConBean is
 * read-only, with getters only, and unlike CommentBean.ConBean it is not Serializable and does not
 * implement CommentVH's interface, so it cannot be passed where that interface is required.
 */
package com.privilin.etherealsoundelderly.model.comment;

/**
 * Replies to a comment.
 */
public class SecondCommentBean {
    /**
     * A reply, with CommentBean.ConBean's keys (numeric id, replyCommentId as text).
     */
    public static class ConBean {
        /**
         * A long, so it must be turned into a string to match CommentBean's ids.
         */
        private long id;
        private String content;
        private String contentType;
        private String createTime;
        private String discussantId;
        private String discussantName;
        private String discussantIcon;
        private String isPresenter;
        private String isAnchorOfResource;
        private String isAnchorOfResourceReplay;
        /**
         * Text here but an int in CommentBean.ConBean, so convert when copying across.
         */
        private String replyCommentId;
        private String replyUserId;
        private String replyUserName;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        /**
         * Readable here, while CommentBean.ConBean only sets it.
         */
        public String getContentType() {
            return contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiscussantId() {
            return discussantId;
        }

        public String getDiscussantName() {
            return discussantName;
        }

        public String getDiscussantIcon() {
            return discussantIcon;
        }

        public String getIsPresenter() {
            return isPresenter;
        }

        public String getIsAnchorOfResource() {
            return isAnchorOfResource;
        }

        public String getIsAnchorOfResourceReplay() {
            return isAnchorOfResourceReplay;
        }

        public String getReplyCommentId() {
            return replyCommentId;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }
    }
}
