package events;

import app.event.BaseEvent;

/**
 * 要求回到首页。
 */
public class BackToMainEvent implements BaseEvent {
}
