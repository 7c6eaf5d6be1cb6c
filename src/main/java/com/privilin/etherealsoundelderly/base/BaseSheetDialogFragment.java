package com.privilin.etherealsoundelderly.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privilin.library.util.ViewBindingUtil;

/**
 * A bottom sheet showing the layout of its binding (the type argument), mView; initData runs once
 * the view exists. It gets EventBus events while its view exists, if it has @Subscribe methods.
 */
public abstract class BaseSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public VB mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = ViewBindingUtil.create(getClass(), inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity.registerEvents(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity.unregisterEvents(this);
    }

    public abstract void initData();

    public <T extends ViewModel> T bindViewMNodel(Class<T> cls) {
        return new ViewModelProvider(this).get(cls);
    }
}
