/*
 * Event carrying a topic's identifier and title as plain strings.
 */
package com.evnora.event;

import app.event.BaseEvent;

public class SelectTopicEvent implements BaseEvent{
    public String  topic_id;
    public String  title ;
}
