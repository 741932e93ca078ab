/*
 * Fills EndorsementActivity's web view and right button fields from source by id, failing through
 * findRequiredView if either is missing; unbind sets both back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class EndorsementActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EndorsementActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview_endorsement, "field 'mWebviewEndorsement'");
        target.mWebviewEndorsement = finder.castView(view, R.id.webview_endorsement, "field 'mWebviewEndorsement'");
        view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
        target.mRightBtn = finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
    }

    @Override public void unbind(T target) {
        target.mWebviewEndorsement = null;
        target.mRightBtn = null;
    }
}
