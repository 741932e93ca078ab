// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.components.Legend: the legend of a chart: the form drawn for
// each data set, its place, direction and spacing.
package com.github.mikephil.charting.components;

/**
 * Every setting is only stored, since no chart here draws a legend; the library draws it from
 * these settings.
 */
public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float formToTextSpace = 5f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** Size of the legend form, in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    /** Space between legend entries, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /** Space between the form and its label, in dp. */
    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }
}
