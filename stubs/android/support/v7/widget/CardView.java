// Stand-in for Google's android.support.v7.widget.CardView: a FrameLayout drawn as a card, a rounded rectangle
// in the card background colour (white unless cardBackgroundColor says otherwise) with a small
// elevation shadow; its children are clipped to the rounded outline.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        float radius = 2 * density;
        float elevation = 2 * density;
        int color = Color.WHITE;
        if (attrs != null) {
            radius = dimension(context, attrs, "cardCornerRadius", radius);
            elevation = dimension(context, attrs, "cardElevation", elevation);
            int colorRes = attrs.getAttributeResourceValue(RES_AUTO, "cardBackgroundColor", 0);
            String colorValue = attrs.getAttributeValue(RES_AUTO, "cardBackgroundColor");
            if (colorRes != 0) {
                color = context.getResources().getColor(colorRes, context.getTheme());
            } else if (colorValue != null && colorValue.startsWith("#")) {
                color = Color.parseColor(colorValue);
            }
        }
        mBackground.setCornerRadius(radius);
        mBackground.setColor(color);
        setBackground(mBackground);
        setElevation(elevation);
        setClipToOutline(true);
    }

    /** Reads a res-auto dimension given as a resource or as a literal such as "8dp" or "4px". */
    private static float dimension(Context context, AttributeSet attrs, String name, float fallback) {
        int res = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(RES_AUTO, name);
        if (value == null) {
            return fallback;
        }
        float density = context.getResources().getDisplayMetrics().density;
        try {
            if (value.endsWith("dp") || value.endsWith("dip")) {
                return Float.parseFloat(value.replaceAll("[a-z]+$", "")) * density;
            }
            if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return fallback;
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mBackground.setColor(color);
        invalidate();
    }
}
