package com.privilin.etherealsoundelderly.model;

/**
 * Anchor as the anchor pages take it.
 */
public class AnchorInfo {
    /**
     * Same JSON keys as AnchorpersonListEntity, which DataConvertUtils converts into it.
     */
    public static class AnchorEntity extends AnchorpersonListEntity {
    }
}
