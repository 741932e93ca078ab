/*
 * A one-time guide for an activity, shown in a Dialog: a circle placed over a target view, an
 * arrow pointing at it and a text message. Builder.newInstance reads a stored flag under the given
 * tag (default true) to decide whether the guide is still due. Each Builder setter, and show, does
 * nothing while that flag is false. For LEFT gravity, setCircleTargetView must run before
 * setGravity, because that branch reads the circle width it sets. show saves the tag as seen and
 * opens the dialog; tapping the circle dismisses it and notifies the optional listener.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.ScreenUtils;

public class GuideView extends RelativeLayout {
    /**
     * One bit per hex digit so the flags can be ORed, e.g. TOP | RIGHT is 0x101; setGravity tests
     * each one with a mask.
     */
    public static final int RIGHT = 0x01;
    public static final int LEFT = 0x10;
    public static final int TOP = 0x100;
    public static final int BOTTOM = 0x1000;

    private TextView content;
    private ImageView circle;
    private ImageView arrow;
    int gravity;
    /**
     * Preference key for the shown flag; when it is empty, show stores nothing and isFirst stays
     * true.
     */
    String tag;
    /**
     * True while the guide is still due; show and the Builder setters act only when it is set.
     */
    boolean isFirst;
    FrameLayout rootLayout;
    View circleTargetView;
    Activity context;
    /**
     * Created on the first show and reused after that.
     */
    Dialog dialog;
    OnClickListener mOnGuideViewDismissListener;

    /**
     * This overloads View.setTag(Object) rather than overriding it, so the value goes into the tag
     * field, not into the view tag that getTag returns.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public GuideView(Activity context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * rootLayout is the activity's content frame. It is not used for display, because show displays
     * this view in a Dialog.
     */
    void init() {
        rootLayout = (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        inflate(getContext(), R.layout.guild_view, this);
        content = (TextView) findViewById(R.id.content);
        circle = (ImageView) findViewById(R.id.circle);
        arrow = (ImageView) findViewById(R.id.arrow);

        circle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (mOnGuideViewDismissListener != null) {
                    mOnGuideViewDismissListener.onClick(GuideView.this);
                }
            }
        });
    }

    /**
     * Consumes every touch that reaches the layer, so input does not pass through; the circle
     * still gets its clicks because children handle events first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void setTextContent(String textContent) {
        content.setText(textContent);
    }


    /**
     * Sizes and places the circle over the target. x holds the vertical offset and y the
     * horizontal one, with the status bar height subtracted outside fragments. Example: global
     * rect left 40, top 300, right 140, bottom 360, status bar 50 and padding 60 px give x 250, y
     * 40, a circle 160 by 120, and margins 10 left and 220 top.
     */
    public void setCircleTargetView(View target, boolean isFragment) {
        this.circleTargetView = target;
        Rect rect = new Rect();
        int statusBarHeight = 0;
        if (!isFragment) {
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
        }
        target.getGlobalVisibleRect(rect);
        int x = rect.top - statusBarHeight;
        int y = rect.left;
        int[] screenSize = DeviceUtil.getScreensize(context);
        // bring the horizontal position back onto the first screen width
        while (screenSize[0] > 0 && y > screenSize[0]) {
            // E.g. a left of 1500 on a 1080-wide screen becomes 420; the positive-width test stops
            // the loop from running forever when the width is 0.
            y -= screenSize[0];
        }
        int height = rect.bottom - rect.top;
        int width = rect.right - rect.left;
        LayoutParams lp = (LayoutParams) circle.getLayoutParams();
        // The circle grows by the full padding and shifts back by half of it on each side, so it
        // stays centred on the target.
        int padding = ScreenUtils.dpToPxInt(context, 20);
        lp.width = width + padding;
        lp.height = height + padding;
        lp.setMargins(y - padding / 2, x - padding / 2, 0, 0);
    }

    public void setOnGuideViewDismissListener(OnClickListener onGuideViewDismissListener) {
        this.mOnGuideViewDismissListener = onGuideViewDismissListener;
    }

    /**
     * Repurposes the RelativeLayout setter to place the arrow and text. RIGHT mirrors the arrow
     * bitmap horizontally and TOP vertically; LEFT and BOTTOM leave it unmirrored. E.g. TOP |
     * RIGHT flips both ways and puts the arrow right of the circle, aligned to its bottom, with a
     * 20 px left margin and a 24 dp bottom margin. The text then sits above the arrow, aligned
     * with the circle's left edge.
     */
    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
        Bitmap bm = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.icon_newfunction_arrow_topright)).getBitmap();
        Matrix matrix = new Matrix();
        LayoutParams arrowParams = (LayoutParams) arrow.getLayoutParams();
        LayoutParams contentParams = (LayoutParams) content.getLayoutParams();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        if ((gravity & RIGHT) == RIGHT) {
            matrix.postScale(-1, 1);
            left = 20;
            arrowParams.addRule(RelativeLayout.RIGHT_OF, circle.getId());
            contentParams.addRule(RelativeLayout.ALIGN_LEFT, circle.getId());
        }

        if ((gravity & TOP) == TOP) {
            matrix.postScale(1, -1);
            bottom = ScreenUtils.dpToPxInt(context, 24);
            arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, circle.getId());
            contentParams.addRule(RelativeLayout.ABOVE, arrow.getId());
        }

        if ((gravity & LEFT) == LEFT) {
            // Uses the circle width set by setCircleTargetView, so the right margin clears the
            // circle only if that call came first.
            right = circle.getLayoutParams().width + 20;
            arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, circle.getId());
            contentParams.addRule(RelativeLayout.ALIGN_RIGHT, circle.getId());
        }

        if ((gravity & BOTTOM) == BOTTOM) {
            top = ScreenUtils.dpToPxInt(context, 24);
            contentParams.addRule(RelativeLayout.BELOW, arrow.getId());
            arrowParams.addRule(RelativeLayout.ALIGN_TOP, circle.getId());
        }
        arrowParams.setMargins(left, top, right, bottom);
        // Builds the transformed copy; when neither RIGHT nor TOP is set the matrix is identity
        // and the pixels are unchanged.
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        arrow.setImageBitmap(bm);

    }

    /**
     * Acts only while isFirst is true. With a non-empty tag, false is stored and isFirst cleared
     * before the dialog opens, so the guide counts as seen even if it is never tapped, and later
     * show calls on this instance do nothing. The else branch is reached only when the tag is
     * empty, which keeps isFirst true and lets the dialog reopen with this view.
     */
    public void show() {
        if (isFirst) {
            if (!TextUtils.isEmpty(tag)) {
                SharedPreferencesUtils.setParam(getContext(), tag, false, true);
                setFirst(false);
            }
            if (dialog == null) {
                dialog = new Dialog(context, R.style.guide) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        setContentView(GuideView.this);
                    }
                };
            } else {
                dialog.setContentView(this);
            }
            dialog.show();
        }
    }

    /**
     * The guide counts as shown while its dialog is showing.
     */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing if show never created the dialog.
     */
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Holds the guide under construction and the builder itself in static fields. Each newInstance
     * replaces the previous guiderView, and every setter acts on whichever guide newInstance
     * created last.
     */
    public static class Builder {
        static GuideView guiderView;
        static Builder instance = new Builder();

        private void Builder() {

        }

        /**
         * The stored value under tag defaults to true and is cast to boolean. Once show has stored
         * false, later builds for the same tag return a guide whose setters and show do nothing.
         */
        public static Builder newInstance(Activity mContext, String tag) {
            guiderView = new GuideView(mContext);
            guiderView.setTag(tag);
            guiderView.setFirst((boolean) SharedPreferencesUtils.getParam(mContext, tag, true));
            return instance;
        }

        /**
         * Each setter returns the shared instance for chaining and skips its work when the guide
         * is no longer due.
         */
        public Builder setTextContents(String text) {
            if (guiderView.isFirst)
                guiderView.setTextContent(text);
            return instance;
        }

        public Builder setCircleTargetView(View target, boolean isFragment) {
            if (guiderView.isFirst)
                guiderView.setCircleTargetView(target, isFragment);
            return instance;
        }

        public Builder setOnGuideViewDismissListener(OnClickListener OnGuideViewDismissListener) {
            if (guiderView.isFirst)
                guiderView.setOnGuideViewDismissListener(OnGuideViewDismissListener);
            return instance;
        }

        public Builder setGravity(int gravity) {
            if (guiderView.isFirst)
                guiderView.setGravity(gravity);
            return instance;
        }

        /**
         * Returns the guide even when it is not due; show on such a guide does nothing.
         */
        public GuideView build() {
            return guiderView;
        }
    }
}
