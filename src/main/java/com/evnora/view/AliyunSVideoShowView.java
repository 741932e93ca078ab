/*
 * A camera recording view that wraps an AlivcIMixRecorderInterface handed in through setRecorder.
 * setRecorder applies the stored settings to the recorder, builds the preview SurfaceView with
 * tap-to-focus, and registers a callback. So settings changed after that call have no effect
 * unless a method pushes them to the recorder directly. startRecord, stopRecord and stopPreview
 * drive recording, and recodingState and isStopToCompleteDuration track it until the recorder's
 * onComplete. A finish task runs the recorder's finishRecording off the UI thread, and onFinish
 * reports the output path to the OnFinishListener. destroyRecorder releases the recorder in step
 * with that task.
 */
package com.evnora.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.blankj.utilcode.util.LogUtils;
import com.evnora.activity.ShortVideoPublishActivity;
import com.evnora.data.MediaItem;
import com.evnora.data.RenderingMode;
import com.evnora.recorder.AlivcIMixRecorderInterface;
import com.evnora.utils.Constants;
import com.evnora.utils.OrientationDetector;
import com.evnora.utils.ThreadUtils;
import com.braredex.norbeza.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the scale-gesture callbacks for multi-touch events on the preview, but all three callbacks
 * do nothing.
 */
