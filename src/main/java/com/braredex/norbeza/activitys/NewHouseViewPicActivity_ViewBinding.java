/*
 * Connects NewHouseViewPicActivity to its five views. The constructor finds the tab layout, pager,
 * back area, title and all-pictures label by id in the given view, casting each to its field's
 * type. unbind nulls them all and rejects a second call.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.braredex.norbeza.R;

public class NewHouseViewPicActivity_ViewBinding implements Unbinder {
    private NewHouseViewPicActivity target;

    @UiThread
    public NewHouseViewPicActivity_ViewBinding(NewHouseViewPicActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseViewPicActivity_ViewBinding(NewHouseViewPicActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes findRequiredViewAsType throw, naming the
        // quoted field in the message.
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", SlidingTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAllPic = Utils.findRequiredViewAsType(source, R.id.tv_all_pic, "field 'tvAllPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseViewPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeLayout = null;
        target.pager = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvAllPic = null;
    }
}
