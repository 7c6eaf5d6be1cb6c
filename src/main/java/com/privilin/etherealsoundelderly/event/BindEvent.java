/*
 * Carries one flag, false until set, telling subscribers whether a bind attempt succeeded.
 */
package com.privilin.etherealsoundelderly.event;

public class BindEvent {
    private boolean isBindSuccess = false;

    public boolean isBindSuccess() {
        return isBindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        isBindSuccess = bindSuccess;
    }
}
