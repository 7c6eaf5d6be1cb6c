package com.privilin.etherealsoundelderly.model.comment

/**
 * Immutable value holding isZan, correlateId and num, with data-class equality and copy.
 */
data class CommentPraiseEvent(val isZan: Boolean, val correlateId: String, val num: Int)
