/*
 * Binds AuthenticationPolicyActivity's five view fields to their ids under a root view and clears
 * them again in unbind. A second call to unbind throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class AuthenticationPolicyActivity_ViewBinding implements Unbinder {
    private AuthenticationPolicyActivity target;

    @UiThread
    public AuthenticationPolicyActivity_ViewBinding(AuthenticationPolicyActivity target) {
        // Searches from the decor view, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationPolicyActivity_ViewBinding(AuthenticationPolicyActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here with an error naming the field, so the
        // layout must hold all five ids.
        target.mTvToVerify = Utils.findRequiredViewAsType(source, R.id.tv_to_verify, "field 'mTvToVerify'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationPolicyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any further unbind call fail at the check above.
        this.target = null;

        target.mTvToVerify = null;
        target.mBackBtn = null;
        target.mTitle = null;
        target.mPreviewBtn = null;
        target.mRightBtn = null;
    }
}
