/*
 * Connects a Flutter method channel to the photo picker: onMethodCall handles pickSingle,
 * pickMultiple and clearCache, and activity results come back through onActivityResult to the
 * current PhotoPickerHandler. The engine callbacks create and release the channel. The activity
 * callbacks set activity, activityPluginBinding and photoPickerHandler together and register this
 * object as the result listener. Picks need an attached activity; with none, a pick replies null
 * at once. Across a configuration change the handler is kept while detached, and its pending reply
 * moves to the handler built for the new activity.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class PhotoPickerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, PluginRegistry.ActivityResultListener {
    /**
     * Calls arrive here only when the Dart side opens a channel with this same name.
     */
    private static final String CHANNEL_NAME = "flutter_android_photo_picker";

    private MethodChannel channel;
    private Activity activity;
    /**
     * Null when no activity is attached, and pick calls then reply null.
     */
    private PhotoPickerHandler photoPickerHandler;
    /**
     * Kept so that this object can unregister from the same binding it was registered on.
     */
    private ActivityPluginBinding activityPluginBinding;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Log.d("PhotoPickerPlugin", "onAttachedToEngine START");
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        Log.d("PhotoPickerPlugin", "Channel created: " + channel);
        channel.setMethodCallHandler(this);
        Log.d("PhotoPickerPlugin", "MethodCallHandler set to: " + this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Stops dispatch of incoming calls; the channel object itself is kept.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        Log.d("PhotoPickerPlugin", "onAttachedToActivity");
        activity = binding.getActivity();
        activityPluginBinding = binding;
        // Registering on the binding is what routes the picker's activity result into
        // onActivityResult.
        binding.addActivityResultListener(this);
        photoPickerHandler = new PhotoPickerHandler(activity);
        Log.d("PhotoPickerPlugin", "PhotoPickerHandler created");

    }

    @Override
    public void onDetachedFromActivity() {
        if (activityPluginBinding != null) {
            activityPluginBinding.removeActivityResultListener(this);
            activityPluginBinding = null;
        }
        activity = null;
        // With the handler dropped, picks reply null until another activity attaches.
        photoPickerHandler = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // A configuration change yields a new activity, so the listener and handler are set up
        // again for it. The picker's result comes to the new activity, so the reply still
        // pending moves to the new handler.
        PhotoPickerHandler previousHandler = photoPickerHandler;
        activity = binding.getActivity();
        activityPluginBinding = binding;
        // Registration is redone on the new binding, because the old one was removed on detach.
        binding.addActivityResultListener(this);
        photoPickerHandler = new PhotoPickerHandler(activity);
        if (previousHandler != null) photoPickerHandler.pendingResult = previousHandler.pendingResult;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Only the listener and the activity are released here, unlike in onDetachedFromActivity.
        if (activityPluginBinding != null) {
            activityPluginBinding.removeActivityResultListener(this);
            activityPluginBinding = null;
        }
        activity = null;
        // The handler stays until the new activity attaches, which takes over its pending reply.
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Log.d("PhotoPickerPlugin", "onMethodCall: " + call.method);
        switch (call.method) {
            case "pickMultiple": {
                if (photoPickerHandler == null) {
                    // Replying null without an activity gives the Dart caller the same answer as a
                    // cancelled pick.
                    result.success(null);
                    return;
                }
                String mediaType = call.argument("mediaType");
                String mimeType = call.argument("mimeType");
                // A missing maxCount falls back to 50 items.
                Integer maxCount = call.argument("maxCount");
                photoPickerHandler.launchMultiplePicker(mediaType, mimeType,
                        maxCount != null ? maxCount : 50, result);
                break;
            }
            case "pickSingle": {
                Log.d("PhotoPickerPlugin", "pickSingle case, handler=" + photoPickerHandler);
                if (photoPickerHandler == null) {
                    Log.w("PhotoPickerPlugin", "photoPickerHandler is null");
                    result.success(null);
                    return;
                }
                String mediaType = call.argument("mediaType");
                String mimeType = call.argument("mimeType");
                Log.d("PhotoPickerPlugin", "Calling launchSinglePicker");
                photoPickerHandler.launchSinglePicker(mediaType, mimeType, result);
                break;
            }
            case "clearCache":
                // Needs a Context to find the cache directory; without an activity nothing is
                // deleted, yet the call still reports success.
                if (activity != null) {
                    PhotoPickerFileUtils.clearCache(activity);
                }
                result.success(null);
                break;
            default:
                // Unknown method names report notImplemented to the Dart caller.
                result.notImplemented();
                break;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Returns false when there is no handler, so other listeners may still consume the result.
        if (photoPickerHandler != null) {
            return photoPickerHandler.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }
}
