/*
 * Recorder contract in three groups: encoding and camera settings, a preview bound to a
 * SurfaceView whose size comes from getLayoutParams, and a clip lifecycle reported through the
 * RecordCallback set on the recorder. Ratio and resolution modes are plain ints whose meanings the
 * comments below fix. AlivcRecorderFactory returns implementations, and release ends the use of an
 * instance.
 */
package com.evnora.recorder;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

/**
 * 录制接口: what the record views need from a recorder. A recording is made of clips
 * (startRecording/stopRecording), which finishRecording joins into the output file.
 */
public interface AlivcIMixRecorderInterface {

    /** 0 = 3:4, 1 = 1:1, 2 = 9:16. */
    void setRatioMode(int ratioMode);

    /** 0 = 360p, 1 = 480p, 2 = 540p, 3 = 720p. */
    void setResolutionMode(int resolutionMode);

    void setGop(int gop);

    void setVideoQuality(VideoQuality videoQuality);

    void useFlip(boolean flip);

    void setMute(boolean mute);

    void setFocusMode(int mode);

    void setFocus(float xRatio, float yRatio);

    void setRotation(int rotation);

    void setBeautyStatus(boolean on);

    void setFaceTrackInternalMaxFaceCount(int count);

    int getCameraCount();

    void setCamera(CameraType cameraType);

    /** Switches between the front and back camera; returns the id of the camera now used. */
    int switchCamera();

    void setDisplayView(SurfaceView surfaceView);

    /** Size for the preview surface, following the ratio mode. */
    FrameLayout.LayoutParams getLayoutParams();

    int getVideoWidth();

    int getVideoHeight();

    void setMediaInfo(Object effectInfo, MediaInfo mediaInfo);

    void setRecordCallback(RecordCallback callback);

    /**
     * Gives access to the duration limits and to the running total and count of recorded clips.
     */
    AliyunIClipManager getClipManager();

    void setOutputPath(String path);

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    /**
     * In AlivcRecorder this removes the newest clip and does nothing when there are no clips.
     */
    void deleteLastPart();

    /** Joins the clips into the output file; 0 on success, an error code otherwise. */
    int finishRecording();

    /**
     * In AlivcRecorder this never produces a photo; it reports ERROR_NO_CAMERA through onError.
     */
    void takePhoto(boolean needBitmap);

    void release();
}
