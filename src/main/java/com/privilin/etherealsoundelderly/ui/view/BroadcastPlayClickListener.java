/*
 * Handles taps on LayoutBroadCastHz's play button. onClick wraps the call in a join point and
 * hands it to onClickAdvice. onClickAdvice picks the first View argument, confirms onClick carries
 * @SingleClick and asks XClickUtil whether the tap came within that interval of the previous one.
 * Only a tap that passes reaches onClickBody, which drives the MyPlayer singleton from the
 * layout's current banner.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.view.View;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the play button. It plays or pauses the selected banner, or starts its stream.
 */
class BroadcastPlayClickListener implements View.OnClickListener {

    /**
     * The owning layout, whose banner and play state are read anew on every tap, so a tap acts on
     * whatever banner is selected at that moment.
     */
    final LayoutBroadCastHz this$0;

    private static final void onClickAdvice(BroadcastPlayClickListener _this, View view, JoinPoint joinPoint1, SingleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        View view1 = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        // Stops at the first View argument; if the view is null no argument matches and the tap is
        // dropped.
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
            // Without @SingleClick on onClick, the tap is dropped entirely rather than run
            // unfiltered.
            if (currentMethod.isAnnotationPresent(SingleClick.class)) {
                if (!XClickUtil.isFastDoubleClick(view1, ((SingleClick) currentMethod.getAnnotation(SingleClick.class)).value())) {
                    onClickBody(_this, view, proceedingJoinPoint);
                } else {
                    return;
                }
            }
        }
    }

    BroadcastPlayClickListener(LayoutBroadCastHz layoutBroadCastHz) {
        this.this$0 = layoutBroadCastHz;
    }

    /**
     * When the selected banner is the one playing, this toggles pause and resume. Otherwise it
     * starts the banner's stream.
     */
    private static final void onClickBody(BroadcastPlayClickListener layoutBroadCastHz$3, View view, JoinPoint joinPoint) {
        RecommendBean.BannerListBean bean = layoutBroadCastHz$3.this$0.getCurBanner();
        if (layoutBroadCastHz$3.this$0.isPlayCurrent()) {
            // MyPlayer.isPlaying decides the direction: a player that is not playing gets play()
            // with no argument, and a playing one gets mPause().
            if (!MyPlayer.getInstance().isPlaying()) {
                MyPlayer.getInstance().play();
            } else {
                MyPlayer.getInstance().mPause();
            }
        } else {
            // The banner goes through DataConvertUtils.getRadioListData, and the result is what
            // MyPlayer is told to play.
            MyPlayer.getInstance().play(DataConvertUtils.getRadioListData(bean));
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LayoutBroadCastHz.java", BroadcastPlayClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.view.BroadcastPlayClickListener", "android.view.View", "view", "", "void"), 127);
    }

    /**
     * Has no initializer, so the value set in the static block above survives even though this
     * declaration comes later in the class.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    @SingleClick
    public void onClick(View view) {
        // Every click goes through the double-click filter in onClickAdvice instead of running the
        // body directly.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        BroadcastPlayClickListener.onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }
}
