/*
 * Each row adds a TextView to the base holder's content layout and remembers where its audio is,
 * taking the local file while it still exists and the file URL otherwise. Playback state is
 * static: one MediaPlayer and the holder that started it are shared by every row, so starting one
 * stops any other. bindData dims a bar only when its holder is the one playing. stopPlaying
 * releases the player and undims the playing bar; it runs on a second tap, when playback completes
 * and when a start fails.
 */
package com.jalnenor.holder;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.jalnenor.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * 语音消息: a bar showing the length of a voice message, wider for longer ones; a tap plays it and a
 * second tap stops it. Only one voice message plays at a time.
 */
public class ChatItemAudioHolder extends ChatItemHolder {

    /**
     * Shared by all rows; null when nothing plays.
     */
    private static MediaPlayer player;
    /**
     * The holder that started playback, or null; its bar shows at 0.6 alpha while playing.
     */
    private static ChatItemAudioHolder playingHolder;

    protected TextView contentView;
    private String audioPath;

    public ChatItemAudioHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        contentView = new TextView(getContext());
        contentView.setGravity(Gravity.CENTER_VERTICAL | (isLeft ? Gravity.LEFT : Gravity.RIGHT));
        contentView.setMinWidth(Utils.dpToPxInt(getContext(), 60));
        int padding = Utils.dpToPxInt(getContext(), 8);
        contentView.setPadding(padding, padding, padding, padding);
        conventLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        AVIMMessage message = (AVIMMessage) o;
        if (!(message instanceof AVIMAudioMessage)) {
            return;
        }
        AVIMAudioMessage audioMessage = (AVIMAudioMessage) message;
        String localPath = audioMessage.getLocalFilePath();
        audioPath = !TextUtils.isEmpty(localPath) && new File(localPath).exists() ? localPath : audioMessage.getFileUrl();
        // Rounded to whole seconds and never below 1, so 0.3 s shows as 1" and 12.6 s as 13".
        int seconds = (int) Math.max(1, Math.round(audioMessage.getDuration()));
        contentView.setText(seconds + "\"");
        // 60dp for a short message, growing up to 180dp for a minute or more.
        int width = Utils.dpToPxInt(getContext(), 60 + Math.min(seconds, 60) * 2);
        // For 13 seconds the width is 60 + 13 * 2 = 86dp.
        contentView.setWidth(width);
        contentView.setAlpha(playingHolder == this ? 0.6f : 1f);
    }

    private void togglePlay() {
        // Tapping the bar that is playing only stops it.
        if (playingHolder == this) {
            stopPlaying();
            return;
        }
        // Any other row's playback is stopped and released before a new player is made.
        stopPlaying();
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioPath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts only if this player is still the current one; a tap on another bar
                    // while this one was preparing has already released and replaced it.
                    if (mp == player) {
                        mp.start();
                    }
                }
            });
            player.prepareAsync();
            // Marked as playing right after prepareAsync, before any sound, so a second tap during
            // preparation already stops it.
            playingHolder = this;
            contentView.setAlpha(0.6f);
        } catch (IOException | IllegalStateException e) {
            // A bad source or state leaves nothing playing and the bar undimmed.
            stopPlaying();
        }
    }

    private static void stopPlaying() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            // Released whether or not stop worked, and the field cleared so the next tap builds a
            // fresh player.
            player.release();
            player = null;
        }
        if (playingHolder != null) {
            playingHolder.contentView.setAlpha(1f);
            playingHolder = null;
        }
    }
}
