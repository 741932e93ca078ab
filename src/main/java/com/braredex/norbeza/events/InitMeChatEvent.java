/*
 * A payload-free event, so posting one instance is the whole signal.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：我-Activity中打开 pages[0]页面Iframe。
 */

public class InitMeChatEvent implements IEvent {

    public InitMeChatEvent() {
    }
}
