package com.braredex.norbeza.events;

/**
 * description: 语言切换
 */

public class SwitchLanguageEvent implements IEvent {
}
