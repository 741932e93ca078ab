/*
 * Binds SchoolGroupFragment's mRecyclerView field to the XRecyclerView found by id in the inflated
 * view, and clears it again on unbind.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;

public class SchoolGroupFragment_ViewBinding implements Unbinder {
    private SchoolGroupFragment target;

    @UiThread
    public SchoolGroupFragment_ViewBinding(SchoolGroupFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an XRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolGroupFragment target = this.target;
        // A second unbind call fails, because the target reference was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
