/*
 * Reads facts about a content URI for the picker: its MIME type from the content resolver, whether
 * that type counts as video or image, and a video's length in whole seconds. Each method returns a
 * fallback (null, image, or 0) instead of throwing.
 */
package app.photopicker;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public class PhotoPickerMediaUtils {

    private static final String TAG = "PhotoPickerMediaUtils";

    /**
     * Queries only the MIME type column and reads the first row. A null cursor, no rows, or an
     * exception yields null, and the cursor is closed on both paths that obtain one.
     */
    public static String getMimeType(Context context, Uri uri) {
        try {
            String[] projection = {MediaStore.Files.FileColumns.MIME_TYPE};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String mimeType = cursor.getString(0);
                    cursor.close();
                    return mimeType;
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get mime type: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Any type not starting with video/, including null, is reported as image.
     */
    public static String getMediaType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video/")) {
            return "video";
        }
        return "image";
    }

    /**
     * Non-video or unknown types skip metadata reading and give 0, as do any failure and a missing
     * duration value.
     */
    public static int getVideoDuration(Context context, Uri uri, String mimeType) {
        if (mimeType == null || !mimeType.startsWith("video/")) {
            return 0;
        }
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            if (durationStr != null) {
                // Integer division truncates, so 90500 ms gives 90 and a clip under 1000 ms gives
                // 0.
                return (int) (Long.parseLong(durationStr) / 1000); // ms -> seconds
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get video duration: " + e.getMessage(), e);
        }
        return 0;
    }
}
