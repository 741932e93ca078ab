/*
 * A data-free event that carries nothing beyond its type and empty constructor.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：有房用户在认证成功页面点击 完成按钮结束本页。
 */

public class FinishAuthenticationPolicyActivityEvent implements IEvent{


    public FinishAuthenticationPolicyActivityEvent() {
    }
}
