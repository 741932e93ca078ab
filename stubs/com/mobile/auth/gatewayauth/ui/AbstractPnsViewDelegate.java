// Stand-in for Aliyun one-key phone login's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate:
// the app's code for its own layout on the login page; told when that layout's view is made.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** Called by the login page with the inflated layout. */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
