/*
 * Fills SheBeiXQActivity's four @BindView fields from the view tree; Utils.findRequiredViewAsType
 * raises an error when an id is absent or holds another view type. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be in place. unbind
 * nulls those fields and drops the target, which makes a second unbind throw
 * IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class SheBeiXQActivity_ViewBinding implements Unbinder
{
    private SheBeiXQActivity target;

    @UiThread
    public SheBeiXQActivity_ViewBinding(SheBeiXQActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SheBeiXQActivity_ViewBinding(SheBeiXQActivity target, View source)
    {
        this.target = target;

        target.gridViewIn = Utils.findRequiredViewAsType(source, R.id.gridView_in, "field 'gridViewIn'", GridView.class);
        target.gridViewOut = Utils.findRequiredViewAsType(source, R.id.gridView_out, "field 'gridViewOut'", GridView.class);
        target.tvInSheshi = Utils.findRequiredViewAsType(source, R.id.tv_in_sheshi, "field 'tvInSheshi'", TextView.class);
        target.tvOutSheshi = Utils.findRequiredViewAsType(source, R.id.tv_out_sheshi, "field 'tvOutSheshi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SheBeiXQActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes the check above fail on any
        // repeated call.
        this.target = null;

        target.gridViewIn = null;
        target.gridViewOut = null;
        target.tvInSheshi = null;
        target.tvOutSheshi = null;
    }
}
