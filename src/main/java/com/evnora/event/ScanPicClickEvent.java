/*
 * Marker event with no fields; subscribers react only to its type.
 */
package com.evnora.event;

import app.event.BaseEvent;

public class ScanPicClickEvent implements BaseEvent {
}
