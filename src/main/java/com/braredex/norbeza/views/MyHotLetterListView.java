/*
 * Turns the vertical touch position into a label of an index bar. The height is split into equal
 * slots, one per label. onDraw centres each label in its slot. dispatchTouchEvent maps the touch y
 * to a slot and hands it to report, which notifies only when the slot changes. Lifting the finger
 * clears the highlight and the backdrop.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条。Draws the labels given with setLetters top to bottom; while the finger is on it
 * the touched label is highlighted and reported to the listener each time it changes.
 */
public class MyHotLetterListView extends View {

    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted label, or -1 when none is highlighted.
     */
    private int choose = -1;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true, onDraw paints a
     * translucent backdrop.
     */
    private boolean showBkg = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyHotLetterListView(Context context) {
        this(context, null);
    }

    public MyHotLetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHotLetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the labels of the bar. */
    public void setLetters(String[] letters) {
        // null is ignored and keeps the current labels; the highlight is cleared because old
        // indexes no longer apply.
        if (letters != null) {
            this.letters = letters;
            choose = -1;
            invalidate();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBkg) {
            canvas.drawColor(Color.parseColor("#20000000"));
        }
        if (letters.length == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / letters.length;
        float density = getResources().getDisplayMetrics().density;
        // Text fills 80% of a slot but is never larger than 12dp: height 540 with 27 labels gives
        // 20px slots, so 16px at density 2, where 12dp is 24px.
        paint.setTextSize(Math.min(singleHeight * 0.8f, 12 * density));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // to centre the glyphs in slot i.
            float yPos = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Slot under the finger: y 100 on a 540px bar with 27 labels gives 5, the label "E" of the
        // default set; report ignores results outside 0..length-1.
        final int c = letters.length == 0 ? -1 : (int) (event.getY() / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                report(c);
                break;
            case MotionEvent.ACTION_MOVE:
                report(c);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBkg = false;
                // Lifting the finger clears the highlight without calling the listener.
                choose = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Always consumes the touch, so the bar keeps receiving MOVE and UP for the whole gesture.
        return true;
    }

    private void report(int c) {
        // The listener hears each new label once per change, not on every move event.
        if (c != choose && c >= 0 && c < letters.length) {
            choose = c;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
            }
        }
        // Redraws even without a change, so the backdrop set on ACTION_DOWN appears.
        invalidate();
    }
}
