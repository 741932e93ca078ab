/*
 * An empty event with no fields, built through one no-argument constructor.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：绑定三方账号成功后,结束上一个activity
 */

public class FinishBandActivityEvent implements IEvent {

    public FinishBandActivityEvent() {

    }
}
