/*
 * Carries the message behind a clicked location item in a public field.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class LocationItemClickEvent {
  public AVIMMessage message;
}
