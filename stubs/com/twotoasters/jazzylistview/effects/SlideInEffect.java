// Stand-in for twotoasters' JazzyListView com.twotoasters.jazzylistview.effects.SlideInEffect:
// a row entering the list slides in from the edge it enters at.
package com.twotoasters.jazzylistview.effects;

import android.view.View;

import com.twotoasters.jazzylistview.JazzyEffect;

public class SlideInEffect implements JazzyEffect {

    private static final long DURATION_MS = 600;

    @Override
    public void animateIn(View item, int direction) {
        item.animate().cancel();
        item.setTranslationY(direction * item.getHeight() / 2f);
        item.animate().translationY(0f).setDuration(DURATION_MS).start();
    }
}
