/*
 * Callback with one method that receives a value of the type parameter.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

public interface NextListener<T> {
    public void next(T data);
}
