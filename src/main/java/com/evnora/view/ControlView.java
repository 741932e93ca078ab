/*
 * Hosts the recording screen's controls: it inflates the layout, wires each button to a
 * ControlViewListener, and lets CircleButtonView statuses decide which controls show. Status 1
 * hides the title, confirm, delete and aspect buttons and posts an EventBus event hiding the tab
 * bar. Status 2 brings back the title and delete, and shows confirm only past the minimum
 * duration; status 3 ends recording. The owner pushes elapsed milliseconds through setDuration,
 * which updates the arc and time text on the main thread, and calls deletePart and recordEnd,
 * which also switch to the UI thread. startRecord stays true from the first start until
 * deletePart(true), and it decides whether back asks for confirmation.
 */
package com.evnora.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.evnora.callback.ControlViewListener;
import com.evnora.event.ShowHideTabLayoutEvent;
import com.evnora.utils.Constants;
import com.evnora.utils.FastClickUtil;
import com.evnora.utils.ThreadUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StatisticsUtils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 视频录制的自定义控制控件
 */

public class ControlView extends RelativeLayout {

    private Context context;
    private LinearLayout llTime;
    private TextView tvTime;
    private TextView tvTatoltime;
    private CircleButtonView circleView;
    private ImageView ivDelete;
    private ImageView ivChangeResolution;
    private ImageView ivChangeCamera;
    private RelativeLayout rlConfirm;

    private ControlViewListener mListener;

    /**
     * Last elapsed milliseconds from setDuration; the pause and delete paths compare it with the
     * minimum to show or hide confirm.
     */
    private long duration;

    private ImageView ivBack;

    private RelativeLayout rlTitle;

    /**
     * Degrees of arc added per recorded second.
     */
    private float perAngle;

    /**
     * A value of 1 shows the time row and makes the button record video.
     */
    private int type; //模式

