// Stand-in for venshine's GoodView com.wx.goodview.GoodView: the "+1"/like popup. show(anchor) puts
// the image in a popup just above the anchor view, floats it up while fading it out, then closes it.
package com.wx.goodview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {

    private static final long DURATION_MS = 800;

    private final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
        setFocusable(false);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // A call while the popup still shows closes it and starts over here, whereas GoodView
        // ignores a show while it is showing.
        if (isShowing()) {
            dismiss();
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int size = imageView.getDrawable() == null ? 0 : imageView.getDrawable().getIntrinsicHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - size);
        imageView.setTranslationY(0f);
        imageView.setAlpha(1f);
        // The image rises by twice the larger of its own height and the anchor's, where GoodView
        // rises a set distance.
        imageView.animate()
                .translationY(-2f * Math.max(size, anchor.getHeight()))
                .alpha(0f)
                .setDuration(DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                })
                .start();
    }
}
