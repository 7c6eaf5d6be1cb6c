/*
 * An AspectJ around-closure that calls PlayActivity.addSubscribe_aroundBody4 when run, using the
 * activity and join point stored at state indices 0 and 1.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayActivity$AjcClosure5 extends AroundClosure {
    public PlayActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run always returns null because the body it calls returns nothing.
        PlayActivity.addSubscribe_aroundBody4((PlayActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
