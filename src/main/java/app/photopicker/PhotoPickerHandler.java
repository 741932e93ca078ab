/*
 * Starts the system visual-media picker for one or several items and answers a Flutter method call
 * once the picked result returns. A launch stores the caller's Result in pendingResult. The plugin
 * forwards activity results to handleActivityResult, which routes by request code, copies each URI
 * into the cache via PhotoPickerFileUtils, and replies with path, type and duration data from
 * PhotoPickerMediaUtils. Each reply is either a map or null; cancellation, empty picks and
 * failures all reply null. Only one call is pending at a time, because a new launch overwrites
 * pendingResult.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPickerHandler {

    private static final String TAG = "PhotoPickerHandler";
    /**
     * Request codes tell handleActivityResult which reply shape to build; results with any other
     * code are left to other listeners.
     */
    private static final int REQUEST_SINGLE = 1001;
    private static final int REQUEST_MULTIPLE = 1002;

    private final Activity activity;
    /**
     * Set by each launch and cleared before replying, so a call is answered at most once. It is
     * package-private so the plugin can carry it over to a replacement handler.
     */
    MethodChannel.Result pendingResult;


    public PhotoPickerHandler(Activity activity) {
        Log.d(TAG, "PhotoPickerHandler constructor called");
        this.activity = activity;
    }

    /**
     * A non-null mimeType takes precedence over mediaType, so imageOnly with image/png still
     * filters to image/png. A null or unrecognised mediaType with no mimeType allows both images
     * and videos.
     */
    private ActivityResultContracts.PickVisualMedia.VisualMediaType buildPickerContract(String mediaType, String mimeType) {
        if (mimeType != null) {
            return new ActivityResultContracts.PickVisualMedia.SingleMimeType(mimeType);
        } else if ("imageOnly".equals(mediaType)) {
            return ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        } else if ("videoOnly".equals(mediaType)) {
            return ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
        } else {
            return ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        }
    }

    /**
     * The androidx PickMultipleVisualMedia contract rejects a maxCount of 1 or less when it is
     * constructed.
     */
    public void launchMultiplePicker(String mediaType, String mimeType, int maxCount, MethodChannel.Result result) {
        Log.d(TAG, "launchMultiplePicker called: maxCount=" + maxCount);
        this.pendingResult = result;
        Intent pickerIntent = new ActivityResultContracts.PickMultipleVisualMedia(maxCount).createIntent(
                activity,
                new PickVisualMediaRequest.Builder()
                        .setMediaType(buildPickerContract(mediaType, mimeType))
                        .build()
        );
        // Uses the standard Intent.EXTRA_ALLOW_MULTIPLE key so the handling activity may return
        // several items.
        pickerIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        pickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(pickerIntent, REQUEST_MULTIPLE);
    }

    public void launchSinglePicker(String mediaType, String mimeType, MethodChannel.Result result) {
        Log.d(TAG, "launchSinglePicker called");
        this.pendingResult = result;
        Intent pickerIntent = new ActivityResultContracts.PickVisualMedia().createIntent(
                activity,
                new PickVisualMediaRequest.Builder()
                        .setMediaType(buildPickerContract(mediaType, mimeType))
                        .build()
        );
        // The picked item arrives later through handleActivityResult under REQUEST_SINGLE.
        activity.startActivityForResult(pickerIntent, REQUEST_SINGLE);
    }

    /**
     * Returns true only for this handler's two request codes, which marks the result as consumed.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SINGLE) {
            handleSingleResult(resultCode, data);
            return true;
        } else if (requestCode == REQUEST_MULTIPLE) {
            handleMultipleResult(resultCode, data);
            return true;
        }
        return false;
    }

    private void handleMultipleResult(int resultCode, Intent data) {
        // Taking and clearing the pending Result first means a result with no waiting call is
        // ignored and no call is answered twice.
        if (pendingResult == null) return;
        MethodChannel.Result result = pendingResult;
        pendingResult = null;

        // A cancelled picker or missing data replies null rather than an error.
        if (resultCode != Activity.RESULT_OK || data == null) {
            result.success(null);
            return;
        }

        List<Uri> uris = new ArrayList<>();
        // Several picks come in ClipData, so three items give three URIs; a lone getData URI is
        // used only when ClipData is absent.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        if (uris.isEmpty()) {
            result.success(null);
            return;
        }

        try {
            List<String> paths = new ArrayList<>();
            List<String> types = new ArrayList<>();
            List<Integer> durations = new ArrayList<>();

            // Items whose copy fails are skipped entirely, which keeps paths, types and durations
            // parallel. With three picks and the second failing, each list holds two entries, for
            // the first and third items.
            for (Uri uri : uris) {
                String mimeType = PhotoPickerMediaUtils.getMimeType(activity, uri);
                String path = PhotoPickerFileUtils.copyToCache(activity, uri, mimeType);
                if (path != null) {
                    paths.add(path);
                    types.add(PhotoPickerMediaUtils.getMediaType(mimeType));
                    durations.add(PhotoPickerMediaUtils.getVideoDuration(activity, uri, mimeType));
                }
            }

            // If every copy failed, the reply is null, the same as a cancel.
            if (paths.isEmpty()) {
                result.success(null);
                return;
            }

            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("paths", paths);
            resultMap.put("types", types);
            resultMap.put("durations", durations);
            result.success(resultMap);
        } catch (Exception e) {
            Log.e(TAG, "Error handling multiple result", e);
            result.success(null);
        }
    }

    private void handleSingleResult(int resultCode, Intent data) {
        if (pendingResult == null) return;
        MethodChannel.Result result = pendingResult;
        pendingResult = null;

        if (resultCode != Activity.RESULT_OK || data == null) {
            result.success(null);
            return;
        }

        Uri uri = data.getData();
        // Falls back to the first ClipData item when the intent carries no direct URI.
        if (uri == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }

        if (uri == null) {
            result.success(null);
            return;
        }

        try {
            String mimeType = PhotoPickerMediaUtils.getMimeType(activity, uri);
            String path = PhotoPickerFileUtils.copyToCache(activity, uri, mimeType);

            if (path == null) {
                result.success(null);
                return;
            }

            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("path", path);
            resultMap.put("type", PhotoPickerMediaUtils.getMediaType(mimeType));
            // Duration is read from the original URI, not the cached copy, and is 0 for images.
            resultMap.put("duration", PhotoPickerMediaUtils.getVideoDuration(activity, uri, mimeType));
            result.success(resultMap);
        } catch (Exception e) {
            Log.e(TAG, "Error handling single result", e);
            result.success(null);
        }
    }

}
