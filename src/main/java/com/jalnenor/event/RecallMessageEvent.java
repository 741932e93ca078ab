/*
 * IEvent whose constructor stores the recalled message; the field stays public, so receivers read
 * it directly.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.braredex.norbeza.events.IEvent;

/**
 * 功能：撤回消息
 */

public class RecallMessageEvent implements IEvent {
  public AVIMMessage message;
  public RecallMessageEvent(AVIMMessage message){
    this.message=message;

  }
}
