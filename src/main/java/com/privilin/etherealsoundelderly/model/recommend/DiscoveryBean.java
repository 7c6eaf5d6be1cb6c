package com.privilin.etherealsoundelderly.model.recommend;

/**
 * Discovery page entries; a card (ui.view.ironcard.ChannelInfo) keeps the item it shows.
 */
public class DiscoveryBean {
    public static class Entry {
        public static class Item {
        }
    }
}
