/*
 * Holds one id string, atId, in a public field for a mention.
 */
package com.jalnenor.event;

/**
 * 功能：有人@你的事件
 */
public class ReciverAtInfoEvent {
    public String atId;
}
