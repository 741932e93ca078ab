/*
 * Sets ScanPicActivity's seven @BindView fields to views found by id under the given root, which
 * defaults to the window's decor view, and unbind nulls them again. The progressBar id is taken
 * from a different package's R class than the other six, so the layout must hold a view with that
 * id. Any missing or wrongly typed view throws during binding.
 */
package com.evnora.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class ScanPicActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private ScanPicActivity target;

    @UiThread
    public ScanPicActivity_ViewBinding(ScanPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanPicActivity_ViewBinding(ScanPicActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.rlSelectNum = Utils.findRequiredViewAsType(source, R.id.rl_select_num, "field 'rlSelectNum'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        // Required like the others, so the activity's null checks on progressBar never find null
        // between binding and unbind.
        target.progressBar = Utils.findRequiredViewAsType(source, com.adyen.threeds2.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanPicActivity target = this.target;
        // Clearing the target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvSelectNum = null;
        target.rlSelectNum = null;
        target.rlTop = null;
        target.ivBack = null;
        target.rootView = null;
        target.progressBar = null;
    }
}
