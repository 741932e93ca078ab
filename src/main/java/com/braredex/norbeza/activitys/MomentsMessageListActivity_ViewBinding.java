/*
 * Connects the list activity's pullRefreshList field to the view with id list_view. The
 * one-argument constructor searches the window's decor view, and unbind clears the field once,
 * rejecting a second call.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;

public class MomentsMessageListActivity_ViewBinding implements Unbinder {
  private MomentsMessageListActivity target;

  @UiThread
  public MomentsMessageListActivity_ViewBinding(MomentsMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentsMessageListActivity_ViewBinding(MomentsMessageListActivity target, View source) {
    this.target = target;

    // Fails if list_view is missing or is not a PullToRefreshListView.
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'pullRefreshList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsMessageListActivity target = this.target;
    // A repeated unbind is an error because the target was released on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshList = null;
  }
}
