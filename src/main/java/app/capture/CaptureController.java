/*
 * Declares a restricted-use controller contract. Listeners are registered with addListener,
 * removed with removeListener and called through onResult with two ints. An int state is read and
 * written through getState and setState using the STATE_ constants. Lists of y_2 values and
 * grouped c0_2 values can be read, setInfos supplies a y_2 list, and shutdown ends the
 * controller's use.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.camera.core.c0_2;
import androidx.camera.core.y_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CaptureController {

    // Values used by getState() and setState(int)
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;

    public interface ResultListener {
        void onResult(int first, int second);
    }

    /**
     * SOURCE retention drops this marker from compiled classes, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface LibraryRestricted {
    }

    void addListener(@NonNull ResultListener resultListener);

    /**
     * The result may be null, so callers must check it before use.
     */
    @Nullable
    String findMatchingId(@NonNull String str);

    @NonNull
    List<y_2> getInfos();

    void shutdown();

    @NonNull
    List<List<c0_2>> getGroups();

    int getState();

    void setState(int state);

    void setInfos(@NonNull List<y_2> list);

    void removeListener(@NonNull ResultListener resultListener);
}
