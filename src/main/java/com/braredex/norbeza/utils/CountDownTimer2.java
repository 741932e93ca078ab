/*
 * Counts down a fixed span on a Handler, calling onTick about once per interval with the time left
 * and onFinish once the deadline on the elapsedRealtime clock has passed. start() fixes the
 * deadline and posts the first message at once. Each handled message recomputes the time left,
 * calls back, and then reschedules itself after subtracting the time onTick took. cancel() sets a
 * flag and drops pending messages. Both cancel() and the handler body lock on the timer instance,
 * so a tick already running finishes before a cancel from another thread takes effect.
 */
package com.braredex.norbeza.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * 基于Handler的倒计时，每回合扣除onTick耗时以保持准确
 */

public abstract class CountDownTimer2 {

    /**
     * The "what" code of the only message type; cancel() removes every queued message with this
     * code.
     */
    private static final int MSG_TICK = 1;//倒计时的每过一个Interval的标识
    private final long millisInFuture;//总共倒数时间
    private final long countDownInterval;//每隔多长时间执行一次
    /**
     * Absolute deadline in elapsedRealtime milliseconds, set by start(). Time left is derived from
     * it on every tick rather than decremented, so late messages do not add up to drift.
     */
    private long stopTimeMillis;//结束时的时间点
    private boolean cancelled = false;

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * For a non-positive span, onFinish runs synchronously on the caller's thread and no message
     * is posted.
     */
    public final synchronized CountDownTimer2 start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        Message myMsg = handler.obtainMessage(MSG_TICK);
        // Sent without delay, so the first onTick comes almost immediately with nearly the full
        // span.
        handler.sendMessage(myMsg);
        return this;
    }

    /**
     * 1.调用start()开始计时，总时长millisInFuture小于等于0时直接调用onFinish()结束倒计时。
     * 2.stopTimeMillis = 手机开机到此刻所用的毫秒数 + 总的倒计时时间。
     * 3.每收到一次MSG_TICK，计算剩余时间 millisLeft = stopTimeMillis - SystemClock.elapsedRealtime()，
     * 小于等于0时结束倒计时，否则回调onTick(millisLeft)。
     * 4.扣除onTick的耗时算出下一回合的延时，再发送MSG_TICK，使倒计时继续，回到第三步。
     */

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // The no-argument Handler constructor binds to the Looper of the thread that builds the
        // timer, so onTick and onFinish run on that thread.
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();
                Log.d("MyCountDownTimer", "millisLeft = " + millisLeft);
                // onFinish is followed by no new message, which ends the chain.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    /**
                     * 返回自引导启动以来的毫秒数，包括深度睡眠。这个时钟应该作为一般间隔使用
                     */
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();//延时

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;//倒计时剩余时间延时

                    // Example: with an interval of 1000, an onTick taking 300 gives a delay of
                    // 700. An onTick taking 2300 gives -1300, then -300, then 700, so missed ticks
                    // are skipped. The delay never shrinks to the time left: with 400 left, the
                    // next message comes about 1000 later and fires onFinish then.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
