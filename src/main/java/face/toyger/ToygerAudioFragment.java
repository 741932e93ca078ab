/*
 * Extends ToygerFragment with a sound toggle, a separate exit button and landscape adjustments.
 * initView prepares AudioPlayer, wires the toggle and the exit button, and narrows the scan frame.
 * The lifecycle hooks stop playback on pause, release the sound pool on destroy, and report the
 * current toggle state to dtCallBack on start.
 */
package face.toyger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.widget.iOSLoadingView;
import com.dtf.face.verify.R;

import faceverify.AudioPlayer;

import display.DisplayUtils;

/**
 * 具备声音交互能力
 */
public class ToygerAudioFragment extends ToygerFragment {
    public ImageView audioIcon;
    /**
     * Sound starts on. Only the toggle button flips it, and onStart reports it again.
     */
    public boolean audioStatus = true;

    public static String AUDIO_DIR = "dtf/audio/";
    public static String FACE_AUDIO_DIR = "dtf/face-audio/";
    public static String AUDIO_SUFFIX = ".mp3";
    public static String SIGNATURE_NAME = "sig";

    @Override
    public int getLayoutId() {
        return R.layout.dtf_activity_toyger_suitable;
    }

    @Override
    public void initView() {
        super.initView();
        // AudioPlayer is prepared here and its pool is released in onDestroy.
        AudioPlayer.init();

        // Set after super.initView, so this value replaces any value set there.
        scanFrameRatio = 0.74f;
        setupExitButton();

        // 语音开关按钮
        audioIcon = findView(R.id.iv_toyger_audio_icon);
        View button = findView(R.id.btn_toyger_audio);
        // The toggle flips audioStatus only when dtCallBack exists, but the icon is refreshed
        // either way. Turning sound off also stops playback at once.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dtCallBack != null) {
                    audioStatus = !audioStatus;
                    dtCallBack.onElderAudioSwitch(audioStatus);
                }
                if (audioIcon != null) {
                    audioIcon.setImageDrawable(
                        getResources().getDrawable(audioStatus ? R.mipmap.dtf_audio_on : R.mipmap
                            .dtf_audio_off));
                    if (!audioStatus) {
                        AudioPlayer.stop();
                    }
                }
            }
        });
        iOSLoadingView loadingView = findView(R.id.loading_view);
        if (loadingView != null) {
            LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            // Keeps the start and end margins, sets the top margin to 41 dp and the bottom margin
            // to 0.
            layoutParams.setMargins(layoutParams.getMarginStart(), DisplayUtils
                .dip2px(loadingView.getContext(), 41), layoutParams
                .getMarginEnd(), 0);
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "suitable");
    }

    public View getCommonTipsView() {
        return findView(R.id.face_common_tips);
    }

    public View getExitButton() {
        return findView(R.id.btn_exit);
    }

    /**
     * Exit presses go to closeCallBack.onClose; nothing happens while closeCallBack is null.
     */
    public void setupExitButton() {
        View exitButton = getExitButton();
        if (exitButton != null) {
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeCallBack != null) {
                        closeCallBack.onClose();
                    }
                }
            });
        }
    }

    @Override
    public void layoutLandscapeScanFrame(double scanFrameShortEdge, double scanFrameLongEdge) {
        // In landscape, the tips view is placed 30 dp from the top and the exit button is removed
        // from the layout with GONE.
        super.layoutLandscapeScanFrame(scanFrameShortEdge, scanFrameLongEdge);
        View tipsView = getTipsView();
        if (tipsView != null) {
            FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) tipsView.getLayoutParams();
            layoutParams.setMargins(layoutParams.getMarginStart(),
                DisplayUtils.dip2px(tipsView.getContext(), 30), layoutParams.getMarginEnd(), 0);
            tipsView.setLayoutParams(layoutParams);
        }

        View exitButton = getExitButton();
        if (exitButton != null) {
            exitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEyeLoading() {
        // The exit button is disabled while the eye loading shows, so the screen cannot be closed
        // from it during that time.
        super.showEyeLoading();

        View exitButton = getExitButton();
        if (exitButton != null) {
            exitButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the release when no sound pool exists.
        if (AudioPlayer.soundPool != null) {
            AudioPlayer.soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment pauses.
        AudioPlayer.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-sends the current toggle state each time the fragment starts, so the callback matches
        // the icon after returning.
        if (dtCallBack != null) {
            dtCallBack.onElderAudioSwitch(audioStatus);
        }
    }
}
