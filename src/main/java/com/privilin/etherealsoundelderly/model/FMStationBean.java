/*
 * Wraps the answer's broadcastSection list and reuses LiveInteractiveBean's section type rather
 * than declaring its own.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

import java.util.List;

/**
 * Recommended stations: {broadcastSection:[BroadcastSectionBean]}.
 */
public class FMStationBean extends AppBaseBean {
    private List<LiveInteractiveBean.BroadcastSectionBean> broadcastSection;

    /**
     * Returns the parsed list itself, or null when nothing filled the field.
     */
    public List<LiveInteractiveBean.BroadcastSectionBean> getBroadcastSection() {
        return broadcastSection;
    }
}
