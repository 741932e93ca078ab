/*
 * A data-free event that carries no user details, only its type.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：登录成功通知weex更新登录状态。
 */

public class LoginSuccessEvent implements IEvent {

    public LoginSuccessEvent() {
    }
}
