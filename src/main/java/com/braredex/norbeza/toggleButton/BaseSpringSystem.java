package com.braredex.norbeza.toggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owns springs and steps the active ones each time its looper calls loop; stops the looper when
 * all springs are at rest.
 */
public class BaseSpringSystem {

    private final SpringLooper mLooper;
    private final List<Spring> mSprings = new ArrayList<>();
    private final CopyOnWriteArraySet<Spring> mActiveSprings = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<SpringSystemListener> mListeners = new CopyOnWriteArraySet<>();
    private long mLastTime = -1;
    private boolean mIdle = true;

    public BaseSpringSystem(SpringLooper looper) {
        if (looper == null) {
            throw new IllegalArgumentException("springLooper is required");
        }
        mLooper = looper;
        mLooper.setSpringSystem(this);
    }

    public Spring createSpring() {
        Spring spring = new Spring(this);
        mSprings.add(spring);
        return spring;
    }

    public List<Spring> getAllSprings() {
        return new ArrayList<>(mSprings);
    }

    public boolean getIsIdle() {
        return mIdle;
    }

    public void addListener(SpringSystemListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(SpringSystemListener listener) {
        mListeners.remove(listener);
    }

    void activateSpring(Spring spring) {
        mActiveSprings.add(spring);
        if (mIdle) {
            mIdle = false;
            mLastTime = -1;
            mLooper.start();
        }
    }

    /**
     * One frame: time is the looper's running time in milliseconds.
     */
    public void loop(long time) {
        double seconds = mLastTime < 0 ? 0.016 : (time - mLastTime) / 1000.0;
        mLastTime = time;
        for (SpringSystemListener listener : mListeners) {
            listener.onBeforeIntegrate(this);
        }
        for (Spring spring : mActiveSprings) {
            spring.advance(seconds);
            if (spring.isAtRest()) {
                mActiveSprings.remove(spring);
            }
        }
        if (mActiveSprings.isEmpty()) {
            mIdle = true;
        }
        for (SpringSystemListener listener : mListeners) {
            listener.onAfterIntegrate(this);
        }
        if (mIdle) {
            mLooper.stop();
        }
    }
}
