// Stand-in for JiaoZiVideoPlayer's cn.jzvd.Jzvd: a video player view. It draws no video here; it
// keeps the player state (set up, preparing, playing, paused), the screen mode (normal/fullscreen)
// and the one player currently playing, with a start button and a fullscreen button that drive them.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Jzvd extends FrameLayout implements View.OnClickListener {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSE = 5;

    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT = 1;

    /** When true, playing on a mobile network asks nothing first. */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;
    public static Jzvd CURRENT_JZVD;

    public int state = STATE_NORMAL;
    public int screen = SCREEN_NORMAL;
    public JZMediaInterface mediaInterface;
    public ImageView startButton;
    public ImageView fullscreenButton;
    protected Context jzvdContext;
    protected String url;
    protected String title;
    protected int progressPercent;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout inflated into the player; 0 when the player builds its controls in code only. */
    public int getLayoutId() {
        // Returns 0 here, so nothing is inflated and the controls come only from init's code; in
        // JiaoZiVideoPlayer this method is abstract and each player returns its layout.
        return 0;
    }

    public void init(Context context) {
        jzvdContext = context;
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setOnClickListener(this);
        bottomBar.addView(startButton);
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public void setUp(String url, String title) {
        setUp(url, title, SCREEN_NORMAL);
    }

    public void setUp(String url, String title, int screen) {
        if (this == CURRENT_JZVD) {
            releaseAllVideos();
        }
        this.url = url;
        this.title = title;
        if (screen == SCREEN_FULLSCREEN) {
            setScreenFullscreen();
        } else {
            setScreenNormal();
        }
        onStateNormal();
    }

    public void startVideo() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        mediaInterface = new JZMediaInterface(url);
        // The state goes from preparing to playing within this one call, with no wait for media to
        // load, unlike the library, which plays only once its engine reports it is prepared.
        onStatePreparing();
        mediaInterface.start();
        onStatePlaying();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (state == STATE_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else {
                startVideo();
            }
        } else if (v == fullscreenButton) {
            if (screen == SCREEN_FULLSCREEN) {
                setScreenNormal();
            } else {
                setScreenFullscreen();
            }
        }
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Playback progress as reported by the media engine. */
    public void onProgress(int progress, long position, long duration) {
        // Only the number is kept; no seek bar or time text shows it, unlike the library's player.
        progressPercent = progress;
    }

    public void setScreenNormal() {
        screen = SCREEN_NORMAL;
    }

    public void setScreenFullscreen() {
        // Only the field changes and the view is neither moved nor resized, unlike the library,
        // whose fullscreen puts the player into the window's content.
        screen = SCREEN_FULLSCREEN;
    }

    /** Stops this player and returns it to its set-up state. */
    public void reset() {
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
        progressPercent = 0;
        onStateNormal();
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    /** Stops the player that is playing, if any. */
    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            Jzvd playing = CURRENT_JZVD;
            if (playing.screen == SCREEN_FULLSCREEN) {
                playing.setScreenNormal();
            }
            playing.reset();
        }
    }

    /** Leaves fullscreen if the playing player is in it: true when the back press was used so. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN) {
            CURRENT_JZVD.setScreenNormal();
            return true;
        }
        return false;
    }
}
