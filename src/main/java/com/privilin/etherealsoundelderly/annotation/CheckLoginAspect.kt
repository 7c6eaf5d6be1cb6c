/*
 * Runs each function marked with CheckLogin only after JumpUtil.checkLogin returns true for a
 * context found for the call. The around advice reads the annotation from the intercepted method
 * and resolves a Context from the receiver, then from the arguments, then from the application
 * instance. It proceeds to the original body only when the check passes. Woven call sites get one
 * shared aspect instance through aspectOf.
 */
package com.privilin.etherealsoundelderly.annotation

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.privilin.etherealsoundelderly.CntCenteApp
import com.privilin.etherealsoundelderly.utils.JumpUtil

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature

@Aspect
class CheckLoginAspect {

    /**
     * Matches execution of any function carrying CheckLogin, whatever its return type, name or
     * parameters.
     */
    @Pointcut("execution(@com.privilin.etherealsoundelderly.annotation.CheckLogin * *(..))")
    fun executionCheckLogin() {
    }

    @Around("executionCheckLogin()")
    fun checkLogin(joinPoint: ProceedingJoinPoint) {
        val signature = joinPoint.signature as MethodSignature
        val method = signature.method
        val annotation = method.getAnnotation(CheckLogin::class.java)
        if (annotation == null) {
            return
        }

        getContext(joinPoint)?.let { context ->
            if (!JumpUtil.checkLogin(context)) {
                // When the check returns false, the original body never runs.
                return@checkLogin
            }
            joinPoint.proceed()
        }
    }


    private fun getContext(joinPoint: ProceedingJoinPoint): Context? {
        var context: Context? = null
        when (val target = joinPoint.getThis()) {
            is View -> context = target.context
            is Activity -> context = target
            is Fragment -> context = target.activity
        }
        // A Fragment not attached to an activity yields null above, so the search falls through to
        // the arguments.
        if (context == null) {
            // The first View or Context argument supplies the context
            for (arg in joinPoint.args) {
                if (arg is View) {
                    context = arg.context
                    break
                }
                if (arg is Context) {
                    context = arg
                    break
                }
            }
        }

        // The application instance is the last fallback when neither receiver nor arguments supply
        // a context.
        if (context == null) {
            context = CntCenteApp.getInstance()
        }
        return context
    }

    companion object {
        private val INSTANCE = CheckLoginAspect()

        /** The aspect instance the woven call sites use (ajc would add this method). */
        @JvmStatic
        fun aspectOf(): CheckLoginAspect = INSTANCE
    }
}
