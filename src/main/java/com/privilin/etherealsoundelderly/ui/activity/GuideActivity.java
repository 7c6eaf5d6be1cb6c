/*
 * Shows a first-run walkthrough of five full-screen images in a ViewPager2 with a circle
 * indicator, under a transparent status bar. The page callback and the misScrolled flag together
 * detect a drag on the last page that does not move to another page. When that happens, a message
 * is posted to the handler, which calls skip to open MainActivity with first-run extras and close
 * this screen. init also resets the static enterGuideActivity flag to false.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityGuideBinding;
import com.privilin.etherealsoundelderly.databinding.ItemGuideBinding;
import com.privilin.library.base.BaseAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
 */
@LayoutId(R.layout.activity_guide)
public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    private RxPermissions rxPermissions;
    /**
     * Public and static, so other classes can read or set it without an instance; init clears it
     * each time this screen is set up.
     */
    public static boolean enterGuideActivity = false;

    //数据
    private int ids[] = {R.drawable.guide_image_1, R.drawable.guide_image_2, R.drawable.guide03,R.drawable.guide04,R.drawable.guide05};


    private ImmersionBar immersionBar;

    @Override
    protected void init() {
        rxPermissions = new RxPermissions(GuideActivity.this);

        // Kept in a field so that onDestroy can drop the reference.
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .fullScreen(false)
                .init();


        //初始化viewpager
        List<Integer> list = new ArrayList<>();
        // Copies the drawable ids into a list because the adapter takes a List of Integer; the
        // page count therefore equals ids.length.
        for (int i = 0; i < ids.length; i++) {
            list.add(ids[i]);
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(list, GuideActivity.this);
        mView.contentPager.setAdapter(adapter);
        mView.circleIndicator.setViewPager(mView.contentPager);
        mView.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE:
                        //空闲状态：在最后一页拖动但未翻页时进入主页
                        if (mView.contentPager.getCurrentItem() == mView.contentPager.getAdapter().getItemCount() - 1 && !misScrolled) {
                            handler.sendEmptyMessageDelayed(TO_THE_END, 0);
                        }
                        // Reset to true after every idle, so a later idle with no new drag cannot
                        // post skip a second time.
                        misScrolled = true;
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        //拖拽状态
                        misScrolled = false;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        //正在滚动
                        misScrolled = true;
                        break;
                }
            }
        });

        enterGuideActivity = false;

    }

    /**
     * The only message code sent to the handler.
     */
    private static final int TO_THE_END = 0;
    private boolean misScrolled = false;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * looper of that thread. Sending with zero delay queues skip, so it runs only after the scroll
     * callback has returned.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TO_THE_END) {
                skip();
            }

        }
    };

    @LayoutId(R.layout.item_guide)
    private class GuidePagerAdapter extends BaseAdapter<Integer, ItemGuideBinding> {

        public GuidePagerAdapter(List<Integer> list, Context context) {
            super(list, context);
        }

        @Override
        public void bindData(ItemGuideBinding binding, Integer data, int position) {
            // Each item is one drawable id from ids, shown as the page image.
            binding.image.setImageResource(data);
        }
    }


    public void skip() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showHint", true);
        intent.putExtra("startServer", true);
        intent.putExtra("isFirstLogin", true);
        intent.putExtra("isLoginSuc", false);
        intent.putExtra("devlist", true);
        // overridePendingTransition right after the start call makes the switch use the right-in,
        // left-out slide.
        startActivityNoAnim(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the field is cleared here.
        if (immersionBar != null) {
            immersionBar = null;
        }
    }

    /**
     * These two base-class hooks are answered per screen: true for the header hook and false for
     * the bottom play view.
     */
    @Override
    public boolean hideHeader() {
        return true;
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
