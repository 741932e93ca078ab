package com.braredex.norbeza.toggleButton;

/**
 * Drives a spring system: once started it calls BaseSpringSystem.loop with the running time in
 * milliseconds, frame after frame, until stopped.
 */
public abstract class SpringLooper {

    protected BaseSpringSystem mSpringSystem;

    public void setSpringSystem(BaseSpringSystem springSystem) {
        mSpringSystem = springSystem;
    }

    public abstract void start();

    public abstract void stop();
}
