/*
 * Binds the message screen's one pull-to-refresh list field to its layout view and clears it on
 * unbind, with the decor view as root for the one-argument constructor. A missing or mistyped view
 * makes binding throw, and a second unbind throws too.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;

public class MeMessageActivity_ViewBinding implements Unbinder {
  private MeMessageActivity target;

  @UiThread
  public MeMessageActivity_ViewBinding(MeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMessageActivity_ViewBinding(MeMessageActivity target, View source) {
    this.target = target;

    // The id must resolve to a PullToRefreshListView, or this lookup fails.
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshList = null;
  }
}
