/*
 * Generic RecyclerView adapter that keeps a list of items and builds each row's ViewBinding
 * through ViewBindingUtil, using the concrete subclass's class. onCreateViewHolder inflates the
 * binding and wraps it in a BaseViewHolder. onBindViewHolder fetches the item, passes it to the
 * subclass's bindData and, when a listener is set, attaches a click handler to the row root.
 * setData swaps the list and redraws every row.
 */
package com.privilin.library.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.library.util.ViewBindingUtil;

import java.util.List;

/**
 * Des: 封装 RecyclerView 的Adapter，使用ViewBinding
 */

public abstract class BaseAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder<V>> {

    public List<T> mList;
    public Context mContext;
    protected OnItemClickListener<T> onItemClickListener;


    public BaseAdapter(List<T> list,Context context){
        mList = list;
        mContext = context;
    }

    public void setData(List<T> list){
        this.mList = list;
        notifyDataSetChanged();
    }


    public List<T> getList(){
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener){
        onItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BaseViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        // getClass() is the subclass, so ViewBindingUtil works from that class to decide which
        // binding to inflate.
        V viewBinding = (V) ViewBindingUtil.create(getClass(), LayoutInflater.from(mContext),parent,false);
        return new BaseViewHolder<>(viewBinding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<V> holder, int position) {
        T t = getItem(position);
        bindData(holder.mViewBinding,t,position);
        if (onItemClickListener != null){
            // The handler captures this bind's position and item, and a new one is set each time
            // the row is bound.
            holder.mViewBinding.getRoot().setOnClickListener( v -> {
                onItemClickListener.onItemClick(position,t,holder.mViewBinding.getRoot());
            });
        }
    }

    public T getItem(int position){
        // A position past the end gives null instead of throwing, so bindData may receive null.
        if (mList.size() > position){
            return mList.get(position);
        }
        return null;
    }


    public abstract void bindData(V viewBinding,T t,int position);



}
