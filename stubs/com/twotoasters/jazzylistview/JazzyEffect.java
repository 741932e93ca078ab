// Stand-in for twotoasters' JazzyListView com.twotoasters.jazzylistview.JazzyEffect:
// an animation played on a row that scrolls into a JazzyListView.
package com.twotoasters.jazzylistview;

import android.view.View;

public interface JazzyEffect {
    /**
     * Animates a row coming into view.
     * @param direction 1 when the list scrolls down (row enters at the bottom), -1 when it scrolls up
     */
    void animateIn(View item, int direction);
}
