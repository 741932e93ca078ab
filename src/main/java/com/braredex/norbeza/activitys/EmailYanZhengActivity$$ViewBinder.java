/*
 * Fills the EmailYanZhengActivity view fields from source: bind looks up each of the six ids
 * through the finder and casts the found view into the field of the same name on target, and
 * unbind resets all six to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class EmailYanZhengActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EmailYanZhengActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is not in source, findRequiredView ends binding with an error that quotes the
        // field text, so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.getyzm, "field 'getyzm'");
        target.getyzm = finder.castView(view, R.id.getyzm, "field 'getyzm'");
        view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
        target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
        view = finder.findRequiredView(source, R.id.yanzheng_btn, "field 'yanzhengBtn'");
        target.yanzhengBtn = finder.castView(view, R.id.yanzheng_btn, "field 'yanzhengBtn'");
        view = finder.findRequiredView(source, R.id.lianxi_kefu, "field 'lianxiKefu'");
        target.lianxiKefu = finder.castView(view, R.id.lianxi_kefu, "field 'lianxiKefu'");
    }

    /**
     * Releases each view reference that bind set on target.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.email = null;
        target.getyzm = null;
        target.yzm = null;
        target.yanzhengBtn = null;
        target.lianxiKefu = null;
    }
}
