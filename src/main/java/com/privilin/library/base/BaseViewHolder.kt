/*
 * A ViewHolder that can carry a ViewBinding: the binding constructor sets mViewBinding, and the
 * View constructor leaves it unset.
 */
package com.privilin.library.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<V : ViewBinding>  : RecyclerView.ViewHolder {
    constructor(mViewBinding:V) : super(mViewBinding.root) {
        this.mViewBinding=mViewBinding
    }
    /**
     * With this constructor the lateinit mViewBinding stays uninitialized, so reading it throws.
     */
    constructor(itemView: View): super(itemView) {}
    lateinit var mViewBinding: V
}
