/*
 * Carries the activity and its join point into CheckLoginAspect, so the aspect can later run
 * favouriteSong's real body through run(), which unpacks the state array.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SongNewActivity$AjcClosure3 extends AroundClosure {

    public SongNewActivity$AjcClosure3(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SongNewActivity.favouriteSong_aroundBody2((SongNewActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
