/*
 * A payload-free event, so subscribers receive only its type and no data.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：登录成功之后需要finish 房源第二次弹出的界面.
 */

public class FinishHouseToLoginEvent implements IEvent {

    public FinishHouseToLoginEvent() {

    }
}
