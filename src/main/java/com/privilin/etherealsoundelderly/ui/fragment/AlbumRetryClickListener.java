/*
 * Handles a tap on the retry button of the album song list's load-failure view. Each click builds
 * an AspectJ join point for onClick and passes it to clickAdvice. clickAdvice finds the View
 * argument, reads the interval from the method's SingleClick annotation, and calls performClick
 * only when XClickUtil does not report a fast repeat. performClick asks the owning fragment to
 * reload and puts the failure layout into its loading state. The static join-point part is set up
 * in the static initializer, so it exists before any click.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.view.View;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.databinding.FragmentListViewBinding;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class AlbumRetryClickListener implements View.OnClickListener {
   final AlbumSongListFragment fragment;

   @Override
   @SingleClick
   public void onClick(View view){
      // The join point carries this listener as both this and target, with the tapped view as its
      // only argument; clickAdvice scans those arguments.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,view);
      clickAdvice(this,view,joinPoint, SingleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
   }

   private static final void performClick(AlbumRetryClickListener listener,View view,JoinPoint joinPoint){
      // The reload request goes first, and the failure view then switches to its loading display.
      listener.fragment.loadDate();
      ((FragmentListViewBinding)listener.fragment.mView).loadFailLly.loadDoing();
   }

   private static final void clickAdvice(AlbumRetryClickListener fragmentListener,View view,JoinPoint joinPoint,
                                         SingleClickAspect aspect,ProceedingJoinPoint proceedingJoinPoint){
      Object[] args = proceedingJoinPoint.getArgs();
      Method method;
      View targetView = null;
      for (Object arg:args){
         if (arg instanceof View){
            targetView = (View) arg;
            break;
         }
      }
      if (targetView == null){
         return;
      }
      MethodSignature signature = (MethodSignature)proceedingJoinPoint.getSignature();
      method = signature.getMethod();
      // If onClick loses its SingleClick annotation, every click returns here and nothing runs.
      if (!method.isAnnotationPresent(SingleClick.class)){
         return;
      }
      SingleClick singleClick = method.getAnnotation(SingleClick.class);
      int intervalMillis = singleClick.value();
      // The annotation value is the minimum gap in milliseconds that XClickUtil uses for this
      // view.
      if (!XClickUtil.isFastDoubleClick(targetView,intervalMillis)){
         performClick(fragmentListener,view,proceedingJoinPoint);
      }else {
         return;
      }
   }

   private static JoinPoint.StaticPart clickJoinPoint = null;
   AlbumRetryClickListener(AlbumSongListFragment fragment) {
      this.fragment = fragment;
   }

   private static void initJoinPoints(){
      Factory factory = new Factory("AlbumSongListFragment.java",AlbumRetryClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.privilin.etherealsoundelderly.ui.fragment.AlbumRetryClickListener","android.view.View","view","","void"),129);
   }

   static {
      initJoinPoints();
   }
}
