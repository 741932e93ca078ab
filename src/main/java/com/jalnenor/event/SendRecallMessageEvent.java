/*
 * Wraps the message to recall, passed to the constructor and exposed as a public field.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

/**
 * 功能：发送撤回消息事件
 */

public class SendRecallMessageEvent {
  public AVIMMessage message;
  public SendRecallMessageEvent(AVIMMessage message){
    this.message=message;

  }
}
