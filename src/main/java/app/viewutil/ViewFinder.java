/*
 * Non-instantiable helper that finds a view by id beneath a parent, returning null rather than
 * throwing when nothing matches.
 */
package app.viewutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {
    private ViewFinder() {
    }

    // Looks for the id inside each direct child of the given view group
    @Nullable
    public static <T extends View> T findChildView(View view, @IdRes int id) {
        // A view that is not a ViewGroup has no children to search, so the result is null even if
        // that view's own id matches.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // findViewById also matches the child itself. Children are tried in index order and
            // the first hit wins. The cast to T is unchecked, so a type mismatch surfaces in the
            // caller.
            T found = (T) viewGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
