/*
 * Around-closure that CheckLoginAspect runs to resume a praise tap: run ignores its args, unpacks
 * the stored listener, view and join point, calls onClick_aroundBody0 and returns null.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentLikeClickListener$AjcClosure1 extends AroundClosure {
	public CommentLikeClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * State order must match closureArgs in CommentLikeClickListener.onClick: listener, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		CommentLikeClickListener.onClick_aroundBody0((CommentLikeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
