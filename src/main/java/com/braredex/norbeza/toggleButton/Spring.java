package com.braredex.norbeza.toggleButton;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A damped spring moving a value towards its end value. tension pulls the value to the end,
 * friction slows it; each step of the system advances it and tells the listeners.
 */
public class Spring {

    private static final double REST_DISPLACEMENT = 0.005;
    private static final double REST_SPEED = 0.005;
    /** Longest step integrated at once, so a late frame does not make the spring jump. */
    private static final double MAX_STEP_SECONDS = 0.064;

    private final BaseSpringSystem mSpringSystem;
    private final CopyOnWriteArraySet<SpringListener> mListeners = new CopyOnWriteArraySet<>();
    private double mTension = 40;
    private double mFriction = 7;
    private double mCurrentValue;
    private double mEndValue;
    private double mVelocity;
    private boolean mWasAtRest = true;

    Spring(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    public Spring setSpringConfig(double tension, double friction) {
        mTension = tension;
        mFriction = friction;
        return this;
    }

    public double getCurrentValue() {
        return mCurrentValue;
    }

    /**
     * Puts the spring at value at once, at rest.
     */
    public Spring setCurrentValue(double value) {
        mCurrentValue = value;
        mEndValue = value;
        mVelocity = 0;
        for (SpringListener listener : mListeners) {
            listener.onSpringUpdate(this);
        }
        return this;
    }

    public double getEndValue() {
        return mEndValue;
    }

    /**
     * Sets where the spring goes and starts it moving there.
     */
    public Spring setEndValue(double endValue) {
        if (mEndValue == endValue && isAtRest()) {
            return this;
        }
        mEndValue = endValue;
        mSpringSystem.activateSpring(this);
        for (SpringListener listener : mListeners) {
            listener.onSpringEndStateChange(this);
        }
        return this;
    }

    public double getVelocity() {
        return mVelocity;
    }

    public Spring setVelocity(double velocity) {
        mVelocity = velocity;
        mSpringSystem.activateSpring(this);
        return this;
    }

    public boolean isAtRest() {
        return Math.abs(mVelocity) <= REST_SPEED && Math.abs(mEndValue - mCurrentValue) <= REST_DISPLACEMENT;
    }

    public Spring addListener(SpringListener listener) {
        mListeners.add(listener);
        return this;
    }

    public Spring removeListener(SpringListener listener) {
        mListeners.remove(listener);
        return this;
    }

    public void removeAllListeners() {
        mListeners.clear();
    }

    /**
     * Moves the spring on by seconds; the system calls this on every frame while it is active.
     */
    void advance(double seconds) {
        if (isAtRest() && mWasAtRest) {
            return;
        }
        boolean activated = mWasAtRest;
        mWasAtRest = false;
        double remaining = Math.min(seconds, MAX_STEP_SECONDS);
        final double step = 0.001;
        while (remaining > 0) {
            double dt = Math.min(step, remaining);
            double acceleration = mTension * (mEndValue - mCurrentValue) - mFriction * mVelocity;
            mVelocity += acceleration * dt;
            mCurrentValue += mVelocity * dt;
            remaining -= dt;
        }
        boolean atRest = isAtRest();
        if (atRest) {
            mCurrentValue = mEndValue;
            mVelocity = 0;
            mWasAtRest = true;
        }
        for (SpringListener listener : mListeners) {
            if (activated) {
                listener.onSpringActivate(this);
            }
            listener.onSpringUpdate(this);
            if (atRest) {
                listener.onSpringAtRest(this);
            }
        }
    }
}
