/*
 * Event that hands a single media item to subscribers of its type.
 */
package com.evnora.event;

import com.evnora.data.MediaItem;

import app.event.BaseEvent;

public class UpdatePhotoAlbumEvent implements BaseEvent {
    public MediaItem mediaItem;
}
