/*
 * Holds a sign-in result as two strings, an integral value and its alias, both kept as text and
 * both null until set.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

public class SignBean extends AppBaseBean {

    private String integral;
    private String integralAlias;

    public String getIntegralAlias() {
        return integralAlias;
    }

    public void setIntegralAlias(String integralAlias) {
        this.integralAlias = integralAlias;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

}
