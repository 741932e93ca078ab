/*
 * Link-aware movement method shared as one lazily created instance. Before Android U it filters
 * down and up touches that land outside the text: they clear the selection and go to plain Touch
 * handling instead of link handling. Every other event, and every event on newer releases, reaches
 * LinkMovementMethod unchanged.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;

public class LinkSelectionMovement extends LinkMovementMethod {

    private static LinkSelectionMovement instance;

    private LinkSelectionMovement() {
    }

    @NonNull
    public static LinkSelectionMovement getInstance() {
        if (instance == null) {
            instance = new LinkSelectionMovement();
        }
        return instance;
    }

    @Override
    @OptIn(markerClass = androidx.core.os.BuildCompat.PrereleaseSdkCheck.class)
    public boolean onTouchEvent(@Nullable TextView widget, @Nullable Spannable buffer, @Nullable MotionEvent event) {
        if (!androidx.core.os.BuildCompat.isAtLeastU()) {

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing the padding and
                // adding the scroll offset; for example, a tap at x 120 with 16 px left padding
                // and 30 px scroll becomes 134.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                // A touch outside the laid-out text clears the selection instead of reaching a link
                Layout layout = widget.getLayout();
                if (y < 0 || y > layout.getHeight()) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }
                int line = layout.getLineForVertical(y);

                // A line spans only its own text, so a tap past the end of a short line, say x 250
                // on a line ending at 200, counts as empty space and fires no link.
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                    Selection.removeSelection(buffer);
                    return Touch.onTouchEvent(widget, buffer, event);
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
