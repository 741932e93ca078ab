/*
 * Loads local media on an AsyncTask background thread and hands the list to an OnTaskCompleted
 * listener on the main thread. When isContainVideo is false the result is images only; when it is
 * true, videos are added unless isNeAdd is true.
 */
package com.evnora.data;

import android.content.Context;
import android.os.AsyncTask;

import com.evnora.callback.OnTaskCompleted;

import java.util.List;

public class MediaLoaderTask extends AsyncTask<Void, Void, List<MediaItem>> {

  private Context context;

  private boolean isContainVideo;

  private boolean isNeAdd;
  private OnTaskCompleted listener;

  public MediaLoaderTask(Context context, boolean isContainVideo, boolean isNeAdd, OnTaskCompleted listener) {
    this.context = context;
    this.isContainVideo = isContainVideo;
    this.isNeAdd = isNeAdd;
    this.listener = listener;
  }

  @Override
  protected List<MediaItem> doInBackground(Void... voids) {
    if (isContainVideo) {
      // Videos are included only when isNeAdd is false.
      return MediaDataSource.getAllLocalMedia(context, isNeAdd);
    } else {
      return MediaDataSource.getAllLocalImage(context);
    }
  }

  @Override
  protected void onPostExecute(List<MediaItem> result) {
    super.onPostExecute(result);
    // listener is called without a null check, so the constructor must be given one.
    listener.onTaskCompleted(result);
  }
}
