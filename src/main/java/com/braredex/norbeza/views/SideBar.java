/*
 * Vertical index strip that draws the entries of letters in equal-height rows and highlights the
 * touched row. Each touch maps the finger's y to a row index. When the index changes, the listener
 * gets the entry, the optional TextView shows it, and choose records it for onDraw. Lifting or
 * cancelling the touch clears choose, the background tint and the TextView.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引。The letters A-Z (after "#" and "热门"); the touched letter is reported to the listener
 * and shown large in the TextView given with setTextView while the finger is down.
 */
public class SideBar extends View {

    /**
     * Public, mutable and shared by every instance. Both the row count and the touch mapping
     * follow its length, so changing it changes every bar.
     */
    public static String[] letters = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted row, or -1 when none is highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view that shows the touched letter while the finger is down. */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float singleHeight = (float) height / letters.length;
        float density = getResources().getDisplayMetrics().density;
        // Text takes 70% of a row's height but is capped at 11dp, so tall bars do not get
        // oversized letters.
        paint.setTextSize(Math.min(singleHeight * 0.7f, 11 * density));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            // Centres the text vertically in row i. Ascent is negative, so subtracting half of
            // descent plus ascent moves the baseline down by half the glyph height.
            float yPos = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Row under the finger. With height 560 and 28 entries, y 100 gives (100/560)*28 = 5, the
        // entry "E". Dragging above or below the view gives an out-of-range index, which the check
        // below ignores.
        final int c = (int) (event.getY() / getHeight() * letters.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            // Always returns true so the bar keeps receiving the rest of the gesture.
            return true;
        }
        setBackgroundColor(Color.parseColor("#20000000"));
        // Reporting only when the row changes avoids repeated callbacks while the finger stays on
        // one row.
        if (c != choose && c >= 0 && c < letters.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
