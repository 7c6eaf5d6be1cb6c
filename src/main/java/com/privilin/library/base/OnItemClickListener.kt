/*
 * Callback for an item click, giving its position, the item and the clicked view.
 */
package com.privilin.library.base

import android.view.View

interface OnItemClickListener<in T> {
  fun onItemClick(position: Int,item: T,view:View)
}
