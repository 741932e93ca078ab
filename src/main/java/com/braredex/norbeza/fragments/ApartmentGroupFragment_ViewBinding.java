/*
 * Binds the fragment's mRecyclerView by finding R.id.mRecyclerView in the inflated view as an
 * XRecyclerView, and unbind clears that field again.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;

public class ApartmentGroupFragment_ViewBinding implements Unbinder {
    private ApartmentGroupFragment target;

    @UiThread
    public ApartmentGroupFragment_ViewBinding(ApartmentGroupFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApartmentGroupFragment target = this.target;
        // target is nulled first, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
