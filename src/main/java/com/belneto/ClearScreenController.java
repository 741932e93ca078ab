/*
 * Moves registered views together with the offsets a clear-side view reports, and relays its clear
 * and restore events to one optional listener. Construction gets the side view, starts an empty
 * view list with side RIGHT, then hooks both callbacks. Each offset is set as absolute translation
 * on every managed view, so (120, 0) shifts each one 120 pixels right of its laid-out position.
 */
package com.belneto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belneto.view.ScreenSideView;

import java.util.LinkedList;

public class ClearScreenController {
    private ClearSideView clearView;
    private LinkedList<View> managedViews;
    private ClearEventListener clearListener;


    /**
     * Passes null, so the context must be an Activity; any other context fails the cast when the
     * side view is built.
     */
    @Deprecated
    public ClearScreenController(Context context) {
        this(context, null);
    }

    /**
     * The order matters: setClearSide in initViews needs clearView already set, and bindCallbacks
     * reads both fields.
     */
    public ClearScreenController(Context context, ClearSideView v) {
        attachClearView(context, v);
        initViews();
        bindCallbacks();
    }

    private void bindCallbacks() {
        clearView.setIPositionCallBack(new PositionCallback() {
            @Override
            public void onPositionChanged(int x, int y) {
                for (int i = 0; i < managedViews.size(); i++) {
                    managedViews.get(i).setTranslationX(x);
                    managedViews.get(i).setTranslationY(y);
                }
            }
        });

        clearView.setIClearEvent(new ClearEventListener() {
            @Override
            public void onClear() {
                // The null check lets the listener be set, replaced or left unset at any time
                // after construction.
                if (clearListener != null)
                    clearListener.onClear();
            }

            @Override
            public void onRestore() {
                if (clearListener != null)
                    clearListener.onRestore();
            }
        });
    }

    private void initViews() {
        managedViews = new LinkedList<>();
        setClearSide(ClearScreenTypes.ClearSide.RIGHT);
    }

    private void attachClearView(Context context, ClearSideView v) {
        if (v == null) {
            // With no side view given, a new ScreenSideView filling the window is added as the
            // last child of the window's decor view.
            ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ScreenSideView clearSideView = new ScreenSideView(context);
            clearView = clearSideView;
            rootView.addView(clearSideView, params);
        } else {
            clearView = v;
            View emptyView = new View(context);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyView.setClickable(false);
            v.addView(emptyView, -1);
        }
    }

    public void addViews(@NonNull View... views) {
        for (View view : views) {
            // Duplicates are skipped, so a view added twice is still translated only once per
            // offset.
            if (!managedViews.contains(view)) {
                managedViews.add(view);
            }
        }
    }

    public void removeViews(@NonNull View... views) {
        for (View view : views) {
            if (managedViews.contains(view)) {
                managedViews.remove(view);
            }
        }
    }

    public void clearViews() {
        managedViews.clear();
    }

    public void setClearSide(ClearScreenTypes.ClearSide side) {
        clearView.setClearSide(side);
    }

    public void setClearListener(ClearEventListener listener) {
        this.clearListener = listener;
    }
}
