package com.privilin.etherealsoundelderly.event;

/**
 * 历史记录变化时 发该通知
 */
public class HistoryChangeEvent {
}
