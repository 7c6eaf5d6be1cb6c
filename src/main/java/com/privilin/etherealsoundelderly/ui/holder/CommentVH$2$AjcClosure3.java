package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentVH$2$AjcClosure3 extends AroundClosure {
	public CommentVH$2$AjcClosure3(Object[] args) {
		super(args);
	}

	/**
	 * State order must match closureArgs in CommentVH$2.onClick: listener, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		CommentVH$2.onClick_aroundBody2((CommentVH$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
