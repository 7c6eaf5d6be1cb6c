/*
 * Handles taps on a comment's zan area. Each tap first goes through CheckLoginAspect's checkLogin
 * advice, which gets a closure built from the listener, the view and the join point. The tap logic
 * sits in onClick_aroundBody0, which takes those same three values. It measures the time since the
 * previous tap against one second to choose between repeated-tap handling and a normal toggle,
 * then records the tap in clickTime. It reads the request flag that CommentVH.update stores on the
 * view under R.integer.zanRequest.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.CheckLoginAspect;
import com.privilin.etherealsoundelderly.databinding.ItemSongCommentBinding;
import com.privilin.etherealsoundelderly.model.comment.CommentBean;
import com.privilin.etherealsoundelderly.model.play.CommentListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentLikeClickListener implements View.OnClickListener {
	final CommentVH commentVH;
	final CommentBean.ConBean bean;
	final CommentListBean listBean;

	CommentLikeClickListener(CommentVH commentVH, CommentBean.ConBean con, CommentListBean bean) {
		this.commentVH = commentVH;
		this.bean = con;
		this.listBean = bean;
		// Starting at 0 makes the first tap's gap equal to the current epoch millis, far above
		// 1000, so the first tap always takes the normal branch.
		this.clickTime = 0L;
	}

	private long clickTime;
	private static JoinPoint.StaticPart ajc$tjp_0;

	/**
	 * Builds the static description of onClick's execution once, in the static initializer, so
	 * each click can make its join point from it.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("CommentVH.java", CommentLikeClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.holder.CommentLikeClickListener", "android.view.View", "v", "", "void"), 109);
	}

	static {
		ajc$preClinit();
	}

	@CheckLogin
	public void onClick(View v) {
		try {
			// Each click wraps this listener and the tapped view in a fresh join point for the
			// advice.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
			Object[] closureArgs = new Object[]{this, v, joinPoint};
			aspect.checkLogin((new CommentLikeClickListener$AjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Rethrows whatever the advice throws, unchanged and unwrapped, because onClick
			// declares no checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	static final void onClick_aroundBody0(CommentLikeClickListener listener, View v, JoinPoint joinPoint) {
		// CommentVH.update sets this tag to false before it installs the listener.
		boolean zanRequest = (Boolean)v.getTag(R.integer.zanRequest);
		long zanFlag = System.currentTimeMillis() - listener.clickTime;
		// For example, taps 400 ms apart take this branch, and taps 1500 ms apart take the else-if
		// branch.
		if (zanFlag < 1000L) {
			listener.commentVH.showSuperPraiseAnim(v, false);
			// The request is sent only when the comment is not yet zan'd, a callback exists and no
			// request is flagged. Its second argument is true when getIsPraise() is not 1.
			if (!listener.commentVH.isZan(listener.bean) && listener.listBean.getiZan() != null && !zanRequest) {
				listener.listBean.getiZan().onZan(v, listener.bean.getIsPraise() != 1, listener.bean.getId());
			} else {
				// Otherwise the icon is forced to selected and its animation replays, and the
				// stored state is left as it is.
				if (!((ItemSongCommentBinding) listener.commentVH.mView).ivZan.isSelected()) {
					((ItemSongCommentBinding) listener.commentVH.mView).ivZan.setSelected(true, true);
				}
				((ItemSongCommentBinding) listener.commentVH.mView).ivZan.innerOnClickWithoutChange();
			}
		} else if (listener.listBean.getiZan() != null && !zanRequest) {
			// The animation plays only for a comment that is not yet zan'd, but onZan is called
			// either way.
			if (!listener.commentVH.isZan(listener.bean)) {
				listener.commentVH.showSuperPraiseAnim(v, false);
			}
			listener.listBean.getiZan().onZan(v, listener.bean.getIsPraise() != 1, listener.bean.getId());
		}

		// Updated after every tap, even when neither branch ran, so the one-second window always
		// counts from the last tap.
		listener.clickTime = System.currentTimeMillis();
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
