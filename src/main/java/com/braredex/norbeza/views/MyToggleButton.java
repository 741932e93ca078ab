/*
 * Draws a switch whose look follows one number, position, from 0 (off) to 1 (on). A change of
 * state sets the spring's end value when animated, or its current value when not. ViewLooper steps
 * the spring each frame, and the spring listener registered in the constructor clamps the value
 * into position and redraws. onDraw blends the track colour, shrinks the white inner track and
 * slides the knob according to position. Only toggle, toggleOn and toggleOff call the
 * OnToggleChanged listener.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.braredex.norbeza.toggleButton.BaseSpringSystem;
import com.braredex.norbeza.toggleButton.Spring;
import com.braredex.norbeza.toggleButton.SpringListener;
import com.braredex.norbeza.toggleButton.SpringLooper;

/**
 * 开关按钮。A switch: a rounded track with a round knob that springs to the right when on and to
 * the left when off. A tap flips it and reports the new state; toggleOn/toggleOff set it and
 * report too, setToggleOn/setToggleOff only set it.
 */
public class MyToggleButton extends View implements View.OnClickListener {

    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_BORDER_COLOR = Color.parseColor("#dadbda");
    private static final int OFF_COLOR = Color.WHITE;
    private static final int KNOB_COLOR = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Drives position; its end value is 1 when the switch is on and 0 when it is off.
     */
    private final Spring spring;
    private boolean toggleOn = false;
    private OnToggleChanged listener;
    /** 0 = knob at the left (off), 1 = knob at the right (on). */
    private float position = 0f;

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaseSpringSystem springSystem = new BaseSpringSystem(new ViewLooper(this));
        spring = springSystem.createSpring().setSpringConfig(180, 16);
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                // The spring's value may pass beyond 0 or 1 on the way; clamping keeps the knob
                // inside the track and the blend fraction in range.
                position = (float) Math.max(0, Math.min(1, s.getCurrentValue()));
                invalidate();
            }

            @Override
            public void onSpringAtRest(Spring s) {
            }

            @Override
            public void onSpringActivate(Spring s) {
            }

            @Override
            public void onSpringEndStateChange(Spring s) {
            }
        });
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    /** Flips the switch, animated, and reports the new state. */
    public void toggle() {
        toggleOn = !toggleOn;
        moveTo(true);
        // Reports after moveTo, so the listener reads the new state while the knob is still
        // moving.
        notifyListener();
    }

    /** Turns the switch on, animated, and reports it. */
    public void toggleOn() {
        // Reports even when the switch was already on.
        setToggleOn();
        notifyListener();
    }

    /** Turns the switch off, animated, and reports it. */
    public void toggleOff() {
        setToggleOff();
        notifyListener();
    }

    /** Turns the switch on, animated, without reporting it. */
    public void setToggleOn() {
        setToggleOn(true);
    }

    public void setToggleOn(boolean animate) {
        toggleOn = true;
        moveTo(animate);
    }

    /** Turns the switch off, animated, without reporting it. */
    public void setToggleOff() {
        setToggleOff(true);
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        moveTo(animate);
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    /**
     * With animate false, the spring's current value is set directly to 0 or 1 instead of its end
     * value.
     */
    private void moveTo(boolean animate) {
        double end = toggleOn ? 1 : 0;
        if (animate) {
            spring.setEndValue(end);
        } else {
            spring.setCurrentValue(end);
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50x30dp (100x60px at density 2); resolveSize uses the parent's size for
        // EXACTLY and caps the default at the parent's size for AT_MOST.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height, so the ends of the track and the knob are round.
        float radius = height / 2f;
        // Never less than 1px; a height of 60 gives 4px.
        float border = Math.max(1f, height / 15f);

        // Track: its fill fades from the off colour to the on colour as the knob moves.
        paint.setStyle(Paint.Style.FILL);
        // The track colour runs from the border grey at 0 to green at 1.
        paint.setColor(blend(OFF_BORDER_COLOR, ON_COLOR, position));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inner = 1f - position;
        // At position 1 nothing of the inner track is left, so its drawing is skipped.
        if (inner > 0f) {
            paint.setColor(OFF_COLOR);
            // The white inner track shrinks toward the centre as position grows: width 100, height
            // 60, border 4 and position 0.5 give insets 23 and 13, a rect from (27,17) to (73,43);
            // at position 0 it sits one border inside the track, leaving a grey ring.
            float insetX = (width / 2f - border) * (1f - inner);
            float insetY = (height / 2f - border) * (1f - inner);
            rect.set(border + insetX, border + insetY, width - border - insetX, height - border - insetY);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }

        // Knob.
        float knobRadius = radius - border;
        float left = radius;
        float right = width - radius;
        // The knob centre slides between points one radius from each end: width 100 and height 60
        // give 30 to 70, so 50 at position 0.5.
        float cx = left + (right - left) * position;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, radius, knobRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A thin grey outline keeps the white knob visible on the white off track.
        paint.setStrokeWidth(border / 2f);
        paint.setColor(OFF_BORDER_COLOR);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    /**
     * Linear per channel, with alpha dropped so the result is opaque; fraction 0 gives from and 1
     * gives to.
     */
    private static int blend(int from, int to, float fraction) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.rgb(r, g, b);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * Steps the spring system once per frame on the view's animation timing.
     */
    private static class ViewLooper extends SpringLooper implements Runnable {

        private final View view;
        /**
         * True between start() and stop(); guards against posting the frame callback twice.
         */
        private boolean started;
        /**
         * Reset on each start, so loop receives the milliseconds since this run of frames began.
         */
        private long startTime;

        ViewLooper(View view) {
            this.view = view;
        }

        @Override
        public void start() {
            // Already running: a second post would step the springs twice per frame.
            if (started) {
                return;
            }
            started = true;
            startTime = android.os.SystemClock.uptimeMillis();
            view.postOnAnimation(this);
        }

        @Override
        public void run() {
            // A frame that arrives after stop, or while mSpringSystem is null, is ignored.
            if (!started || mSpringSystem == null) {
                return;
            }
            mSpringSystem.loop(android.os.SystemClock.uptimeMillis() - startTime);
            // started is read again after the step, so a stop() made during loop ends the chain of
            // frames.
            if (started) {
                view.postOnAnimation(this);
            }
        }

        @Override
        public void stop() {
            started = false;
            // Removes a frame that is already posted, so no step runs after stopping.
            view.removeCallbacks(this);
        }
    }
}
