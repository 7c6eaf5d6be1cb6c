package com.privilin.etherealsoundelderly.model.search;

/**
 * Hot search words; MainActivity keeps a list of them.
 */
public class SearchHotKeysBean {
    public static class searchHotKeys {
    }
}
