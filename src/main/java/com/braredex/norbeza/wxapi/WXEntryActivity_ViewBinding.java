/*
 * Binds views from a WXEntryActivity layout to the activity's fields and clears them again. The
 * constructor looks up seven views by id under a source view and checks each one's type. unbind
 * sets the same fields to null so the activity no longer holds them. Each binding can be unbound
 * only once.
 */
package com.braredex.norbeza.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ShimmerFrameLayout;

public class WXEntryActivity_ViewBinding implements Unbinder {
    private WXEntryActivity target;

    @UiThread
    public WXEntryActivity_ViewBinding(WXEntryActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error raised when the id is missing or the
        // view has another type.
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.qh360Shoufa = Utils.findRequiredViewAsType(source, R.id.qh360Shoufa, "field 'qh360Shoufa'", LinearLayout.class);
        target.xiaomiShoufa = Utils.findRequiredViewAsType(source, R.id.xiaomiShoufa, "field 'xiaomiShoufa'", ImageView.class);
        target.shoufaLayout = Utils.findRequiredViewAsType(source, R.id.shoufaLayout, "field 'shoufaLayout'", FrameLayout.class);
        target.sampleContentFragment = Utils.findRequiredViewAsType(source, R.id.sample_content_fragment, "field 'sampleContentFragment'", FrameLayout.class);
        target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.welcome_layout, "field 'welcomeLayout'", FrameLayout.class);
        target.baiduShoufa = Utils.findRequiredViewAsType(source, R.id.baiduShoufa, "field 'baiduShoufa'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WXEntryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the reference to null first makes a second unbind hit the check above instead of
        // clearing the fields again.
        this.target = null;

        target.shimmerViewContainer = null;
        target.qh360Shoufa = null;
        target.xiaomiShoufa = null;
        target.shoufaLayout = null;
        target.sampleContentFragment = null;
        target.welcomeLayout = null;
        target.baiduShoufa = null;
    }
}
