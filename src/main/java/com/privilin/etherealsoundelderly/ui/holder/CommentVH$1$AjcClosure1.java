package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentVH$1$AjcClosure1 extends AroundClosure {
	public CommentVH$1$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * State order must match closureArgs in CommentVH$1.onClick: listener, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		CommentVH$1.onClick_aroundBody0((CommentVH$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