public class AliyunSVideoShowView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public long currentDuration = 0;
    private SurfaceView mRecorderSurfaceView;
    private AlivcIMixRecorderInterface recorder;
    private OnBackClickListener mBackClickListener;

    /**
     * Preferred camera. initRecorder replaces it with BACK when the recorder reports a single
     * camera, and getCameraRotation uses its getType() as the camera id.
     */
    private CameraType cameraType = CameraType.FRONT;

    private boolean isMaxDuration = false;
    private int recordTime = 0;
    /**
     * Minimum and maximum clip lengths in milliseconds. They reach the clip manager only inside
     * initRecorder, so their setters must run before setRecorder.
     */
    private int minRecordTime = 2 * 1000;
    private int maxRecordTime = Constants.RECORD_MAX_TIME_MILI;


    /**
     * Is 1 after startRecord and 0 after stopRecord, stopPreview or the recorder's onComplete.
     */
    private int recodingState; //Recoding State, for toggle
    /**
     * Last value from getCameraRotation, refreshed on each orientation change.
     */
    private int rotation;//Camera rotation

    /**
     * mGop, mVideoQuality, mResolutionMode and mVideoCodec are read only during setRecorder.
     */
    private int mGop = 5;
    private VideoQuality mVideoQuality = VideoQuality.HD;
    private MediaInfo mOutputInfo;
    private OnFinishListener mCompleteListener;
    private int mRatioMode = 0;

    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;

    private OrientationDetector orientationDetector;
    private int type;
    private RenderingMode mRenderingMode = RenderingMode.Race;

    /**
     * Kept so that destroyRecorder can cancel a finish that is still pending.
     */
    private AsyncTask<Void, Integer, Integer> finishRecodingTask;
    private BaseActivity mActivity;

    private int mResolutionMode = 2;

    private AliyunIClipManager clipManager;
    /**
     * Gets one entry per onComplete callback, and getClipTotalDuration sums the entries.
     */
    private List<Long> clipDurationList = new ArrayList<>();
    /**
     * Set by stopRecord so a second stop is ignored until onComplete clears it. While it is set,
     * onFinish does not notify the listener.
     */
    private boolean isStopToCompleteDuration;
    private boolean mIsBackground;

    public AliyunSVideoShowView(Context context) {

        super(context);
    }

    public AliyunSVideoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AliyunSVideoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    private void addSubView(View v) {
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * Static, holding the view only through a WeakReference, so a running task does not keep a
     * destroyed view reachable.
     */
    public static class FinishRecodingTask extends AsyncTask<Void, Integer, Integer> {

        WeakReference<AliyunSVideoShowView> weakReference;
        // Taken on the UI thread, as destroyRecorder nulls the view's field.
        AlivcIMixRecorderInterface recorder;

        FinishRecodingTask(AliyunSVideoShowView aliyunSVideoShowView) {
            this.weakReference = new WeakReference<>(aliyunSVideoShowView);
            this.recorder = aliyunSVideoShowView.recorder;
        }

        @Override
        protected Integer doInBackground(Void... params) {

            // Stays -1 when the view has already been collected, and in that case finishRecording
            // is never called.
            Integer finishResult = -1;
            if (weakReference == null) {
                return finishResult;
            }

            AliyunSVideoShowView aliyunSVideoShowView = weakReference.get();
            //点击完成，停止录制
            if (aliyunSVideoShowView != null) {
                LogUtils.v("finishRecording");
                // Runs on the pool thread and blocks it until the recorder returns. A result of 0
                // counts as success in onPostExecute.
                finishResult = recorder.finishRecording();
            }
            return finishResult;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (weakReference == null) {
                return;
            }

            // A nonzero result is only logged; nothing retries and no listener hears of it.
            if (result != 0) {
                //合成失败，请重试
                LogUtils.v("合成失败 错误码 : " + result);

            }
        }

        @Override
        protected void onCancelled(Integer result) {
            // Releases the recorder copy taken at construction, which destroyRecorder leaves to
            // the task when the task has not finished.
            recorder.release();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning false tells the detector not to continue with the gesture, so pinching has no
        // effect.
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    /**
     * 完成录制，准备拼接视频
     */
    private void finishRecording() {
        // Uses the thread pool executor so the finish does not wait behind other AsyncTasks on the
        // default serial executor.
        finishRecodingTask = new FinishRecodingTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Maps the sensor orientation into quadrants: 45 to 134 gives 180, 135 to 224 gives 270, 225
     * to 314 gives 0, and anything else, including 315 and up, gives 90. A front camera mirrors
     * the result, so orientation 100 gives 360 - 180 = 180, and orientation 30 gives 360 - 90 =
     * 270.
     */
    private int getCameraRotation() {
        int orientation = orientationDetector.getOrientation();
        int screenDegree = 90;
        if (orientation >= 45 && orientation < 135) {
            screenDegree = 180;
        }
        if (orientation >= 135 && orientation < 225) {
            screenDegree = 270;
        }
        if (orientation >= 225 && orientation < 315) {
            screenDegree = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraType.getType(), info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Keeps 0 from becoming 360 for a front camera.
            if (screenDegree != 0) {
                screenDegree = 360 - screenDegree;
            }
        }
        return screenDegree;
    }


    private long getClipTotalDuration() {
        long totalDuration = 0L;
        // An empty or null list yields 0.
        if (clipDurationList != null && clipDurationList.size() > 0) {
            for (int i = 0; i < clipDurationList.size(); i++) {
                totalDuration += clipDurationList.get(i);
            }
        }
        return totalDuration;
    }

    private void initOrientationDetector() {
        orientationDetector = new OrientationDetector(getContext().getApplicationContext());
        orientationDetector.setOrientationChangedListener(new OrientationDetector.OrientationChangedListener() {

            @Override
            public void onOrientationChanged() {
                // Uses the recorder field, which is why destroyRecorder removes this listener
                // before the field can be null.
                rotation = getCameraRotation();
                recorder.setRotation(rotation);
            }
        });
    }

    private void initRecorder() {

        // Order matters: setMediaInfo reads the recorder's video width and height only after the
        // ratio and resolution modes have been applied, and initRecorderSurfaceView needs the
        // recorder to already be set.
        recorder.setGop(mGop);
        recorder.setVideoQuality(mVideoQuality);
        recorder.setRatioMode(mRatioMode);
        recorder.useFlip(false);
        recorder.setResolutionMode(mResolutionMode);
        clipManager = recorder.getClipManager();
        clipManager.setMaxDuration(maxRecordTime);
        clipManager.setMinDuration(minRecordTime);
        recorder.setFocusMode(0);
        CameraType result;
        // With one camera the preferred front camera is ignored, because BACK is always used.
        if (recorder.getCameraCount() == 1) {
            result = CameraType.BACK;
        } else {
            result = cameraType;
        }
        // Stored back so that getCameraRotation queries the camera actually in use.
        cameraType = result;
        recorder.setCamera(result);
        recorder.setBeautyStatus(false);
        initOrientationDetector();
        initRecorderSurfaceView();
        setMediaInfo();
        recorder.setFaceTrackInternalMaxFaceCount(2);

        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(boolean validClip, long clipDuration) {
                LogUtils.v("onComplete   clipDuration:" + clipDuration);
                // Records the clip and resets both recording flags, so stopRecord works again for
                // the next clip.
                clipDurationList.add(clipDuration);
                recodingState = 0;
                isStopToCompleteDuration = false;
            }

            @Override
            public void onFinish(final String outputPath) {
                // 合成完成
                LogUtils.v("onFinish:" + outputPath);

                // The listener is called on the UI thread with the clip manager's total duration
                // and the current ratio mode.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCompleteListener != null) {
                            int duration = clipManager.getDuration();
                            // A stop still waiting for onComplete suppresses the completion
                            // report.
                            if(!isStopToCompleteDuration)
                                mCompleteListener.onComplete(outputPath, duration, mRatioMode);
                        }
                    }
                });


            }

            @Override
            public void onError(int errorCode) {
                LogUtils.v("onError:" + errorCode);
            }

            @Override
            public void onInitReady() {
                LogUtils.v("onInitReady");
            }

            @Override
            public void onPictureBack(Bitmap bmp) {
                // Each photo is named with the current milliseconds, so captures in distinct
                // milliseconds get distinct files.
                final String imgPath = Constants.SDCardConstants.getDir(getContext().getApplicationContext()) + System.currentTimeMillis()
                        + "-" + "photo.jpg";
                try {
                    BitmapUtil.generateFileFromBitmap(bmp, imgPath, "jpg");
                } catch (IOException e) {
                    // A failed write is only printed, and the publish screen is still opened with
                    // the path.
                    e.printStackTrace();
                }

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<MediaItem> objects = new ArrayList<>();
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.isVideo = false;
                        mediaItem.isSelected = true;
                        mediaItem.path = imgPath;
                        mediaItem.isTakePhoto = true;
                        objects.add(mediaItem);
                        // Needs setActivity to have been called, and passes a single selected
                        // photo item under the "object" key.
                        Intent intent = new Intent(mActivity, ShortVideoPublishActivity.class);
                        intent.putParcelableArrayListExtra("object", objects);
                        intent.putExtra("isNewAdd", false);
                        mActivity.startActivity(intent);
                    }
                });

            }

            @Override
            public void onPictureDataBack(byte[] data) {

            }

            @Override
            public void onDrawReady() {

            }

            @Override
            public void onMaxDuration() {
                LogUtils.v("录制完成");
            }


            @Override
            public void onProgress(long duration) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecorderSurfaceView() {

        // A new SurfaceView is created and added on each setRecorder call.
        mRecorderSurfaceView = new SurfaceView(getContext());
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), this);


        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            /**
             * 单击对焦。
             */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float touchX, touchY;
                if (recorder == null) {
                    return true;
                }
                touchX = e.getX();
                touchY = e.getY();
                // Converts the tap to a 0 to 1 fraction of the view. For example, a tap at (540,
                // 960) on a 1080 by 1920 view gives focus point (0.5, 0.5).
                float normalizedX = touchX / mRecorderSurfaceView.getWidth();
                float normalizedY = touchY / mRecorderSurfaceView.getHeight();
                recorder.setFocus(normalizedX, normalizedY);
                return true;
            }
        });

        //对焦，放大缩小
        mRecorderSurfaceView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Two or more pointers go to the scale detector and a single pointer goes to the
                // tap detector. Returning true keeps the whole event stream arriving here.
                if (event.getPointerCount() >= 2) {
                    scaleGestureDetector.onTouchEvent(event);
                } else if (event.getPointerCount() == 1) {
                    //手动对焦
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
        recorder.setDisplayView(mRecorderSurfaceView);
        addSubView(mRecorderSurfaceView);
        // The recorder's layout params are used, but forced to fill the parent. setReSizeRatioMode
        // later applies them without this override.
        LayoutParams layoutParams = recorder.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        mRecorderSurfaceView.setLayoutParams(layoutParams);
    }

    private void initVideoView() {
    }

    private void setMediaInfo() {
        mOutputInfo = new MediaInfo();
        //VideoCodecs.H264_HARDWARE 硬编
        mOutputInfo.setFps(35);
        mOutputInfo.setVideoWidth(recorder.getVideoWidth());
        mOutputInfo.setVideoHeight(recorder.getVideoHeight());
        mOutputInfo.setVideoCodec(mVideoCodec);
        recorder.setMediaInfo(null, mOutputInfo);
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // Ignores a repeat call until onComplete clears the flag.
        if (recorder != null && !isStopToCompleteDuration) {
            isStopToCompleteDuration = true;
            recodingState = 0;
            recorder.stopRecording();
        }
    }

    public void destroyRecorder() {

        // The pending finish task is cancelled before the recorder is released and nulled. cancel
        // does not stop a finishRecording already running, so a task not yet finished keeps the
        // recorder and releases it in onCancelled, after its background step, instead.
        if (finishRecodingTask != null) {
            // An unfinished task keeps its own copy of the recorder, so the field is cleared to
            // skip the release below and leave it to onCancelled.
            if (finishRecodingTask.getStatus() != AsyncTask.Status.FINISHED) {
                recorder = null;
            }
            finishRecodingTask.cancel(true);
            finishRecodingTask = null;
        }

        // Reached with a recorder only when there was no task or the task had finished.
        if (recorder != null) {
            recorder.release();
            recorder = null;
            LogUtils.v("recorder destroy");
        }

        if (orientationDetector != null) {
            // Removing the listener stops later orientation changes from calling setRotation on
            // the now null recorder field.
            orientationDetector.setOrientationChangedListener(null);
        }


    }

    public void onPause() {
        mIsBackground = true;
    }

    public void onResume() {
        mIsBackground = false;
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    public void setBackClickListener(OnBackClickListener listener) {
        mBackClickListener = listener;
    }

    public void setCompleteListener(OnFinishListener listener) {
        mCompleteListener = listener;
    }


    public void setGop(int gop) {
        this.mGop = gop;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setRatioMode(int ratioMode) {
        this.mRatioMode = ratioMode;
    }

    /**
     * Applies immediately, so it requires setRecorder to have run first, because it uses both the
     * recorder and the surface view.
     */
    public void setReSizeRatioMode(int ratioMode) {
        this.mRatioMode = ratioMode;
        recorder.setRatioMode(ratioMode);
        mRecorderSurfaceView.setLayoutParams(recorder.getLayoutParams());
    }

    public void setRecordMute(boolean isMute) {
        if (recorder != null) {
            recorder.setMute(isMute);
        }
    }

    /**
     * The entry point that configures everything. The settings setters above must be called before
     * it.
     */
    public void setRecorder(AlivcIMixRecorderInterface recorder) {
        this.recorder = recorder;
        initRecorder();
        initVideoView();
    }

    public void setRenderingMode(RenderingMode mode) {
        this.mRenderingMode = mode;
    }

    public void setResolutionMode(int resolutionMode) {
        this.mResolutionMode = resolutionMode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.mVideoCodec = videoCodec;
    }

    public void setVideoPath(String videoPath) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.mVideoQuality = videoQuality;
    }

    public void startPreview() {
        if (recorder == null) {
            LogUtils.v("recorder为空");
            return;
        }
        recorder.startPreview();

    }

    /**
     * 开始录制
     */
    public void startRecord() {
        if (recorder == null) {
            return;
        }
        // Builds a new file in the app's SD card directory, named with the current milliseconds.
        String outputPath = Constants.SDCardConstants.getDir(getContext().getApplicationContext())  + File.separator + System.currentTimeMillis() + "-" + "record.mp4";
        recorder.setOutputPath(outputPath);
        recorder.startRecording();
        // Lets stopPreview know that a recording must be stopped first.
        recodingState = 1;

    }

    public void stopPreview() {
        if (recorder == null) {
            return;
        }

        // 1: recording in progress
        if (recodingState == 1) {
            recodingState = 0;
            recorder.stopRecording();
        }
        // Also disables orientation updates, so rotation is no longer refreshed after this call.
        recorder.stopPreview();
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
    }


    /**
     * Stored through setBackClickListener.
     */
    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnFinishListener {
        /**
         * Receives the output path, the clip manager's total duration and the ratio mode in
         * effect.
         */
        void onComplete(String path, int duration, int ratioMode);
    }
}
