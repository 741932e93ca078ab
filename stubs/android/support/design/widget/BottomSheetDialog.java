// Stand-in for Google's android.support.design.widget.BottomSheetDialog: a dialog whose content
// sits in a sheet at the bottom of the screen (the view with id design_bottom_sheet), run by a
// BottomSheetBehavior: it rises collapsed, can be dragged open or down, and a hidden sheet or a
// touch outside it (when cancelable) cancels the dialog.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Extends the platform Dialog, unlike the library class, which extends AppCompatDialog.
 */
public class BottomSheetDialog extends android.app.Dialog {
    private FrameLayout mSheet;
    private BottomSheetBehavior<FrameLayout> mBehavior;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrap(null, null, layoutResId));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrap(view, null, 0));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrap(view, params, 0));
    }

    /** Builds the full-screen frame: a touch-outside area and the bottom sheet holding the content. */
    private View wrap(View view, ViewGroup.LayoutParams params, int layoutResId) {
        Context context = getContext();
        FrameLayout container = new FrameLayout(context);
        View outside = new View(context);
        outside.setOnClickListener(v -> {
            if (mCancelable && isShowing() && mCanceledOnTouchOutside) {
                cancel();
            }
        });
        container.addView(outside, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSheet = new FrameLayout(context);
        int sheetId = context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName());
        mSheet.setId(sheetId != 0 ? sheetId : View.generateViewId());
        mSheet.setBackgroundColor(Color.WHITE);
        mSheet.setClickable(true);
        container.addView(mSheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        if (layoutResId != 0) {
            view = LayoutInflater.from(context).inflate(layoutResId, mSheet, false);
        }
        if (params == null) {
            mSheet.addView(view);
        } else {
            mSheet.addView(view, params);
        }
        mBehavior = BottomSheetBehavior.from(mSheet);
        mBehavior.setHideable(mCancelable);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        return container;
    }

    /** Finds views in the dialog's window, where the library's delegate would look. */
    public Window getDelegate() {
        // Returns the Window, unlike the library, whose getDelegate comes from AppCompatDialog and
        // returns an AppCompatDelegate.
        return getWindow();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mCancelable = cancelable;
        if (mBehavior != null) {
            mBehavior.setHideable(cancelable);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mBehavior != null && mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
