/*
 * Shows a camera recording preview and, next to it, a button whose text and enabled state follow
 * an integer user state. Nothing is built until the fragment first becomes visible:
 * setUserVisibleHint calls initView once. initView sets the button, then either builds the
 * recorder at once when camera and audio are granted, or runs a permission dialog flow whose
 * result comes back through onRequestPermissionsResult. initRecord reads mInputParam, which
 * getData fills during onCreateView. A finished recording is handed to ShortVideoPublishActivity
 * as one MediaItem, and the host activity is closed.
 */
package com.evnora.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evnora.activity.ShortVideoPublishActivity;
import com.evnora.data.AlivcRecordInputParam;
import com.evnora.data.MediaItem;
import com.evnora.data.RenderingMode;
import com.evnora.recorder.AlivcRecorderFactory;
import com.evnora.utils.PermissionUtils;
import com.evnora.view.AliyunSVideoShowView;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.PermissionDialogs;
import com.braredex.norbeza.weexbase.WXPageActivity;

import app.event.BaseEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class PublishLiveApplyFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private View rootView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_cantainer)
    RelativeLayout rlCantainer;
    @BindView(R.id.short_video_start_certification)
    TextView shortVideoStartCertification;
    /**
     * Matched in onRequestPermissionsResult to recognise the camera and audio request made from
     * initView.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Holds the current recorder view; initRecord replaces it, and onDestroy and stopPreview act
     * on it only when it is not null.
     */
    private AliyunSVideoShowView mVideoRecordView;
    String[] cameraAudioPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    //输入参数
    private AlivcRecordInputParam mInputParam;
    /**
     * Set on the first visible call of setUserVisibleHint so initView runs at most once per
     * instance.
     */
    public boolean isShown = false;
    /**
     * Chooses the button's text and state in initView and updateUserState; only 0, 1, 3 and 4 show
     * the button, and any other value hides it.
     */
    private int userState;
    @SuppressLint("ValidFragment")
    public PublishLiveApplyFragment(int userState) {
        this.userState = userState;
    }

    /**
     * Builds the recording settings that initRecord copies onto the show view; if initRecord runs
     * while mInputParam is still null, the view is added but never configured or previewed.
     */
    private void getData() {
        VideoQuality videoQuality = VideoQuality.HD;
        VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;
        RenderingMode mRenderMode = RenderingMode.FaceUnity;
        mInputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(0)
                .setGop(250)
                .setFrame(30)
                .setVideoQuality(videoQuality)
                .setVideoCodec(mVideoCodec)
                .setVideoOutputPath("")
                .setVideoRenderingMode(mRenderMode)
                .setIsUseFlip(false)
                .setSvideoRace(false)
                .build();
    }


    /**
     * Creates a new show view that fills rlCantainer, copies each setting from mInputParam onto
     * it, attaches a general recorder, wires the back and finish callbacks, then starts the
     * preview.
     */
    public void initRecord() {
        // A repeat call empties the container first, so only one show view is attached at a time.
        if (mVideoRecordView != null) {
            rlCantainer.removeAllViews();
            mVideoRecordView = null;
        }
        mVideoRecordView = new AliyunSVideoShowView(mActivity);
        rlCantainer.addView(mVideoRecordView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        mVideoRecordView.setActivity((BaseActivity) mActivity);
        mVideoRecordView.setType(2);
        // Without input parameters the view stays in the layout but gets no recorder, listeners or
        // preview.
        if (null != mInputParam) {
            mVideoRecordView.setGop(mInputParam.getGop());
            mVideoRecordView.setRatioMode(mInputParam.getRatioMode());
            mVideoRecordView.setVideoQuality(mInputParam.getVideoQuality());
            mVideoRecordView.setResolutionMode(mInputParam.getResolutionMode());
            mVideoRecordView.setVideoCodec(mInputParam.getVideoCodec());
            mVideoRecordView.setRenderingMode(mInputParam.getmRenderingMode());

            mVideoRecordView.setRecorder(AlivcRecorderFactory.createAlivcRecorderFactory(AlivcRecorderFactory.RecorderType.GENERAL, mActivity));
            mVideoRecordView.setBackClickListener(new AliyunSVideoShowView.OnBackClickListener() {
                @Override
                public void onClick() {
                    mActivity.finish();
                }
            });
            mVideoRecordView.setCompleteListener(new AliyunSVideoShowView.OnFinishListener() {
                @Override
                public void onComplete(String path, int duration, int ratioMode) {
                    ArrayList<MediaItem> mediaItems = new ArrayList<>();
                    MediaItem item = new MediaItem();
                    item.isVideo = true;
                    item.isSelected = true;
                    item.path = path;
                    item.isTakePhoto = false;
                    item.duration = duration;
                    // Formatting the duration as a time of day in milliseconds yields minutes and
                    // seconds, e.g. 75000 gives 01:15; the GMT+0 zone keeps the device offset from
                    // shifting the result, and minutes wrap after 59.
                    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                    formatter.setTimeZone(java.util.TimeZone.getTimeZone("GMT+0"));
                    item.formatDuration = formatter.format(duration);
                    mediaItems.add(item);
                    Intent intent = new Intent(mActivity, ShortVideoPublishActivity.class);
                    // The publish activity receives the list under the "object" key, and this host
                    // activity is finished right after starting it.
                    intent.putParcelableArrayListExtra("object", mediaItems);
                    intent.putExtra("isNewAdd",false);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });

            mVideoRecordView.startPreview();

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v("onCreateView");
        rootView = inflater.inflate(R.layout.frag_shortvideo_live, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs here so that mInputParam is ready before any later initRecord call.
        getData();
        return rootView;
    }

    /**
     * Sets up the certification button, decides whether recording can start now or permissions
     * must be asked for, and wires the back and certification clicks; it uses the bound views, so
     * onCreateView must have run first.
     */
    public void initView(){
        LogUtils.e("userState "+userState);
        if (userState == 0) {
            shortVideoStartCertification.setVisibility(View.VISIBLE);
            shortVideoStartCertification.setEnabled(true);
            shortVideoStartCertification.setText(getString(R.string.frag_shortvideo_live_str8));
        } else if (userState == 1) {
            shortVideoStartCertification.setVisibility(View.VISIBLE);
            shortVideoStartCertification.setEnabled(false);
            shortVideoStartCertification.setText(getString(R.string.frag_shortvideo_live_str10));
        } else if (userState == 4 || userState == 3) {
            shortVideoStartCertification.setVisibility(View.VISIBLE);
            shortVideoStartCertification.setEnabled(false);
            shortVideoStartCertification.setText(getString(R.string.frag_shortvideo_live_str9));
        } else {
            shortVideoStartCertification.setVisibility(View.GONE);
        }
        // With both permissions already held, the preview is built immediately.
        if (PermissionUtils.checkPermissionsGroup(mActivity, cameraAudioPermissions)) {
            initRecord();
        } else {
            // "refuceLive" holds the time in milliseconds at which the explain dialog was last
            // declined; 0 means it has never been declined.
            long refuce = SPUtils.getInstance().getLong("refuceLive",0);
            if(refuce<=0){
                PermissionDialogs.showLivePermissionDialog(mActivity, new PermissionDialogs.LiveCallback() {
                    @Override
                    public void success() {
                        // Accepting the explain dialog triggers the system request; the outcome
                        // arrives in onRequestPermissionsResult.
                        PermissionUtils.requestPermissions(mActivity, cameraAudioPermissions, PERMISSION_REQUEST_CODE);
                    }

                    @Override
                    public void fail() {
                        // Declining records the moment, which starts the two-day wait checked in
                        // the branch below.
                        SPUtils.getInstance().put("refuceLive",System.currentTimeMillis());
                    }
                });
            }else{
                long now = System.currentTimeMillis();
                // Elapsed seconds since that decline; the explain dialog comes back after 172800
                // seconds (2 * 24 * 60 * 60). For example, a decline 50 hours ago gives 180000 and
                // shows it again.
                long refuceDiff = (now-refuce)/1000;
                if(refuceDiff>=2*24*60*60){
                    PermissionDialogs.showLivePermissionDialog(mActivity, new PermissionDialogs.LiveCallback() {
                        @Override
                        public void success() {
                            PermissionUtils.requestPermissions(mActivity, cameraAudioPermissions, PERMISSION_REQUEST_CODE);
                        }

                        @Override
                        public void fail() {
                            SPUtils.getInstance().put("refuceLive",System.currentTimeMillis());
                        }
                    });
                }else{
                    // Inside the two-day window only a plain permission message appears, and no
                    // system request is made.
                    PermissionDialogs.showPermissionDialog(mActivity,
                            getString(R.string.str_svaudio_permission_live));
                }
            }
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Opens the "applyCoopInfo" Weex page with the identity type from AppConfig2 and fromUGC
        // set to true; a disabled button does not fire this, and only state 0 enables it.
        shortVideoStartCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap(10);
                map.put("identityType", AppConfig2.identityType);
                map.put("fromUGC",true);
                WXPageActivity.startWeexPage(getContext(), "applyCoopInfo", map);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields; the recorder view itself is released later, in
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder only if initRecord has built one.
        if(mVideoRecordView != null){
            mVideoRecordView.destroyRecorder();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void firstRequest(int state) {

    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
    }


    /**
     * Drives lazy setup: the first time the fragment becomes visible, initView runs, and later
     * visibility changes only log.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.v("PublishLiveApplyFragment "+ isVisibleToUser);
        if(isVisibleToUser){
            if(!isShown){
                isShown = true;
                initView();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Any denied permission leaves the recorder unbuilt; an empty result array passes
                // the loop and builds it.
                for (int a : grantResult) {
                    if (a != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                initRecord();
                break;
        }
    }

    /**
     * Pauses the show view and stops its camera preview; does nothing before initRecord has run.
     */
    public void stopPreview(){
        if(mVideoRecordView != null){
            mVideoRecordView.onPause();
            mVideoRecordView.stopPreview();
        }
    }

    /**
     * Stores the new state and reapplies the same button rules as initView, so the two branches
     * must be changed together; the views must already be bound.
     */
    public void updateUserState(int curState) {
        userState = curState;
        if (userState == 0) {
            shortVideoStartCertification.setVisibility(View.VISIBLE);
            shortVideoStartCertification.setEnabled(true);
            shortVideoStartCertification.setText(getString(R.string.frag_shortvideo_live_str8));
        } else if (userState == 1) {
            shortVideoStartCertification.setVisibility(View.VISIBLE);
            shortVideoStartCertification.setEnabled(false);
            shortVideoStartCertification.setText(getString(R.string.frag_shortvideo_live_str10));
        } else if (userState == 4 || userState == 3) {
            shortVideoStartCertification.setVisibility(View.VISIBLE);
            shortVideoStartCertification.setEnabled(false);
            shortVideoStartCertification.setText(getString(R.string.frag_shortvideo_live_str9));
        } else {
            shortVideoStartCertification.setVisibility(View.GONE);
        }
    }
}
