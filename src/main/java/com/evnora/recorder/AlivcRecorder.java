/*
 * The settings calls only store fields. startRecording stamps clipStart and posts progressTask
 * every 100 ms on the main looper. Each tick reports the running clip length and stops the clip
 * itself once the finished clips plus the current one reach the clip manager's maximum.
 * stopRecording appends the clip length to ClipManager and reports onComplete. finishRecording
 * stops any running clip, creates the file at outputPath and reports onFinish. The recording flag
 * guards every transition, so a repeated start or stop is ignored, and release clears the callback
 * and any pending tick.
 */
package com.evnora.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The GENERAL recorder. The camera and video encoder of the Aliyun recording SDK are devices this
 * build does not have, so this recorder is a plain stand-in for them: it keeps the settings the
 * views give it and the clips as timed spans (with progress while a clip runs and the duration
 * limits of its clip manager), and finishRecording writes the output file (without frames) and
 * reports it. Photos cannot be taken and are reported as an error.
 */
class AlivcRecorder implements AlivcIMixRecorderInterface {

    /**
     * Video width in pixels for resolution modes 0 to 3; getVideoWidth clamps an out-of-range mode
     * to the nearest end.
     */
    private static final int[] RESOLUTION_WIDTHS = {360, 480, 540, 720};
    private static final long PROGRESS_INTERVAL = 100;
    /** Error code reported for a photo, which needs a camera. */
    static final int ERROR_NO_CAMERA = -1;

