// Stand-in for Apache Weex's org.apache.weex.layout.ContentBoxMeasurement: measures a component's
// own content (the layout asks it, and keeps the measured width and height).
package org.apache.weex.layout;

public abstract class ContentBoxMeasurement {
    protected float mMeasureWidth;
    protected float mMeasureHeight;

    public final void measure(float width, float height, int widthMeasureMode, int heightMeasureMode) {
        measureInternal(width, height, widthMeasureMode, heightMeasureMode);
    }

    public abstract void measureInternal(float width, float height, int widthMeasureMode, int heightMeasureMode);

    public abstract void layoutBefore();

    public abstract void layoutAfter(float computedWidth, float computedHeight);

    public float getWidth() {
        return mMeasureWidth;
    }

    public float getHeight() {
        return mMeasureHeight;
    }
}
