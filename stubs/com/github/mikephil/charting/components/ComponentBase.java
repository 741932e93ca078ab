// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.components.ComponentBase: what every chart part has:
// shown or not, text size and colour, offsets.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in dp (6 to 24). */
    public void setTextSize(float size) {
        // The size stays in dp here; the library converts the clamped size to pixels.
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
