// Stand-in for AndroidPicker's (relocated to com.picker) LineConfig: colour and alpha of the lines
// that frame the selected row of a picker wheel.
package com.picker;

import android.graphics.Color;

public class LineConfig {

    private int color = 0xFF83CDE6;
    private int alpha = 220;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The line colour with the configured alpha applied. */
    int getLineColor() {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
