/*
 * An AspectJ around-closure that calls PlayActivity.removeSubscribe_aroundBody2 when run, using
 * the activity and join point stored at state indices 0 and 1.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayActivity$AjcClosure3 extends AroundClosure {
    public PlayActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args parameter and reads the activity and join point only from the state
        // array given to the constructor.
        PlayActivity.removeSubscribe_aroundBody2((PlayActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
