/*
 * Runs Android CountDownTimer countdowns and reports each tick to a CountDownListener as days,
 * hours, minutes, seconds and total seconds left. createTimer builds the timer that splits the
 * remaining time into these parts. startCountdownWindow counts down to the end of a window of
 * minutes after a start timestamp, and startCountdownUntil counts down to an absolute time in
 * milliseconds. Either one stores its timer in the shared field so that cancel() can stop it.
 */
package com.braredex.norbeza.utils;

import android.os.CountDownTimer;

public class CountDownHelper {
    private CountDownTimer timer;
    /**
     * Used both as the tick period given to CountDownTimer and as the divisor that turns
     * milliseconds into seconds, so changing it changes both.
     */
    private int interval = 1000;

    private CountDownTimer createTimer(long millisInFuture, long _interval, CountDownListener listener) {
        return new CountDownTimer(millisInFuture, _interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished是一个毫秒数
                //millisUntilFinished/1000秒数
                //millisUntilFinished/1000/60分
                //millisUntilFinished/1000%60秒
                int min = (int) (millisUntilFinished / _interval / 60);
                // With _interval 1000, 3,725,000 ms left gives 3725 s, so min = 62 and sec = 5;
                // the rollover below then makes h = 1 and min = 2.
                int sec = (int) (millisUntilFinished / _interval % 60);

                int h = 0;
                if (min >= 60) {
                    h = min / 60;
                    min = min % 60;
                }

                int day = 0;
                // Hours only roll into days after minutes have rolled into hours, so the order of
                // these two blocks matters.
                if (h >= 24) {
                    day = h / 24;
                    h = h % 24;
                }

                if (listener != null) {
                    // The last argument is the whole remaining time in interval units, which is
                    // seconds when interval is 1000.
                    listener.onTick2(day, h, min, sec, millisUntilFinished / _interval);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    /**
     * Nulling the field makes repeat calls no-ops.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public void startCountdownWindow(long targetSecond, int durationMinute, CountDownListener listener) {
        // 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms.
        long duration = durationMinute * 60 * interval;
        String second = String.valueOf(targetSecond);
        // A 13-digit value is taken as milliseconds already. Any other length is taken as seconds
        // and multiplied by 1000.
        long start = targetSecond * (second.length() == 13 ? 1 : interval);
        long end = start + duration;
        long now = System.currentTimeMillis();
        timer = createTimer(end - now, interval, listener);
        // If now is more than duration away from start in either direction, onFinish fires at once
        // and the created timer is never started, although it stays in the field. Otherwise the
        // timer runs for end - now, so if now is still before start the countdown lasts longer
        // than duration.
        if (Math.abs(now - start) > duration) {
            if (listener != null) {
                listener.onFinish();
            }
        } else {
            timer.start();
        }
    }

    public void startCountdownUntil(long until, CountDownListener listener) {
        long now = System.currentTimeMillis();
        timer = createTimer((until - now), interval, listener);
        // A target already in the past finishes at once. The timer built with a negative length is
        // stored but not started.
        if (until < now) {
            if (listener != null) {
                listener.onFinish();
            }
        } else {
            timer.start();
        }
    }

    public interface CountDownListener {
        void onRemaining(int days, int hours, int mins, int secs);
        void onFinish();

        /**
         * Carries the same breakdown that createTimer computes, plus the total remaining time in
         * interval units.
         */
        void onTick2(int day, int h, int min, int sec, long failTime2);
    }
}
