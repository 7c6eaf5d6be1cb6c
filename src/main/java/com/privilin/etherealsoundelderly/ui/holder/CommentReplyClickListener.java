/*
 * Handles a tap on a comment's reply control in two stages. onClick wraps the call in a closure
 * for CheckLoginAspect.checkLogin, and whether the body runs at all is up to that check. The
 * closure leads to onClick_aroundBody2, which hands the tap to the single-click advice. The advice
 * finds the clicked View among the join point's args, reads the @SingleClick interval and, unless
 * XClickUtil reports a fast repeat, runs onClick_aroundBody0 to call the reply callback. The
 * static join-point part is set in the static initializer before any tap.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.CheckLoginAspect;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.model.comment.CommentBean;
import com.privilin.etherealsoundelderly.model.play.CommentListBean;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Bound to one comment row: the holder, list bean and comment are final, fixed at construction, so
 * acting on another comment needs a new listener.
 */
class CommentReplyClickListener implements View.OnClickListener {
	final CommentVH commentVH;
	final CommentListBean listBean;
	final CommentBean.ConBean bean;

	CommentReplyClickListener(CommentVH commentVH, CommentListBean listBean, CommentBean.ConBean bean) {
		this.commentVH = commentVH;
		this.listBean = listBean;
		this.bean = bean;
	}

	/**
	 * Has no initializer, so the value ajc$preClinit sets in the static block is not reset by this
	 * later declaration.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	private static void ajc$preClinit() {
		Factory factory = new Factory("CommentVH.java", CommentReplyClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.holder.CommentReplyClickListener", "android.view.View", "v", "", "void"), 164);
	}

	static {
		ajc$preClinit();
	}

	/**
	 * The body runs only through CheckLoginAspect and then the SingleClick advice below.
	 */
	@CheckLogin
	@SingleClick
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
			Object[] closureArgs = new Object[]{this, v, joinPoint};
			aspect.checkLogin((new CommentReplyClickListener$AjcClosure3(closureArgs)).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Anything that checkLogin or the body throws, checked or not, leaves onClick
			// unchanged.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reached only through the closure's run, so the double-click filter applies after the login
	 * check has let the tap through.
	 */
	static final void onClick_aroundBody2(CommentReplyClickListener listener, View v, JoinPoint joinPoint) {
		onClick_aroundBody1$advice(listener, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
	}

	private static final void onClick_aroundBody0(CommentReplyClickListener listener, View v, JoinPoint joinPoint) {
		// Opens a reply to this comment only when a reply callback is set.
		if (listener.listBean.getiReply() != null) {
			listener.listBean.getiReply().onReply(v, listener.bean);
		}

	}

	private static final void onClick_aroundBody1$advice(CommentReplyClickListener listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		View view = null;
		Object[] args = proceedingJoinPoint.getArgs();
		int index = 0;

		for(int count = args.length; index < count; ++index) {
			Object arg = args[index];
			if (arg instanceof View) {
				view = (View)arg;
				break;
			}
		}

		// A null v matches no instanceof test and leaves view null, so the tap is dropped.
		if (view != null) {
			MethodSignature signature = (MethodSignature)proceedingJoinPoint.getSignature();
			Method method = signature.getMethod();
			if (method.isAnnotationPresent(SingleClick.class)) {
				SingleClick singleClick = (SingleClick)method.getAnnotation(SingleClick.class);
				// Only a tap that XClickUtil, given this view and the @SingleClick interval, does
				// not report as a fast repeat reaches the reply body.
				if (!XClickUtil.isFastDoubleClick(view, singleClick.value())) {
					onClick_aroundBody0(listener, v, proceedingJoinPoint);
				}
			}
		}

	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
