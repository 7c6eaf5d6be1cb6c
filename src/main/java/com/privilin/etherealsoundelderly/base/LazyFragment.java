package com.privilin.etherealsoundelderly.base;

import androidx.viewbinding.ViewBinding;

/**
 * A BaseFragment that loads its content when first shown (resumed) rather than when created, e.g.
 * a page of a ViewPager2; again after its view is recreated.
 */
public abstract class LazyFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    private boolean loaded;

    @Override
    public void initData() {
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyInitData();
        }
    }

    public abstract void lazyInitData();
}
