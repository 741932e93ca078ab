/*
 * Connects RecommendActivity's three @BindView fields to views in its layout and clears them again
 * on unbind.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if the id is missing or the view is
        // of another type.
        target.findRoommateBtn = Utils.findRequiredViewAsType(source, R.id.findRoommateBtn, "field 'findRoommateBtn'", Button.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendActivity target = this.target;
        // target is set to null by the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are set to null so the activity no longer holds these views after unbind.
        target.findRoommateBtn = null;
        target.noDataLayout = null;
        target.mRecyclerView = null;
    }
}
