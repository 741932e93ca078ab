package com.braredex.norbeza.toggleButton;

/**
 * A looper that advances the spring system by a given interval on every call to {@link #step(long)}.
 */
public class SteppingLooper extends SpringLooper {
    private boolean mStarted;
    private long mLastTime;

    @Override
    public void start() {
        mStarted = true;
        // Restarting resets the simulated clock to zero.
        mLastTime = 0;
    }

    /**
     * Advances simulated time by frameTime, not wall-clock time. Returns true once the springs are
     * idle.
     */
    public boolean step(long frameTime) {
        if (mSpringSystem == null || !mStarted) {
            return false;
        }
        long newTime = mLastTime + frameTime;
        mSpringSystem.loop(newTime);
        mLastTime = newTime;
        return mSpringSystem.getIsIdle();
    }

    @Override
    public void stop() {
        mStarted = false;
    }

}
