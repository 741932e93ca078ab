// Stand-in for Google's androidx.core.os.BuildCompat: SDK-level checks on Build.VERSION.
package androidx.core.os;

import android.os.Build;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BuildCompat {

    private BuildCompat() {
    }

    /** Marks callers of the checks for pre-release SDK levels. */
    @RequiresOptIn
    @Retention(RetentionPolicy.CLASS)
    public @interface PrereleaseSdkCheck {
    }

    /** True on Android 14 (API 34, "UpsideDownCake") and later. */
    @PrereleaseSdkCheck
    public static boolean isAtLeastU() {
        return Build.VERSION.SDK_INT >= 34;
    }
}
