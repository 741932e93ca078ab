/*
 * Binds the four views of one filter list row (header label, option title, check mark and tappable
 * row) into a ListAdapter.ViewHolder, and clears them on unbind. The ViewHolder constructor
 * triggers this once for each inflated row, and getView then reuses the holder through the row's
 * tag.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoShaiXuanActivity$ListAdapter$ViewHolder$$ViewBinder<T extends JiPiaoShaiXuanActivity.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id looked up here must exist in jipiao_shaixuan_list_item, the layout getView inflates
   * before it creates the holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.tag = null;
    target.title = null;
    target.check = null;
    target.item = null;
  }
}
