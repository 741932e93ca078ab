package com.braredex.norbeza.events;

/**
 * 说明 用来接收AVIMClient.getInstance("appId").open之后的回调
 */
public class AVIMClientSuccessEvent implements IEvent {
}
