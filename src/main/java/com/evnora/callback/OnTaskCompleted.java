/*
 * Receives the list of media items produced when a task finishes.
 */
package com.evnora.callback;

import com.evnora.data.MediaItem;

import java.util.List;

public interface OnTaskCompleted {
    public void onTaskCompleted(List<MediaItem> list);
}
