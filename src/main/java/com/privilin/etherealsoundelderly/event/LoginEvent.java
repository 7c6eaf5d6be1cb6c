/*
 * Reports a login or logout outcome with two independent flags, both false until set. It also
 * holds an optional description string that stays null until setDes is called.
 */
package com.privilin.etherealsoundelderly.event;

public class LoginEvent {
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    private String des;

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public boolean isLogoutSuccess() {
        return isLogoutSuccess;
    }

    public void setLogoutSuccess(boolean logoutSuccess) {
        isLogoutSuccess = logoutSuccess;
    }

    private boolean isLoginSuccess = false;
    private boolean isLogoutSuccess = false;

}
