/*
 * Marks functions for the login aspect; runtime retention lets reflection read the annotation on
 * the method.
 */
package com.privilin.etherealsoundelderly.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class CheckLogin {
}
