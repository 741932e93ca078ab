/*
 * Fills ShortRentListActivity's five @BindView fields from the view tree: the XRecyclerView, both
 * image buttons and both text views. Utils.findRequiredViewAsType fails on an id that is missing
 * or bound to another view type. The single-argument constructor searches from the window's decor
 * view. unbind reverses the binding by nulling every field and clearing target, so it may run only
 * once per instance; a repeat throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;

public class ShortRentListActivity_ViewBinding implements Unbinder {
    private ShortRentListActivity target;

    @UiThread
    public ShortRentListActivity_ViewBinding(ShortRentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortRentListActivity_ViewBinding(ShortRentListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
        target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortRentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, and that null is what the check above
        // detects on a later call.
        this.target = null;

        target.mRecyclerView = null;
        target.backBtn = null;
        target.title = null;
        target.rightBtn = null;
        target.previewBtn = null;
    }
}
