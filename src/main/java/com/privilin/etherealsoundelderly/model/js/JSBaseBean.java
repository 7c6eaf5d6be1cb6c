package com.privilin.etherealsoundelderly.model.js;

/**
 * A call from a web page's script: which method it asks for.
 */
public class JSBaseBean {
    private String methodName;

    public String getMethodName() {
        return methodName;
    }
}
