package com.privilin.etherealsoundelderly.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.privilin.library.util.ViewBindingUtil;

/**
 * An activity shown as a dialog (translucent theme): only the layout of its binding, mView, with
 * no header or play button.
 */
public abstract class BaseDialogActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB mView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = ViewBindingUtil.create(getClass(), getLayoutInflater());
        setContentView(mView.getRoot());
        init();
    }

    protected abstract void init();
}
