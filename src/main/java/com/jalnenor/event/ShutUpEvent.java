package com.jalnenor.event;

/**
 * 功能：禁言事件
 */

public class ShutUpEvent {
}
