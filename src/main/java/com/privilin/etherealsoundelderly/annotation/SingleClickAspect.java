package com.privilin.etherealsoundelderly.annotation;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Runs a @SingleClick method only when its View argument was not clicked within the
 * annotation's interval.
 */
@Aspect
public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** The aspect instance the woven call sites use (ajc would add this method). */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@com.privilin.etherealsoundelderly.annotation.SingleClick * *(..))")
    public void onSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        SingleClick singleClick = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(SingleClick.class);
        if (view != null && singleClick != null && !XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }
}
