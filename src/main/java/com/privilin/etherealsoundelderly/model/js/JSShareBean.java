package com.privilin.etherealsoundelderly.model.js;

/**
 * "setShareConfig": the page's share settings, kept by JSManager.
 */
public class JSShareBean extends JSBaseBean {
}
