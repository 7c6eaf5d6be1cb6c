/*
 * Pairs a card picture URL with the discovery item it represents; both fields are public and
 * mutable.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import com.privilin.etherealsoundelderly.model.recommend.DiscoveryBean;

public class ChannelInfo {

    public String pictureUrl;
    public DiscoveryBean.Entry.Item discoveryBean;

    public ChannelInfo(String url, DiscoveryBean.Entry.Item bean) {
        pictureUrl = url;
        discoveryBean = bean;
    }
}
