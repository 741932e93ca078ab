/*
 * Looks up four views of a FyListActivity by resource id through ButterKnife and stores them in
 * its fields, then nulls those fields on unbind so the views are no longer referenced.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;

public class FyListActivity$$ViewBinder<T extends FyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type stops binding, with the
    // quoted field name in the error message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.commit_new_fangyuan, "field 'commitNewFangyuan'");
    target.commitNewFangyuan = finder.castView(view, R.id.commit_new_fangyuan, "field 'commitNewFangyuan'");
    view = finder.findRequiredView(source, R.id.fangyuan_list, "field 'fangyuanList'");
    target.fangyuanList = finder.castView(view, R.id.fangyuan_list, "field 'fangyuanList'");
    view = finder.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout, "field 'noDataLayout'");
  }

  /**
   * Clears the same four fields that bind sets, so this list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.commitNewFangyuan = null;
    target.fangyuanList = null;
    target.noDataLayout = null;
  }
}
