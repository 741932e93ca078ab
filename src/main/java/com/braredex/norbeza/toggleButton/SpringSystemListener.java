/*
 * Hooks a BaseSpringSystem calls just before and after integrating.
 */
package com.braredex.norbeza.toggleButton;

public interface SpringSystemListener {
    void onBeforeIntegrate(final BaseSpringSystem springSystem);

    void onAfterIntegrate(final BaseSpringSystem springSystem);
}
