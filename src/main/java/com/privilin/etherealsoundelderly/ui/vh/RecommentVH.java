package com.privilin.etherealsoundelderly.ui.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * T is the bound item type and V the binding whose root view becomes itemView.
 */
public abstract class RecommentVH<T, V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V mView = null;
    public Context context;

    /**
     * Private, so every subclass goes through the binding constructor and mView is always set.
     */
    private RecommentVH(View view) {
        super(view);
        context = view.getContext();
    }

    public RecommentVH(V view) {
        this(view.getRoot());
        mView = view;
    }

    public abstract void update(T t, int position);
}
