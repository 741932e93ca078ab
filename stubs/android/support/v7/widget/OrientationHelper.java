// Stand-in for Google's android.support.v7.widget.OrientationHelper: here only its axis constants, as the code uses.
package android.support.v7.widget;

/**
 * Lacks the library's measurement methods.
 */
public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    protected OrientationHelper() {
    }
}
