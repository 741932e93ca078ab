/*
 * Carries the single message to resend in one public field.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

/**
 * 功能：重发消息事件
 */
public class ImTypeMessageResendEvent {
  public AVIMMessage message;
}
