/*
 * Binds OrderNotifyMessageActivity's single pull-to-refresh list field for ButterKnife, searching
 * the window's decor view unless a source view is given, and clears it on unbind, which may run
 * only once.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;

public class OrderNotifyMessageActivity_ViewBinding implements Unbinder {
  private OrderNotifyMessageActivity target;

  @UiThread
  public OrderNotifyMessageActivity_ViewBinding(OrderNotifyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNotifyMessageActivity_ViewBinding(OrderNotifyMessageActivity target, View source) {
    this.target = target;

    // Throws if pull_refresh_list is absent from the source view or is not a
    // PullToRefreshListView.
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNotifyMessageActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshList = null;
  }
}
