/*
 * Holds the context and join point for the CheckLoginAspect around advice; when the advice
 * proceeds, run unpacks them and calls JumpUtil.jumpAccountSafeBody, returning null.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JumpAccountSafeClosure extends AroundClosure {
    public JumpAccountSafeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        JumpUtil.jumpAccountSafeBody((Context) state[0],(JoinPoint) state[1]);
        return null;
    }
}
