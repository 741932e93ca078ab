/*
 * Event carrying a list of media items and one position within that list.
 */
package com.evnora.event;

import com.evnora.data.MediaItem;

import java.util.List;

import app.event.BaseEvent;

public class IntentListScanEvent implements BaseEvent {
    public List<MediaItem> scanList;
    public int index;
}
