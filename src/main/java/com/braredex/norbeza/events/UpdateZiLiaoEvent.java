/*
 * Carries a single string field jianJie, null unless the sender sets it.
 */
package com.braredex.norbeza.events;

/**
 * description: 资料
 */

public class UpdateZiLiaoEvent implements IEvent {
    public String jianJie;
}