    /**
     * Posts label updates to the main looper, since setDuration may run on another thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private long pauseDuration;

    private int mAspectRatio = 0; //视频尺寸

    public ControlView(Context context) {
        super(context);
        initView(context);
    }

    public ControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void changeAspectRatio() {
        // Cycles 0 (3:4) → 1 (1:1) → 2 (16:9) → 0. Any unexpected value falls back to 0.
        switch (mAspectRatio) {
            case 0:
                mAspectRatio = 1;
                ivChangeResolution.setImageResource(R.drawable.icon_short_video_1_1);
                break;
            case 1:
                mAspectRatio = 2;
                ivChangeResolution.setImageResource(R.drawable.icon_short_video_16_9);
                break;
            default:
                mAspectRatio = 0;
                ivChangeResolution.setImageResource(R.drawable.icon_short_video_3_4);
                break;
        }
    }

    private boolean startRecord = false;

    private void initView(final Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shortvideo_record_control, this);
        llTime = findViewById(R.id.ll_time);
        tvTime = findViewById(R.id.tv_time);
        tvTatoltime = findViewById(R.id.tv_totaltime);
        circleView = findViewById(R.id.circleView);

        rlConfirm = findViewById(R.id.rl_confirm);
        ivDelete = findViewById(R.id.iv_delete);
        ivBack = findViewById(R.id.iv_back);
        rlTitle = findViewById(R.id.rl_title);

        ivChangeResolution = findViewById(R.id.iv_change_resolution);
        ivChangeCamera = findViewById(R.id.iv_change_camera);

        rlConfirm.setVisibility(GONE);
        ivDelete.setVisibility(GONE);

        // The total label shows the maximum in seconds, the same figure perAngle divides by.
        tvTatoltime.setText(Constants.RECORD_MAX_TIME + "s");

        circleView.setOnClickListener(new CircleButtonView.OnClickListener() {
            @Override
            public void onClick(int status) {
                // Without a listener, every status is dropped, including the end-of-limit status.
                if (mListener != null) {
                    //状态分为：开始/继续，暂停，结束
                    if (status == 1) {
                        StatisticsUtils.onEvent(context, "UH_00696");
                        startRecord = true;
                        rlTitle.setVisibility(GONE);
                        rlConfirm.setVisibility(GONE);
                        ivDelete.setVisibility(GONE);
                        ivChangeResolution.setVisibility(GONE);

                        ShowHideTabLayoutEvent event = new ShowHideTabLayoutEvent();
                        event.isShow = false;
                        EventBus.getDefault().post(event);
                    } else if (status == 2) {//暂停录制
                        rlTitle.setVisibility(VISIBLE);
                        if (duration<Constants.RECORD_MIN_TIME_MILI){
                            rlConfirm.setVisibility(GONE);
                        }else {
                            rlConfirm.setVisibility(VISIBLE);
                        }
                        ivDelete.setVisibility(VISIBLE);
                    } else {
                        // Status 3 goes through recordEnd and returns early, so recordStatus only
                        // ever receives 1 or 2.
                        recordEnd();
                        return;
                    }
                    mListener.recordStatus(status);
                }
            }

            @Override
            public void onClickCamera() {
                if (mListener != null) {
                    mListener.onTakePhotoClick();
                }
            }
        });

        // Spreads 360 degrees over the maximum seconds; with a 15 s maximum, each second adds 24
        // degrees.
        perAngle = 360.0f / Constants.RECORD_MAX_TIME;

        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The newest pause mark goes first, then the owner drops its matching segment.
                    circleView.onDeleteLine();
                    mListener.onDeleteClick();
                }
            }
        });

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once recording has started, leaving needs a confirmation dialog; before that,
                // back is passed straight on.
                if (startRecord){
                    new MaterialDialog.Builder(context)
                            .content(R.string.str_shortvideo_tips)
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (mListener != null) {
                                        mListener.onBackClick();
                                    }
                                }
                            })
                            .show();
                }else if (mListener != null) {
                    mListener.onBackClick();
                }
            }
        });

        ivChangeCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the camera is not switched twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (mListener != null) {
                    mListener.onCameraSwitch();
                }
            }
        });

        ivChangeResolution.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged even for a tap that the fast-click check then ignores; the
                // new ratio index goes to the listener.
                StatisticsUtils.onEvent(context, "UH_00692");
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                changeAspectRatio();
                if (mListener != null) {
                    mListener.onChangeAspectRatioClick(mAspectRatio);
                }
            }
        });

        rlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (mListener != null) {
                    mListener.onNextClick();
                }
            }
        });
    }

    public void deletePart(final boolean isDeleteAll) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Confirm visibility is judged from the duration last passed to setDuration.
                if (duration<Constants.RECORD_MIN_TIME_MILI) {
                    rlConfirm.setVisibility(GONE);
                }else{
                    rlConfirm.setVisibility(VISIBLE);
                }
                // Deleting everything returns to the pre-recording state: back no longer asks,
                // confirm and delete hide, and the aspect button and tab bar return.
                if (isDeleteAll) {
                    startRecord = false;
                    rlConfirm.setVisibility(GONE);
                    ivDelete.setVisibility(GONE);
                    ivChangeResolution.setVisibility(VISIBLE);

                    ShowHideTabLayoutEvent event = new ShowHideTabLayoutEvent();
                    event.isShow = true;
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    public void recordEnd() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows every post-recording control, including confirm whatever the duration,
                // then returns the button to idle.
                ToastUtils.showShort(R.string.str_video_record_complete);
                rlTitle.setVisibility(VISIBLE);
                rlConfirm.setVisibility(VISIBLE);
                ivDelete.setVisibility(VISIBLE);
                ivChangeResolution.setVisibility(VISIBLE);

                circleView.end();
            }
        });
    }

    public void refreshType(int type) {
        this.type = type;
        // Unlike setType, this leaves the time row and buttons untouched and tolerates a missing
        // button.
        if (circleView != null) {
            circleView.setType(type);
        }
    }

    public void setControlViewListener(ControlViewListener listener) {
        mListener = listener;
    }

    public void setDuration(final long duration) {
        this.duration = duration;

        // For example, 7500 ms at 24 degrees per second gives a 180-degree sweep, half the ring.
        float progress = perAngle * (duration / 1000f);

        circleView.setCurrentProgress(progress);
        circleView.setCurrentDuration((int) duration);
        // The fields are set on the calling thread, but the redraw moves to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                circleView.invalidate();
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                float time = duration / 1000f;
                // The label is capped at the maximum, and ##0.0 keeps one decimal, so 7500 ms
                // reads 7.5s.
                if (time >= Constants.RECORD_MAX_TIME) {
                    time = Constants.RECORD_MAX_TIME;
                }
                NumberFormat format = new DecimalFormat("##0.0");
                tvTime.setText(format.format(time) + "s");
            }
        });

    }

    public void setType(int type) {
        this.type = type;
        circleView.setType(type);
        // Only mode 1 shows the time row; any mode change also hides confirm and delete.
        if (type == 1) {
            llTime.setVisibility(VISIBLE);
        } else {
            llTime.setVisibility(GONE);
        }
        rlConfirm.setVisibility(GONE);
        ivDelete.setVisibility(GONE);
    }
}
