/*
 * Callback with the media items chosen in the picker.
 */
package listener;

import com.evnora.data.MediaItem;

import java.util.List;

/**
 * 从相册选好图片或视频后回调选中的条目。
 */
public interface OnMediaChosenListener {

    void onMediaChosen(List<MediaItem> items);
}