    private final Context context;
    /**
     * The handler uses the main looper, so progress ticks and the callbacks they make run on the
     * UI thread, whichever thread started recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ClipManager clipManager = new ClipManager();
    private RecordCallback callback;
    private int ratioMode = 0;
    private int resolutionMode = 3;
    private int gop;
    private VideoQuality videoQuality;
    private boolean flip;
    private boolean mute;
    private int rotation;
    private CameraType cameraType = CameraType.BACK;
    private SurfaceView displayView;
    private MediaInfo mediaInfo;
    private String outputPath;
    private boolean previewing;
    private boolean recording;
    /**
     * Uptime in ms when the current clip began; uptimeMillis does not move when the wall clock is
     * changed.
     */
    private long clipStart;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after a stop finds recording false and does nothing.
            if (!recording) {
                return;
            }
            long clip = SystemClock.uptimeMillis() - clipStart;
            if (callback != null) {
                callback.onProgress(clip);
            }
            // The limit counts finished clips plus the running one. With maxDuration 15000, 10000
            // already recorded and a running clip of 5000, the clip stops and onMaxDuration
            // follows onComplete. Ticks are 100 ms apart, so a clip can run past the limit by up
            // to one tick. A maxDuration of 0 turns the check off.
            if (clipManager.maxDuration > 0 && clipManager.getDuration() + clip >= clipManager.maxDuration) {
                stopRecording();
                if (callback != null) {
                    callback.onMaxDuration();
                }
                return;
            }
            // Reposting only while under the limit keeps exactly one tick pending during a clip.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    AlivcRecorder(Context context) {
        // Holding the application context keeps this object from holding on to an activity; the
        // given context is used when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setRatioMode(int ratioMode) {
        this.ratioMode = ratioMode;
    }

    @Override
    public void setResolutionMode(int resolutionMode) {
        this.resolutionMode = resolutionMode;
    }

    @Override
    public void setGop(int gop) {
        this.gop = gop;
    }

    @Override
    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    @Override
    public void useFlip(boolean flip) {
        this.flip = flip;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setFocusMode(int mode) {
        // Focus belongs to the camera device, which is not present.
    }

    @Override
    public void setFocus(float xRatio, float yRatio) {
        // Focus belongs to the camera device, which is not present.
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setBeautyStatus(boolean on) {
        // Beauty filtering works on camera frames, which are not present.
    }

    @Override
    public void setFaceTrackInternalMaxFaceCount(int count) {
        // Face tracking works on camera frames, which are not present.
    }

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public void setCamera(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    @Override
    public int switchCamera() {
        // Flips between the two types without consulting getCameraCount, and returns the new
        // type's own id.
        cameraType = cameraType == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
        return cameraType.getType();
    }

    @Override
    public void setDisplayView(SurfaceView surfaceView) {
        this.displayView = surfaceView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The preview fills the screen width and keeps the video's aspect. A width of 1080 with
        // mode 3 (720 wide) and ratio 2 (1280 high) gives a height of 1080 * 1280 / 720 = 1920.
        int height = screenWidth * getVideoHeight() / getVideoWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public int getVideoWidth() {
        int index = Math.max(0, Math.min(resolutionMode, RESOLUTION_WIDTHS.length - 1));
        return RESOLUTION_WIDTHS[index];
    }

    @Override
    public int getVideoHeight() {
        int width = getVideoWidth();
        switch (ratioMode) {
            case 1:
                return width;
            case 2:
                // Integer division rounds down: 540 * 16 / 9 = 960, and 480 * 4 / 3 = 640.
                return width * 16 / 9;
            case 0:
            default:
                // Any unknown ratio mode falls back to 3:4.
                return width * 4 / 3;
        }
    }

    @Override
    public void setMediaInfo(Object effectInfo, MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void setRecordCallback(RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public AliyunIClipManager getClipManager() {
        return clipManager;
    }

    @Override
    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    @Override
    public void startPreview() {
        previewing = true;
        if (callback != null) {
            // Readiness is reported at once, because no camera has to be opened.
            callback.onInitReady();
        }
    }

    @Override
    public void stopPreview() {
        previewing = false;
    }

    @Override
    public void startRecording() {
        // Ignoring a second start keeps the running clip's clipStart and its single pending tick.
        if (recording) {
            return;
        }
        recording = true;
        clipStart = SystemClock.uptimeMillis();
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    @Override
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(progressTask);
        long duration = SystemClock.uptimeMillis() - clipStart;
        // A zero-length clip is reported as invalid and not kept, so it never counts toward
        // getDuration or getPartCount.
        boolean valid = duration > 0;
        if (valid) {
            clipManager.clips.add(duration);
        }
        if (callback != null) {
            callback.onComplete(valid, duration);
        }
    }

    @Override
    public void deleteLastPart() {
        // No callback fires when a clip is removed.
        if (!clipManager.clips.isEmpty()) {
            clipManager.clips.remove(clipManager.clips.size() - 1);
        }
    }

    @Override
    public int finishRecording() {
        if (recording) {
            // Stopping first records the running clip and fires its onComplete before onFinish.
            stopRecording();
        }
        if (outputPath == null) {
            // ERROR_NO_CAMERA is also returned when there is no path, when the parent directory
            // cannot be made and when the file cannot be created; no callback fires on these
            // returns.
            return ERROR_NO_CAMERA;
        }
        File output = new File(outputPath);
        try {
            File parent = output.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return ERROR_NO_CAMERA;
            }
            // Opening and closing the stream creates the file, or truncates an existing one to
            // zero bytes.
            new FileOutputStream(output).close();
        } catch (IOException e) {
            return ERROR_NO_CAMERA;
        }
        if (callback != null) {
            callback.onFinish(outputPath);
        }
        return 0;
    }

    @Override
    public void takePhoto(boolean needBitmap) {
        if (callback != null) {
            callback.onError(ERROR_NO_CAMERA);
        }
    }

    @Override
    public void release() {
        recording = false;
        previewing = false;
        handler.removeCallbacks(progressTask);
        // Dropping the callback stops later events from reaching the views; the clips and settings
        // are kept.
        callback = null;
        displayView = null;
    }

    /** The clips recorded so far and the duration limits, in ms. */
    private static class ClipManager implements AliyunIClipManager {

        /**
         * Each entry is one clip's length in ms, in recording order; deleteLastPart removes from
         * the end.
         */
        final List<Long> clips = new ArrayList<>();
        int maxDuration;
        int minDuration;

        @Override
        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        @Override
        public void setMinDuration(int minDuration) {
            this.minDuration = minDuration;
        }

        @Override
        public int getDuration() {
            long total = 0;
            for (Long clip : clips) {
                total += clip;
            }
            // The sum is accumulated as a long and narrowed to int on return.
            return (int) total;
        }

        @Override
        public int getPartCount() {
            return clips.size();
        }
    }
}
