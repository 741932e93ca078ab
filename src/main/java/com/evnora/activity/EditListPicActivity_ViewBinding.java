/*
 * Sets the eight @BindView fields of EditListPicActivity to views found by id, and unbind clears
 * them again. The one-argument constructor searches under the activity window's decor view.
 * findRequiredViewAsType throws with the quoted field name when a view is missing or has the wrong
 * type, so a layout without one of these ids fails while binding, not later.
 */
package com.evnora.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnora.view.SlidingTabLayout;
import com.braredex.norbeza.R;

public class EditListPicActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private EditListPicActivity target;

    @UiThread
    public EditListPicActivity_ViewBinding(EditListPicActivity target) {
        // The decor view holds the whole window, so all ids set through setContentView can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditListPicActivity_ViewBinding(EditListPicActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.ll_resize = Utils.findRequiredViewAsType(source, R.id.ll_resize, "field 'll_resize'", LinearLayout.class);
        target.shopDetailsTabLayout = Utils.findRequiredViewAsType(source, R.id.shop_details_tab_layout, "field 'shopDetailsTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditListPicActivity target = this.target;
        // Clearing the target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released along with the activity's layout.
        target.viewPager = null;
        target.rlTop = null;
        target.ivBack = null;
        target.rootView = null;
        target.tvPosition = null;
        target.tvNext = null;
        target.ll_resize = null;
        target.shopDetailsTabLayout = null;
    }
}
