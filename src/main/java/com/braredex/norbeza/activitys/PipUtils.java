/*
 * Returns a new, unconfigured picture-in-picture parameters builder on every call.
 */
package com.braredex.norbeza.activitys;

import android.app.PictureInPictureParams;

public final class PipUtils {
    public static PictureInPictureParams.Builder createPipBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
