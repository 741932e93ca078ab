/*
 * Binds the fragment's pull-to-refresh list by id when ButterKnife.bind runs in onCreateView, and
 * sets that field to null on unbind. The fragment's error callback checks for that null.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;

public class DisMyAttentionListFragment_ViewBinding implements Unbinder {
  private DisMyAttentionListFragment target;

  @UiThread
  public DisMyAttentionListFragment_ViewBinding(DisMyAttentionListFragment target, View source) {
    this.target = target;

    target.mListMyFansDetails = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mListMyFansDetails'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisMyAttentionListFragment target = this.target;
    // Calling unbind twice throws instead of clearing again; onDestroyView calls it once per bound
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListMyFansDetails = null;
  }
}
