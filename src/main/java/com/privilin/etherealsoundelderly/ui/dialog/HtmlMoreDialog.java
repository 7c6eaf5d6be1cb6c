/*
 * Shows a bottom sheet with up to three actions, open, refresh and share, chosen by bit flags
 * passed in its arguments. show() stores the flags and the OnItemSelect callback, and initData()
 * makes the flagged rows visible and clickable. Each click passes through a @SingleClick guard
 * that drops rapid repeats. It then forwards the matching type constant and dismisses the sheet.
 * The callback lives only in a field, not in the saved arguments.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.databinding.HtmlMoreBinding;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

@LayoutId(R.layout.html_more)
public class HtmlMoreDialog extends BaseSheetDialogFragment<HtmlMoreBinding> implements View.OnClickListener {

    /**
     * Bundle key for the flags read in initData().
     */
    public static final String ITEM_TYPE = "ITEM_TYPE";

    /**
     * Passed to OnSelect to say which row was clicked. initData() tests its own bit values 1, 2
     * and 4 rather than these constants.
     */
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_REFRESH = 1 << 1;
    public static final int TYPE_OPEN_IE = 3;

    // 织入 onClick 的 AspectJ 连接点静态信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public interface OnItemSelect {
        void OnSelect(int type);
    }

    public OnItemSelect onItemSelect;

    @Override
    @SingleClick
    public void onClick(View v) {
        // Wraps this call in a join point and routes it through the SingleClick advice, which
        // decides whether onClick_aroundBody0 runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void initData() {
        // A missing key gives -1, whose bits are all set, so all three rows show. 6 (2|4) shows
        // refresh and share only.
        int type = getArguments().getInt(ITEM_TYPE, -1);

        // A clear bit leaves its row as inflated, with no click listener from this class.
        if ((type & 1) > 0) {
            mView.moreOpenLayout.setVisibility(View.VISIBLE);
            mView.moreOpenLayout.setOnClickListener(this);
        }
        if ((type & 2) > 0) {
            mView.moreRefreshLayout.setVisibility(View.VISIBLE);
            mView.moreRefreshLayout.setOnClickListener(this);
        }
        if ((type & 4) > 0) {
            mView.moreShareLayout.setVisibility(View.VISIBLE);
            mView.moreShareLayout.setOnClickListener(this);
        }
    }

    /**
     * Actual click handling. The sheet is dismissed after any click, including ids not listed;
     * if onItemSelect is not set (e.g. after recreation), a listed item only dismisses the sheet.
     */
    private static final void onClick_aroundBody0(HtmlMoreDialog dialog, View v, JoinPoint joinPoint) {
        if (dialog.onItemSelect == null) { dialog.dismissAllowingStateLoss(); return; }
        switch (v.getId()) {
            case R.id.more_open_layout: {
                dialog.onItemSelect.OnSelect(TYPE_OPEN_IE);
            }
            break;
            case R.id.more_refresh_layout: {
                dialog.onItemSelect.OnSelect(TYPE_REFRESH);
            }
            break;
            case R.id.more_share_layout: {
                dialog.onItemSelect.OnSelect(TYPE_SHARE);
            }
            break;
        }
        dialog.dismissAllowingStateLoss();
    }

    private static final void onClick_aroundBody1$advice(HtmlMoreDialog dialog, View v, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint joinPoint1) {
        // Takes the first View among the call's arguments; if there is none, the click is dropped.
        View targetView = null;
        long checkTime;
        boolean fastClick;
        Object[] args = joinPoint1.getArgs();
        for (Object arg : args) {
            if (null != arg && arg instanceof View) {
                targetView = (View) arg;
                break;
            }
        }
        if (targetView == null) return;
        MethodSignature methodSignature = (MethodSignature) joinPoint1.getSignature();
        Method method = methodSignature.getMethod();
        // The method comes from the static signature built in ajc$preClinit, which names
        // onClick(View) on this class, so this check finds the @SingleClick declared there.
        if (!method.isAnnotationPresent(SingleClick.class)) return;
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // The annotation's value is the interval handed to XClickUtil. A click it reports as a
        // fast repeat never reaches onClick_aroundBody0.
        checkTime = singleClick.value();
        fastClick = XClickUtil.isFastDoubleClick(targetView, checkTime);
        if (!fastClick) onClick_aroundBody0(dialog, v, joinPoint1);
    }

    static {
        // Runs at class load, so ajc$tjp_0 is set before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HtmlMoreDialog.java", HtmlMoreDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.dialog.HtmlMoreDialog", "android.view.View", "v", "", "void"), 44);
    }

    /**
     * types uses the bit values read in initData(). The sheet is shown under the tag
     * "HtmlMoreDialog" through the activity's support fragment manager.
     */
    public static void show(int types, FragmentActivity fragmentActivity, OnItemSelect onItemSelect) {
        Bundle bundle = new Bundle();
        bundle.putInt(ITEM_TYPE, types);
        HtmlMoreDialog dialog = new HtmlMoreDialog();
        dialog.onItemSelect = onItemSelect;
        dialog.setArguments(bundle);
        dialog.show(fragmentActivity.getSupportFragmentManager(), "HtmlMoreDialog");
    }
}
