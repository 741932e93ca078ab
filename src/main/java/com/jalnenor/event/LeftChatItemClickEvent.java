/*
 * Carries one user id string in a public field for a left chat-item click.
 */
package com.jalnenor.event;

public class LeftChatItemClickEvent {
  public String userId;
}
