/*
 * Shows a camera preview with a control overlay, records video in segments through the injected
 * recorder, and merges the segments or saves photos when the user asks. setRecorder must come
 * first: it applies the stored settings, creates orientation tracking and the preview surface,
 * then adds the control overlay on top. Control status 1 starts a clip and status 2 stops it. The
 * recorder's onComplete appends each clip length and clears isStopToCompleteDuration, which blocks
 * delete, next and repeated stops while set. Next merges the clips on a background AsyncTask, and
 * onFinish posts the output path to the completion listener on the UI thread.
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
import com.evnora.callback.ControlViewListener;
import com.evnora.data.MediaItem;
import com.evnora.data.RenderingMode;
import com.evnora.recorder.AlivcIMixRecorderInterface;
import com.evnora.utils.Constants;
import com.evnora.utils.OrientationDetector;
import com.evnora.utils.ThreadUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频录制
 */
public class AliyunSVideoRecordView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * SDK接口封装类
     */
    private AlivcIMixRecorderInterface recorder;
    /**
     * Obtained from the recorder in initRecorder, so it is null until setRecorder runs; its
     * getDuration is the total length of completed clips.
     */
    private AliyunIClipManager clipManager;
    private SurfaceView mRecorderSurfaceView;
    /**
     * Created in initRecorder, enabled by startPreview, disabled by stopPreview, and its listener
     * is cleared by destroyRecorder.
     */
    private OrientationDetector orientationDetector;
    private OnFinishListener mCompleteListener;//录制完成监听
    /**
     * Updated by onCameraSwitch from the type the SDK returns, and used by getCameraRotation to
     * look up the lens facing.
     */
    private CameraType cameraType = CameraType.BACK;//camera类型
    private OnBackClickListener mBackClickListener;
    private ControlView mControlView;//控制view

    private BaseActivity mActivity;
    /**
     * Chooses where a taken photo goes: 0 opens the publish screen, 1 hands it to the upload view
     * whose tag equals tagIndex, and any other value goes to the first upload media view.
     */
    public int fromType;
    private int tagIndex;
    private int type;
    /**
     * Last status from the control view; stopPreview stops an active recording only when this is
     * 1.
     */
    private int recodingState;
    private boolean mIsBackground;// 是否应用已切入后台
    /**
     * Last angle from getCameraRotation, pushed to the recorder on each orientation change.
     */
    private int rotation;
    private boolean isMaxDuration = false;//是否达到最大时长
    private int recordTime = 0;// 录制时间
    public long currentDuration = 0;
    /**
     * Both limits reach clipManager only inside initRecorder, so setMinRecordTime and
     * setMaxRecordTime take effect only when called before setRecorder.
     */
    private int minRecordTime = 2 * 1000;//最小录制时间，单位为毫秒
    private int maxRecordTime = Constants.RECORD_MAX_TIME_MILI;//最大录制时间，单位为毫秒

    /**
     * These encoder settings are read only in initRecorder and setMediaInfo, so their setters must
     * run before setRecorder; setReSizeRatioMode is the one change applied to a live recorder.
     */
    private int mGop = 5;                                         // 关键帧间隔
    private VideoQuality mVideoQuality = VideoQuality.HD;           // 视频质量
    private int mRatioMode = 0;             // 比例模式
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;    // 编码方式
    // 视频混编时的绘制模式
    private RenderingMode mRenderingMode = RenderingMode.Race;
    private int mResolutionMode = 2;           // 分辨率

    private MediaInfo mOutputInfo;
    /**
     * Kept so destroyRecorder can cancel a merge still in progress.
     */
    private AsyncTask<Void, Integer, Integer> finishRecodingTask;
    /**
     * Gets one entry per completed clip from onComplete; getClipTotalDuration sums it.
     */
    private List<Long> clipDurationList = new ArrayList<>();
    /**
     * True from stopRecording until the clip's onComplete arrives; while set, delete and next are
     * ignored and onFinish does not notify the listener.
     */
    private boolean isStopToCompleteDuration;

    public AliyunSVideoRecordView(Context context) {
        super(context);
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 取消合成任务，销毁recorder对象
     */
    public void destroyRecorder() {
        if (finishRecodingTask != null) {
            // cancel does not stop a finishRecording already running, so a task not yet finished
            // keeps the recorder and releases it in onCancelled, after its background step.
            if (finishRecodingTask.getStatus() != AsyncTask.Status.FINISHED) {
                recorder = null;
            }
            finishRecodingTask.cancel(true);
            finishRecodingTask = null;
        }
        // Reached with a live recorder when no task exists or the task has already finished, so
        // the view still owns the recorder and releases it here.
        if (recorder != null) {
            recorder.release();
            recorder = null;
            LogUtils.v("recorder destroy");
        }
        // Detaching the listener stops orientation callbacks from calling setRotation on a
        // recorder that is gone.
        if (orientationDetector != null) {
            orientationDetector.setOrientationChangedListener(null);
        }
    }

    public void onPause() {
        mIsBackground = true;
    }

    public void onResume() {
        mIsBackground = false;
    }

    /**
     * 根据设备方向和摄像头朝向计算录制旋转角度
     */
    private int getCameraRotation() {
        // The device angle is mapped to a recording rotation: below 45 or from 315 gives 90,
        // 45–134 gives 180, 135–224 gives 270, and 225–314 gives 0.
        int orientation = orientationDetector.getOrientation();
        int rotation = 90;
        if (orientation >= 45 && orientation < 135) {
            rotation = 180;
        }
        if (orientation >= 135 && orientation < 225) {
            rotation = 270;
        }
        if (orientation >= 225 && orientation < 315) {
            rotation = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The camera type's int is used as the camera id for the facing lookup.
        Camera.getCameraInfo(cameraType.getType(), info);
        // A front lens mirrors the angle, so orientation 100 gives 180 then 360−180 = 180, while
        // orientation 0 gives 90 then 270; a rotation of 0 is left as is.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && rotation != 0) {
            rotation = 360 - rotation;
        }
        return rotation;
    }

    private long getClipTotalDuration() {
        // This local shadows the public field of the same name, which stays unchanged; the sum of
        // the list is returned, so [1500, 2300] gives 3800 and an empty list gives 0.
        long currentDuration = 0;
        if (clipDurationList != null && clipDurationList.size() > 0) {
            for (int j = 0; j < clipDurationList.size(); j++) {
                currentDuration = currentDuration + clipDurationList.get(j);
            }
        }
        return currentDuration;
    }

    public void refreshType(int type) {
        this.type = type;
        // Also refreshes the overlay once it exists, whereas setType only stores the value for an
        // overlay built later.
        if (mControlView != null) {
            mControlView.setType(type);
        }
    }

    /**
     * 设置比例
     */
    public void setRatioMode(int mRatioMode) {
        this.mRatioMode = mRatioMode;
    }

    /**
     * 修改比例并更新预览尺寸
     */
    public void setReSizeRatioMode(int mRatioMode) {
        this.mRatioMode = mRatioMode;
        // Needs setRecorder to have run; the surface is then resized to the layout the recorder
        // computes for the new ratio.
        recorder.setRatioMode(mRatioMode);
        mRecorderSurfaceView.setLayoutParams(recorder.getLayoutParams());
    }

    public void setRecordMute(boolean isMute) {
        if (recorder != null) {
            recorder.setMute(isMute);
        }
    }

    /**
     * 设置关键帧间隔
     */
    public void setGop(int gop) {
        this.mGop = gop;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置质量
     */
    public void setVideoQuality(VideoQuality mVideoQuality) {
        this.mVideoQuality = mVideoQuality;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    /**
     * 录制时混编的绘制模式
     */
    public void setRenderingMode(RenderingMode mode) {
        this.mRenderingMode = mode;
    }

    /**
     * 设置视频编码方式
     */
    public void setVideoCodec(VideoCodecs mVideoCodec) {
        this.mVideoCodec = mVideoCodec;
    }

    /**
     * 设置分辨率
     */
    public void setResolutionMode(int mResolutionMode) {
        this.mResolutionMode = mResolutionMode;
    }

    public void setVideoPath(String filePath) {

    }

    /**
     * 开始预览
     */
    public void startPreview() {
        if (recorder == null) {
            LogUtils.v("recorder为空");
            return;
        }
        recorder.startPreview();
        // Orientation tracking starts only on devices that can report orientation, and rotation
        // updates arrive only while it is enabled.
        if (orientationDetector != null && orientationDetector.canDetectOrientation()) {
            orientationDetector.enable();
        }
    }

    /**
     * 开始录制
     */
    public void startRecord() {
        if (recorder != null) {
            // Each clip gets its own file, named from the current milliseconds, in the app's
            // record directory, set before recording starts.
            String time = System.currentTimeMillis() + "";
            String path = Constants.SDCardConstants.getDir(getContext()
                    .getApplicationContext())
                    + File.separator + time + "-record.mp4";
            recorder.setOutputPath(path);
            recorder.startRecording();
        }
    }

    public void setMaxRecordTime(int maxTime) {
        this.maxRecordTime = maxTime;
    }

    public void setMinRecordTime(int minTime) {
        this.minRecordTime = minTime;
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // The flag lets only one stop through until onComplete for that clip clears it.
        if (recorder != null && !isStopToCompleteDuration) {
            isStopToCompleteDuration = true;
            recorder.stopRecording();
        }
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        mBackClickListener = backClickListener;
    }

    public void setCompleteListener(OnFinishListener listener) {
        mCompleteListener = listener;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (recorder == null) {
            return;
        }
        // An active clip is stopped before the preview so recording does not continue without a
        // preview.
        if (mControlView != null) {
            // 1: 正在录制
            if (recodingState == 1) {
                recorder.stopRecording();
            }
        }
        recorder.stopPreview();
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
    }

    /**
     * 设置recorder
     */
    public void setRecorder(AlivcIMixRecorderInterface recorder) {
        this.recorder = recorder;
        // The surface view is added inside initRecorder before initVideoView adds the control
        // view, so the overlay is drawn above the preview.
        initRecorder();
        initVideoView();
    }

    private void initRecorder() {
        //设置配置信息
        recorder.setGop(mGop);
        recorder.setVideoQuality(mVideoQuality);
        recorder.setRatioMode(mRatioMode);
        recorder.useFlip(false);
        recorder.setResolutionMode(mResolutionMode);

        // Clip length limits are enforced by the SDK's clip manager rather than by this view.
        clipManager = recorder.getClipManager();
        //设置分段视频的最大时长
        clipManager.setMaxDuration(maxRecordTime);
        //设置分段视频的最小时长
        clipManager.setMinDuration(minRecordTime);
        //设置对焦模式
        recorder.setFocusMode(0);
        //只有一个摄像头时使用后置摄像头
        if (recorder.getCameraCount() == 1) {
            cameraType = CameraType.BACK;
        }
        recorder.setCamera(cameraType);
        recorder.setBeautyStatus(false);
        //初始化设备方向
        initOrientationDetector();
        //初始化RecorderSurfaceView
        initRecorderSurfaceView();
        // Runs after the surface is set up, taking the video width and height the recorder reports
        // for the chosen resolution and ratio.
        setMediaInfo();
        //设置检测的人脸数量
        recorder.setFaceTrackInternalMaxFaceCount(2);

        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(boolean validClip, final long clipDuration) {
                LogUtils.v("onComplete   clipDuration:" + clipDuration);
                // Completion of a clip re-enables stop, delete and next by clearing the
                // pending-stop flag.
                clipDurationList.add(clipDuration);
                isStopToCompleteDuration = false;
            }

            @Override
            public void onInitReady() {
                LogUtils.v("onInitReady");
            }

            @Override
            public void onDrawReady() {

            }

            @Override
            public void onError(int errorCode) {
                LogUtils.v("onError:" + errorCode);
            }

            @Override
            public void onFinish(final String outputPath) {
                LogUtils.v("onFinish:" + outputPath);
                // The listener runs on the UI thread with the clip manager's total in
                // milliseconds, and is skipped while a stop is still waiting for its onComplete.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCompleteListener != null) {
                            int duration = clipManager.getDuration();
                            if (!isStopToCompleteDuration) {
                                mCompleteListener.onComplete(outputPath, duration, mRatioMode);
                            }
                        }
                    }
                });
            }

            @Override
            public void onProgress(long duration) {
                //加上之前的时长 作为总时长
                if (mControlView != null) {
                    // The current clip's progress is added to the completed clips, so 3000 ms
                    // recorded before plus 1200 ms now shows 4200.
                    mControlView.setDuration(duration
                            + clipManager.getDuration());
                }
            }

            @Override
            public void onMaxDuration() {
                LogUtils.v("录制完成");
                // This call has no null check, so it relies on setRecorder having built the
                // control view.
                mControlView.recordEnd();
            }

            @Override
            public void onPictureBack(Bitmap bitmap) {
                //用户可处理bitmap，也可由SDK来处理
                final String pathDir = Constants.SDCardConstants.getDir(getContext()
                        .getApplicationContext());
                // The photo is written as a jpg named from the current milliseconds; a write
                // failure is only printed and routing still goes ahead with that path.
                final String imgPath = pathDir + System.currentTimeMillis() + "-photo.jpg";
                try {
                    BitmapUtil.generateFileFromBitmap(bitmap, imgPath, "jpg");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<MediaItem> mediaItems = new ArrayList<>();
                        MediaItem itemData = new MediaItem();
                        itemData.isVideo = false;
                        itemData.isSelected = true;
                        itemData.path = imgPath;
                        itemData.isTakePhoto = true;
                        mediaItems.add(itemData);
                        // The photo is wrapped as a single selected, non-video MediaItem and sent
                        // on according to fromType.
                        if (fromType == 0) {
                            Intent intent = new Intent(mActivity, ShortVideoPublishActivity.class);
                            intent.putParcelableArrayListExtra("object", mediaItems);
                            intent.putExtra("isNewAdd", false);
                            mActivity.startActivity(intent);
                        } else if (fromType == 1) {
                            // The first upload view whose tag equals tagIndex receives the photo;
                            // the activity finishes whenever the list is non-empty, even if no tag
                            // matched.
                            if (ZZApplication.getInstance().uploadImageVideos.size() > 0) {
                                for (int j = 0; j < ZZApplication.getInstance().uploadImageVideos.size(); j++) {
                                    if ((int) ZZApplication.getInstance().uploadImageVideos.get(j).getTag() == tagIndex) {
                                        ZZApplication.getInstance().uploadImageVideos.get(j).onMediaChosen(mediaItems);
                                        break;
                                    }
                                }
                                mActivity.finish();
                            }
                        } else {
                            // With no registered media views, nothing happens and the activity
                            // stays open.
                            if (ZZApplication.getInstance().uploadMediaViews.size() > 0) {
                                ZZApplication.getInstance().uploadMediaViews.get(0).refreshMedia(mediaItems);
                                mActivity.finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void onPictureDataBack(byte[] data) {

            }
        });

    }

    /**
     * @param milliSecond 时间 单位毫秒
     */
    public interface OnFinishListener {
        /**
         * milliSecond is the clip manager's total duration when the merged file is reported.
         */
        void onComplete(String outputPath, int milliSecond, int ratioMode);
    }

    public interface OnBackClickListener {
        void onClick();
    }

    private void initVideoView() {
        mControlView = new ControlView(getContext());
        mControlView.setControlViewListener(new ControlViewListener() {
            @Override
            public void onBackClick() {
                if (mBackClickListener != null) {
                    mBackClickListener.onClick();
                }
            }

            @Override
            public void onCameraSwitch() {
                if (recorder != null) {
                    // The returned int is matched against each CameraType; if none matches,
                    // cameraType keeps its old value.
                    int type = recorder.switchCamera();
                    for (CameraType value : CameraType.values()) {
                        if (value.getType() == type) {
                            cameraType = value;
                        }
                    }
                }
            }

            @Override
            public void onChangeAspectRatioClick(int mode) {
                setReSizeRatioMode(mode);
            }

            @Override
            public void onDeleteClick() {
                // Deleting is refused while a stopped clip has not reported completion, so the
                // part count is settled first.
                if (isStopToCompleteDuration) {
                    return;
                }
                recorder.deleteLastPart();
                if (mControlView != null) {
                    mControlView.setDuration(clipManager.getDuration());
                }
                // Tells the overlay whether every part is now gone.
                mControlView.deletePart(clipManager.getPartCount() == 0);
            }

            @Override
            public void onNextClick() {
                if (isStopToCompleteDuration) {
                    return;
                }
                // Like delete, the merge waits until the last stopped clip has completed.
                finishRecording();
            }

            @Override
            public void onTakePhotoClick() {
                // The captured image comes back through onPictureBack.
                recorder.takePhoto(true);
            }

            @Override
            public void recordStatus(int status) {
                // The status is stored before acting on it, so stopPreview knows whether a clip is
                // running.
                recodingState = status;
                // 1: 开始录制  2: 暂停录制
                if (status == 1) {
                    startRecord();
                } else if (status == 2) {
                    stopRecord();
                }
            }
        });
        mControlView.setType(type);
        addSubView(mControlView);
    }

    private void finishRecording() {
        // Running on the thread-pool executor keeps the merge from queuing behind other serial
        // AsyncTasks.
        finishRecodingTask = new FinishRecodingTask(this)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A static nested class holding only a weak reference, so a pending merge does not keep the
     * view alive.
     */
    public static class FinishRecodingTask extends AsyncTask<Void, Integer, Integer> {
        WeakReference<AliyunSVideoRecordView> weakReference;
        // Taken on the UI thread, as destroyRecorder nulls the view's field.
        AlivcIMixRecorderInterface recorder;

        FinishRecodingTask(AliyunSVideoRecordView recordView) {
            weakReference = new WeakReference<AliyunSVideoRecordView>(recordView);
            // The recorder is taken here because destroyRecorder may null the view's field before
            // the task completes.
            recorder = recordView.recorder;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            if (weakReference == null) {
                return -1;
            }
            // If the view has been collected the merge is skipped with -1; otherwise the
            // recorder's result code is returned, where 0 means success.
            AliyunSVideoRecordView recordView = weakReference.get();
            if (recordView != null) {
                LogUtils.v("finishRecording");
                return recorder.finishRecording();
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (weakReference == null) {
                return;
            }
            // Failures are only logged; on success nothing is done here, because the output path
            // arrives through the recorder's onFinish callback.
            if (result != 0) {
                LogUtils.v("合成失败 错误码 : " + result);
                return;
            }

        }

        @Override
        protected void onCancelled(Integer result) {
            // This pairs with destroyRecorder, which leaves release to the task when it was not
            // yet finished.
            recorder.release();
        }
    }

    private void addSubView(View view) {
        // Each child fills the whole frame, so later children overlay earlier ones.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }

    /**
     * 初始化视频方向检测类
     */
    private void initOrientationDetector() {
        // The application context keeps the detector from holding the activity.
        orientationDetector = new OrientationDetector(getContext().getApplicationContext());
        orientationDetector.setOrientationChangedListener(new OrientationDetector.OrientationChangedListener() {
            @Override
            public void onOrientationChanged() {
                // Every change recomputes the angle from the current camera facing and pushes it
                // to the recorder.
                rotation = getCameraRotation();
                recorder.setRotation(rotation);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecorderSurfaceView() {
        mRecorderSurfaceView = new SurfaceView(getContext());
        // This view is the scale listener, and its callbacks return false, so pinches are received
        // but change nothing.
        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (recorder == null) {
                    return true;
                }
                float touchX = e.getX();
                float touchY = e.getY();
                // Tap coordinates are normalised to 0–1, e.g. (540, 960) on a 1080×1920 surface
                // gives (0.5, 0.5).
                touchX = touchX / mRecorderSurfaceView.getWidth();
                touchY = touchY / mRecorderSurfaceView.getHeight();
                //聚焦到指定位置
                recorder.setFocus(touchX, touchY);
                return true;
            }
        });
        mRecorderSurfaceView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //处理多点触屏
                if (event.getPointerCount() >= 2) {
                    scaleGestureDetector.onTouchEvent(event);
                    //处理单点触屏
                } else if (event.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
        // The recorder draws into this surface, which is then sized to the recorder's own layout
        // params.
        recorder.setDisplayView(mRecorderSurfaceView);
        addSubView(mRecorderSurfaceView);
        mRecorderSurfaceView.setLayoutParams(recorder.getLayoutParams());
    }


    private void setMediaInfo() {
        mOutputInfo = new MediaInfo();
        // The frame rate is fixed at 35, and the codec comes from setVideoCodec, which must be
        // called before setRecorder.
        mOutputInfo.setFps(35);
        mOutputInfo.setVideoWidth(recorder.getVideoWidth());
        mOutputInfo.setVideoHeight(recorder.getVideoHeight());
        mOutputInfo.setVideoCodec(mVideoCodec);
        recorder.setMediaInfo(null, mOutputInfo);
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

}
