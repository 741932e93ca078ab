/*
 * Hosts a short-video recording view in a fragment and gates it behind camera permission, plus
 * microphone permission when type is 1. The host sets type, fromType and tagIndex, then calls
 * initView. initView either builds the recorder through initRecord or starts the permission flow,
 * whose result arrives in onRequestPermissionsResult. Refusal times are stored in SPUtils under a
 * type-based key, which decides whether the user is asked again or sent to settings. A finished
 * clip is wrapped in a MediaItem and routed by fromType to the publish screen or to a callback
 * held on mApp.
 */
package com.evnora.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evnora.activity.ShortVideoMain2Activity;
import com.evnora.activity.ShortVideoPublishActivity;
import com.evnora.data.AlivcRecordInputParam;
import com.evnora.data.MediaItem;
import com.evnora.data.RenderingMode;
import com.evnora.recorder.AlivcRecorderFactory;
import com.evnora.utils.PermissionUtils;
import com.evnora.view.AliyunSVideoRecordView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.PermissionDialogs;

import app.event.BaseEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class VideoCameraFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * cameraPermissions is requested when type is not 1; cameraAudioPermissions adds audio and is
     * used when type is 1.
     */
    String[] cameraPermissions = {Manifest.permission.CAMERA};
    String[] cameraAudioPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @BindView(R.id.tv_permission_content)
    TextView tvPermissionContent;

    @BindView(R.id.tv_permission)
    TextView tvPermission;

    @BindView(R.id.ll_permission)
    LinearLayout llPermission;

    @BindView(R.id.rl_cantainer)
    RelativeLayout rlCantainer;

    public long maxDuration;
    public long minDuration;


    private View rootView;
    private AlivcRecordInputParam mInputParam;
    private Unbinder unbinder;
    /**
     * 0 sends the finished clip to ShortVideoPublishActivity, 1 sends it to the
     * mediaSelectCallbacks entry whose tag equals tagIndex, and any other value sends it to the
     * first videoSelectCallbacks entry.
     */
    public int fromType;
    public static final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Cast from getActivity in onCreateView; its isShowVideo flag is cleared whenever the
     * permission panel is shown.
     */
    public ShortVideoMain2Activity activity;
    /**
     * 1 means camera plus audio. It selects the permission set, the prompt texts and the
     * SharedPreferences key used for refusal times.
     */
    private int type;
    /**
     * Compared with each mediaSelectCallbacks tag when fromType is 1.
     */
    private int tagIndex;

    public int getFromType() {
        return fromType;
    }

    AliyunSVideoRecordView mVideoRecordView;

    @Override
    public void firstRequest(int page) {

    }

    /**
     * Builds the fixed recording settings that initRecord copies onto the record view. It runs in
     * onCreateView, and initRecord skips all recorder setup while mInputParam is null.
     */
    private void getData() {
        mInputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(0)
                .setGop(250)
                .setFrame(30)
                .setVideoQuality(VideoQuality.HD)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setVideoOutputPath("")
                .setVideoRenderingMode(RenderingMode.FaceUnity)
                .setIsUseFlip(false)
                .setSvideoRace(false)
                .build();
    }

    /**
     * 初始化界面
     */
    public void initView() {
        // Reads the bound views, so it must run after onCreateView has bound them and before
        // onDestroyView unbinds them.
        if (type == 1) {
            tvPermissionContent.setText(R.string.str_short_video_permission1);
        } else {
            tvPermissionContent.setText(R.string.str_short_video_permission2);
        }
        tvPermission.setOnClickListener(this);

        String applyText = getString(R.string.str_publish_permission_camera);
        if (type == 1) {
            applyText = getString(R.string.str_publish_permission_audio);
        }
        // If every permission in the chosen set is already held, the panel is hidden and recording
        // starts at once. Otherwise the stored refusal time decides between asking again and
        // pointing to settings.
        if (PermissionUtils.checkPermissionsGroup(mActivity, (type == 1) ? cameraAudioPermissions : cameraPermissions)) {
            llPermission.setVisibility(View.GONE);
            initRecord();
        } else {
            // 0 means no refusal has been stored under this key, so the confirm dialog is shown
            // straight away.
            long tipsCamera = SPUtils.getInstance().getLong(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", 0);

            if (tipsCamera <= 0) {
                PermissionDialogs.showConfirmDialog(mActivity, applyText, new PermissionDialogs.ConfirmCallback() {
                    @Override
                    public void fail() {
                        // Declining the confirm dialog stores the refusal time only when none is
                        // stored yet, so an earlier timestamp is kept.
                        long tipsCamera = SPUtils.getInstance().getLong(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", 0);
                        if (tipsCamera <= 0) {
                            SPUtils.getInstance().put(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void success() {
                        // Accepting the dialog makes the system request; its outcome comes back in
                        // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
                        PermissionUtils.requestPermissions(VideoCameraFragment.this, type == 1 ? cameraAudioPermissions : cameraPermissions, PERMISSION_REQUEST_CODE);

                    }
                });
            } else {
                // ask again once two days have passed since the last refusal
                long distance = (System.currentTimeMillis() - tipsCamera) / 1000;
                // 172800 seconds is 48 hours. A refusal 50 hours ago gives 180000 and shows the
                // confirm dialog again, while one 10 hours ago gives 36000 and takes the settings
                // branch.
                if (distance >= 172800) {
                    PermissionDialogs.showConfirmDialog(mActivity, applyText, new PermissionDialogs.ConfirmCallback() {
                        @Override
                        public void fail() {
                            long tipsCamera = SPUtils.getInstance().getLong(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", 0);
                            if (tipsCamera <= 0) {
                                SPUtils.getInstance().put(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", System.currentTimeMillis());
                            }
                        }

                        @Override
                        public void success() {
                            PermissionUtils.requestPermissions(VideoCameraFragment.this, type == 1 ? cameraAudioPermissions : cameraPermissions, PERMISSION_REQUEST_CODE);

                        }
                    });
                } else {
                    // Inside the wait the panel stays visible and a dialog tells the user to grant
                    // access by hand; tvPermission's click opens the app's settings page.
                    llPermission.setVisibility(View.VISIBLE);
                    activity.isShowVideo=false;
                    String applyText2 = getString(R.string.str_svcamera_permission_apply);
                    if (type == 1) {
                        applyText2 = getString(R.string.str_svaudio_permission_apply);
                    }
                    PermissionDialogs.showPermissionDialog(mActivity, applyText2);
                }

            }

        }
    }

    public void initRecord() {
        // Any earlier view is dropped first, so calling this again, for example after a grant,
        // leaves only one record view in rlCantainer.
        if (mVideoRecordView != null) {
            rlCantainer.removeAllViews();
            mVideoRecordView = null;
        }
        mVideoRecordView = new AliyunSVideoRecordView(mActivity);
        rlCantainer.addView(mVideoRecordView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoRecordView.setActivity((BaseActivity) VideoCameraFragment.this.mActivity);
        // type, tagIndex and fromType are copied at this moment. A later type change reaches the
        // view only through refreshType, and later tagIndex or fromType changes affect only the
        // fragment's own routing.
        mVideoRecordView.setType(type);
        mVideoRecordView.setTagIndex(tagIndex);
        mVideoRecordView.setFromType(fromType);
        // Without mInputParam the view is added but gets no settings, recorder or listeners, and
        // preview is not started.
        if (null != mInputParam) {
            mVideoRecordView.setGop(mInputParam.getGop());
            mVideoRecordView.setRatioMode(mInputParam.getRatioMode());
            mVideoRecordView.setVideoQuality(mInputParam.getVideoQuality());
            mVideoRecordView.setResolutionMode(mInputParam.getResolutionMode());
            mVideoRecordView.setVideoCodec(mInputParam.getVideoCodec());
            mVideoRecordView.setRenderingMode(mInputParam.getmRenderingMode());
            mVideoRecordView.setRecorder(AlivcRecorderFactory.createAlivcRecorderFactory(AlivcRecorderFactory.RecorderType.GENERAL, mActivity));
            mVideoRecordView.setBackClickListener(new AliyunSVideoRecordView.OnBackClickListener() {
                @Override
                public void onClick() {
                    // Back from the recorder closes the whole host activity, not just this
                    // fragment.
                    VideoCameraFragment.this.mActivity.finish();
                }
            });

            mVideoRecordView.setCompleteListener(new AliyunSVideoRecordView.OnFinishListener() {
                @Override
                public void onComplete(String path,int duration,int  ratioMode) {
                    // The clip becomes a one-item list marked as a selected video and not a photo,
                    // which is the form every receiver below expects.
                    final ArrayList<MediaItem> list = new ArrayList<>();
                    MediaItem item = new MediaItem();
                    item.isVideo = true;
                    item.isSelected = true;
                    item.path = path;
                    item.isTakePhoto = false;
                    item.duration = duration;
                    // duration is formatted as milliseconds, and UTC keeps the local zone
                    // offset out, e.g. 75000 gives "01:15". mm is minute-of-hour, so an hour or
                    // more wraps: 3660000 gives "01:00".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    item.formatDuration = simpleDateFormat.format(duration);
                    list.add(item);
                    if (fromType == 0) {
                        Intent intent = new Intent(mActivity, ShortVideoPublishActivity.class);
                        intent.putParcelableArrayListExtra("object", list);
                        intent.putExtra("isNewAdd", false);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if (fromType == 1) {
                        // Only the first callback whose tag equals tagIndex gets the list. The
                        // activity closes once the list is non-empty, even if no tag matched; an
                        // empty list leaves it open.
                        if (mApp.mediaSelectCallbacks.size() > 0) {
                            for (int i = 0; i < mApp.mediaSelectCallbacks.size(); i++) {
                                int localTagIndex = (int) mApp.mediaSelectCallbacks.get(i).getTag();
                                if (localTagIndex == tagIndex) {
                                    mApp.mediaSelectCallbacks.get(i).onMediaSelected(list);
                                    break;
                                }
                            }
                            mActivity.finish();
                        }
                    } else {
                        // Only the first registered video callback is notified; with none
                        // registered nothing happens and the activity stays open.
                        if (mApp.videoSelectCallbacks.size() > 0) {
                            mApp.videoSelectCallbacks.get(0).onVideoSelected(list);
                            mActivity.finish();
                        }
                    }
                }

            });

            // Preview starts here only after all settings and listeners are in place.
            mVideoRecordView.startPreview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.v("onCreateView");
        // ButterKnife.bind then fills the four @BindView fields through
        // VideoCameraFragment_ViewBinding, and the returned Unbinder is kept for onDestroyView.
        rootView = inflater.inflate(R.layout.frag_video_record, null);
        unbinder = ButterKnife.bind(this, rootView);
        getData();
        // The host must be a ShortVideoMain2Activity, or this cast throws.
        activity = (ShortVideoMain2Activity) getActivity();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The recorder is released only when the fragment itself is destroyed; pausing goes
        // through stopPreview instead.
        if (mVideoRecordView != null) {
            mVideoRecordView.destroyRecorder();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the permission handlers and initView must not touch
        // views after this point.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(BaseEvent ev) {
        super.onEventMainThread(ev);
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    /**
     * 刷新类型
     */
    public void refreshType(int type) {
        // The type is stored for later permission checks and forwarded to an existing view. With
        // no view yet, it is picked up when initRecord runs.
        this.type = type;
        if (null != mVideoRecordView) {
            mVideoRecordView.refreshType(type);
        }
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void startPreview() {
        // Does nothing until initRecord has created the view; stopPreview has the same guard.
        if (null != mVideoRecordView) {
            mVideoRecordView.onResume();
            mVideoRecordView.startPreview();

        }
    }
    public void stopPreview(){
        if (null != mVideoRecordView){
            mVideoRecordView.onPause();
            mVideoRecordView.stopPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Results with any other request code are ignored here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean permissionRefused = false;
            // permissionRefused becomes true when any permission was refused. An empty
            // grantResults array leaves it false and takes the granted branch.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionRefused = true;
                    break;
                }
            }
            if (!permissionRefused) {
                // A grant hides the panel and builds the recorder, just as initView does when
                // permissions are already held.
                llPermission.setVisibility(View.GONE);
                initRecord();
            } else {
                llPermission.setVisibility(View.VISIBLE);
                // A refusal shows the same panel and clears isShowVideo, matching the settings
                // branch of initView.
                activity.isShowVideo=false;
                // This refusal time is kept under the type-based key that initView reads and
                // written only if none is stored yet.
                long tipsCamera = SPUtils.getInstance().getLong(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", 0);
                if (tipsCamera <= 0) {
                    SPUtils.getInstance().put(type == 1 ? "refuceSVCameraAudio" : "refuceSVCamera", System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvPermission) {
            // 授权
            Intent localIntent = new Intent();
            // Opens this app's system details page so permissions can be granted by hand.
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the
            // recents list.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory("android.intent.category.DEFAULT");
            localIntent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(localIntent);
        }

    }

}
