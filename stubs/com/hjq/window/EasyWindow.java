// Stand-in for getActivity's EasyWindow com.hjq.window.EasyWindow: a small floating window over an
// activity. It inflates its layout, places it by gravity and offsets in the activity's window
// (through the WindowManager, not focusable so the activity keeps input), sets text sizes and click
// listeners on its views, and is removed when the activity is destroyed.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyWindow<X extends EasyWindow<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }

    private final Activity activity;
    private final FrameLayout decorView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private boolean showing;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    @SuppressWarnings("rawtypes")
    public EasyWindow(Activity activity) {
        this.activity = activity;
        decorView = new FrameLayout(activity);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == EasyWindow.this.activity) {
                    cancel();
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, decorView, true);
        update();
        return self();
    }

    /** Window animations of the window (a style or animation resource). */
    public X setAnimStyle(int id) {
        params.windowAnimations = id;
        update();
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        update();
        return self();
    }

    public X setYOffset(int px) {
        params.y = px;
        update();
        return self();
    }

    /** Text size, in sp, of the TextView with the given id. */
    public X setTextSize(int viewId, float size) {
        View view = decorView.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(size);
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> X setOnClickListener(int viewId, final OnClickListener<V> listener) {
        final View view = decorView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(EasyWindow.this, (V) v);
                }
            });
        }
        return self();
    }

    public X show() {
        if (showing || activity.isFinishing() || decorView.getChildCount() == 0) {
            return self();
        }
        if (decorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        activity.getWindowManager().addView(decorView, params);
        showing = true;
        return self();
    }

    public X cancel() {
        if (showing) {
            activity.getWindowManager().removeViewImmediate(decorView);
            showing = false;
        }
        return self();
    }

    private void update() {
        if (showing) {
            activity.getWindowManager().updateViewLayout(decorView, params);
        }
    }
}
