/*
 * Connects two views of WXPageActivity to its fields: the constructor looks them up in the given
 * view, or in the window's decor view by default, and unbind sets both fields back to null.
 */
package com.braredex.norbeza.weexbase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class WXPageActivity_ViewBinding implements Unbinder {
    private WXPageActivity target;

    @UiThread
    public WXPageActivity_ViewBinding(WXPageActivity target) {
        // The decor view is the root of the whole window, so both ids are searched in the complete
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXPageActivity_ViewBinding(WXPageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.posterContainer = Utils.findRequiredViewAsType(source, R.id.poster_container, "field 'posterContainer'", LinearLayout.class);
		target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WXPageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
        // The target reference is dropped before its fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.posterContainer = null;
		target.allView = null;
    }
}
