/*
 * Fills the eight view fields of a ViewHolder1 from one view tree and clears them again on unbind.
 * bind looks up each id under source and casts it to the field's type, throwing at the first id
 * that is missing or of the wrong class. unbind nulls the same eight fields in the same order, so
 * the holder stops referencing the views.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SearchHouseListActivity$ViewHolder1$$ViewBinder<T extends SearchHouseListActivity.ViewHolder1>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup searches only under source, so ids such as name or price resolve within the tree
    // passed in rather than across the whole screen.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.isHasRoom, "field 'isHasRoom'");
    target.isHasRoom = finder.castView(view, R.id.isHasRoom, "field 'isHasRoom'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.container_label, "field 'containerLabel'");
    target.containerLabel = finder.castView(view, R.id.container_label, "field 'containerLabel'");
  }

  @Override public void unbind(T target) {
    target.bg = null;
    target.price = null;
    target.name = null;
    target.type = null;
    target.des = null;
    target.isHasRoom = null;
    target.icon = null;
    target.containerLabel = null;
  }
}
