/*
 * Wraps VideoView to play a single Uri without looping and to swallow playback errors. It also
 * makes the view take the full size it is offered instead of keeping the video's aspect ratio.
 */
package com.braredex.norbeza.gudie;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    /**
     * Rejects a null uri up front, then sets the source and starts playback before registering the
     * listeners.
     */
    public void playVideo(final Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("Uri can not be null");
        }
        this.setVideoURI(uri);
        this.start();
        this.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(false);
            }
        });
        // Returning true marks the error as handled, so VideoView skips its own error dialog and
        // the error goes nowhere else.
        this.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the raw sizes from the parent's specs, so a 1080 by 1920 offer yields 1080 by 1920
        // whatever the video's shape. An UNSPECIFIED spec may carry size 0.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);


        setMeasuredDimension(width, height);

    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
