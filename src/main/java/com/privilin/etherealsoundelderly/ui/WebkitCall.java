/*
 * Single-method callback through which an implementer receives one string.
 */
package com.privilin.etherealsoundelderly.ui;

public interface WebkitCall {
    void jsCalled(String s);
}
