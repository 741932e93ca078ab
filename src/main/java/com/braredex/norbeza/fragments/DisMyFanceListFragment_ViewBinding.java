/*
 * Attaches the fragment's pull-to-refresh list, found by id in the inflated root view, and
 * releases it on unbind; a second unbind throws because the target is cleared first.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;

public class DisMyFanceListFragment_ViewBinding implements Unbinder {
  private DisMyFanceListFragment target;

  @UiThread
  public DisMyFanceListFragment_ViewBinding(DisMyFanceListFragment target, View source) {
    this.target = target;

    target.mListMyFansDetails = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mListMyFansDetails'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisMyFanceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the fragment's error listener see that the view is gone and return
    // early.
    target.mListMyFansDetails = null;
  }
}
