/*
 * Binds the pull-to-refresh list and the publishComment text view of a LiuXuePingJiaActivity to
 * their fields by id, failing if either view is missing.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class LiuXuePingJiaActivity$$ViewBinder<T extends LiuXuePingJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.publish_comment, "field 'publishComment'");
    target.publishComment = finder.castView(view, R.id.publish_comment, "field 'publishComment'");
  }

  /**
   * Nulls both fields, so the activity must not use them after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.publishComment = null;
  }
}
