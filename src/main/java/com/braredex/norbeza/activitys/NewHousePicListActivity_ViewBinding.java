/*
 * Connects NewHousePicListActivity to its picture container. The constructor finds the
 * LinearLayout with id ll_pic in the given view and stores it in llPic. unbind nulls that field
 * and forbids a second call.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class NewHousePicListActivity_ViewBinding implements Unbinder {
    private NewHousePicListActivity target;

    @UiThread
    public NewHousePicListActivity_ViewBinding(NewHousePicListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHousePicListActivity_ViewBinding(NewHousePicListActivity target, View source) {
        this.target = target;

        target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHousePicListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPic = null;
    }
}
