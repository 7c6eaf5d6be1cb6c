/*
 * Base recycler row holder that keeps its root view and that view's Context in public fields for
 * subclasses, and makes each subclass bind a bean at a list position through update.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.model.BaseListBean;

public abstract class ViewHolder<T extends BaseListBean> extends RecyclerView.ViewHolder {

    public Context context;
    public View rootView;

    public ViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // Taking the Context from the root view means subclasses need no separate Context
        // argument.
        context = rootView.getContext();
    }

    public abstract void update(T bean, int position);

}
