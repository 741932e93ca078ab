package com.braredex.norbeza.events;

/**
 * Description: 去登陆页面
 */

public class ToLoginEvent implements IEvent {
}
