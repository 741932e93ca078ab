/*
 * Binds the eight row views of RoomAdapter.ViewHolder. bind finds each required id under source,
 * casts it to the field's type and stores it on the holder, and unbind sets the same eight fields
 * back to null. Lookups are scoped to source, so each holder gets the views of its own row.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class XQBuyAndRentActivity$RoomAdapter$ViewHolder$$ViewBinder<T extends XQBuyAndRentActivity.RoomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the Finder throw with this description, which leaves the later fields,
    // through yuding, unset.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.riqi, "field 'riqi'");
    target.riqi = finder.castView(view, R.id.riqi, "field 'riqi'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.fangshi, "field 'fangshi'");
    target.fangshi = finder.castView(view, R.id.fangshi, "field 'fangshi'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.yuding, "field 'yuding'");
    target.yuding = finder.castView(view, R.id.yuding, "field 'yuding'");
  }

  /**
   * Clears every field bind set, in the same order. No lookups happen here, so it cannot fail on a
   * missing view.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.tag = null;
    target.riqi = null;
    target.price = null;
    target.fangshi = null;
    target.des = null;
    target.yuding = null;
  }
}
