package com.privilin.etherealsoundelderly.event;

/**
 * 处理昵称、性别、头像修改状态更改后动作
 */
public class PensonInfoEvent {
}
