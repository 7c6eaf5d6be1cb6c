/*
 * Around-closure that CheckLoginAspect runs to resume a reply tap: run ignores its args, unpacks
 * the stored listener, view and join point, and passes them to onClick_aroundBody2.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentReplyClickListener$AjcClosure3 extends AroundClosure {
	public CommentReplyClickListener$AjcClosure3(Object[] args) {
		super(args);
	}

	/**
	 * State order must match closureArgs in CommentReplyClickListener.onClick: listener, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		CommentReplyClickListener.onClick_aroundBody2((CommentReplyClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
