/*
 * Implements the g0_2.a_2 callback by constructing an a0_2 from the given context, config,
 * selector and timeout; it keeps no state and may throw x2_2.
 */
package app.camera;

import android.content.Context;

import androidx.camera.camera2.internal.a0_2;
import androidx.camera.core.c0_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.y0_2;
import androidx.camera.core.x2_2;

public final class CameraXFactory implements g0_2.a_2 {
    @Override
    public final g0_2 a(Context context, y0_2 config, c0_2 selector, long timeout) throws x2_2 {
        return new a0_2(context, config, selector, timeout);
    }
}
