/*
 * Opens the program list for the current banner column of a LayoutBroadCastHz, with repeated taps
 * filtered out. onClick builds an AspectJ join point and passes it to onClickAdvice. That method
 * looks for the first View argument and reads the SingleClick annotation on onClick. It calls
 * onClickBody only when XClickUtil.isFastDoubleClick says no for that view. The static initializer
 * sets up the join point part before any click can arrive.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.view.View;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.JumpUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the live-history button. It opens the program list for the selected banner's
 * column.
 */
class LiveHistoryClickListener implements View.OnClickListener {

    /**
     * The owning layout; onClickBody reads its current banner.
     */
    final LayoutBroadCastHz this$0;

    private static final void onClickAdvice(LiveHistoryClickListener _this, View view, JoinPoint joinPoint1, SingleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        View view1 = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        // Takes the first View among the join point's arguments. If there is none, the click body
        // does not run.
        while (true) {
            if (index >= length) {
                break;
            } else if (args[index] instanceof View) {
                view1 = (View) args[index];
                break;
            } else {
                index++;
            }
        }
        if (view1 != null) {
            Method currentMethod = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // The interval given to isFastDoubleClick comes from the annotation's value. If the
            // method has no SingleClick annotation, the body does not run.
            if (currentMethod.isAnnotationPresent(SingleClick.class)) {
                if (!XClickUtil.isFastDoubleClick(view1, ((SingleClick) currentMethod.getAnnotation(SingleClick.class)).value())) {
                    onClickBody(_this, view, proceedingJoinPoint);
                } else {
                    return;
                }
            }
        }
    }

    LiveHistoryClickListener(LayoutBroadCastHz layoutBroadCastHz) {
        this.this$0 = layoutBroadCastHz;
    }

    private static final void onClickBody(LiveHistoryClickListener layoutBroadCastHz$4, View view, JoinPoint joinPoint) {
        RecommendBean.BannerListBean bean = layoutBroadCastHz$4.this$0.getCurBanner();
        // An empty bean from getCurBanner() can have a null column id. In that case no screen is
        // opened.
        if (bean == null || bean.getColumnId() == null) return;
        // Starts the program list from the clicked view's context, using the banner's column id.
        JumpUtil.jumpProgramListByID(view.getContext(), bean.getColumnId());
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick's signature; each click's join point is built from this static part.
        Factory factory = new Factory("LayoutBroadCastHz.java", LiveHistoryClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.view.LiveHistoryClickListener", "android.view.View", "view", "", "void"), 145);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    @SingleClick
    public void onClick(View view) {
        // Every click goes through the double-click filter in onClickAdvice instead of running the
        // body directly.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        LiveHistoryClickListener.onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }
}
