// Stand-in for iammert's MaterialIntroView co.mobiwise.materialintro.view.MaterialIntroView: a one-time
// guide over an activity. It dims the screen except for a spotlight circle on the target view and
// shows the info text beside it; a tap closes it (a tap in the spotlight also clicks the target when
// performClick is set). Once shown for a usage id it is not shown again (kept in preferences).
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView extends FrameLayout {

    private static final String PREFS = "material_intro_preferences";
    private static final int MASK_COLOR = 0x70000000;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView infoView;
    private View target;
    private Focus focusType = Focus.ALL;
    private FocusGravity focusGravity = FocusGravity.CENTER;
    private boolean performClick;
    private boolean fadeAnimation = true;
    private float circleX;
    private float circleY;
    private float circleRadius;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        infoView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        infoView.setPadding(pad, pad, pad, pad);
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void placeSpotlight() {
        int[] targetPos = new int[2];
        int[] selfPos = new int[2];
        target.getLocationInWindow(targetPos);
        getLocationInWindow(selfPos);
        float left = targetPos[0] - selfPos[0];
        float top = targetPos[1] - selfPos[1];
        float w = target.getWidth();
        float h = target.getHeight();
        circleX = focusGravity == FocusGravity.LEFT ? left + w / 4f
                : focusGravity == FocusGravity.RIGHT ? left + 3 * w / 4f : left + w / 2f;
        circleY = top + h / 2f;
        float full = (float) Math.hypot(w, h) / 2f;
        circleRadius = focusType == Focus.ALL ? full : focusType == Focus.MINIMUM ? Math.min(w, h) / 2f : full * 0.75f;
        LayoutParams params = (LayoutParams) infoView.getLayoutParams();
        boolean below = circleY < getHeight() / 2f;
        params.gravity = Gravity.TOP;
        params.topMargin = (int) (below ? circleY + circleRadius : Math.max(0, circleY - circleRadius - infoView.getHeight()));
        infoView.setLayoutParams(params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target != null && changed) {
            placeSpotlight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(MASK_COLOR);
        canvas.drawCircle(circleX, circleY, circleRadius, clearPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean inSpot = Math.hypot(event.getX() - circleX, event.getY() - circleY) <= circleRadius;
            dismiss();
            if (performClick && inSpot && target != null) {
                target.performClick();
            }
        }
        return true;
    }

    private void dismiss() {
        if (fadeAnimation) {
            animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    removeSelf();
                }
            }).start();
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;
        private long delayMillis;
        private String usageId;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        /** The pulsing dot of the library; no dot is drawn here. */
        public Builder enableDotAnimation(boolean enable) {
            return this;
        }

        /** The info icon of the library; only the text is shown here. */
        public Builder enableIcon(boolean enable) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity gravity) {
            view.focusGravity = gravity;
            return this;
        }

        public Builder setFocusType(Focus focus) {
            view.focusType = focus;
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            view.fadeAnimation = enable;
            return this;
        }

        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoView.setText(text);
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (view.target == null || (usageId != null && prefs.getBoolean(usageId, false))) {
                return view;
            }
            if (usageId != null) {
                // The usage id is marked as shown here, before the guide appears.
                // MaterialIntroView marks it when the guide is dismissed, so there a guide that is
                // never dismissed shows again.
                prefs.edit().putBoolean(usageId, true).apply();
            }
            view.postDelayedShow(activity, delayMillis);
            return view;
        }
    }

    private void postDelayedShow(final Activity activity, long delayMillis) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || getParent() != null) {
                    return;
                }
                if (fadeAnimation) {
                    setAlpha(0f);
                }
                decor.addView(MaterialIntroView.this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (fadeAnimation) {
                    animate().alpha(1f).setDuration(300).start();
                }
            }
        }, delayMillis);
    }
}
