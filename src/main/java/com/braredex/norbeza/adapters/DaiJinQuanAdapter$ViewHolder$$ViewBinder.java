/*
 * Wires a DaiJinQuanAdapter.ViewHolder to the views of one coupon row through ButterKnife. bind
 * looks up each of the ten ids in source with findRequiredView, which fails with an error naming
 * the quoted field if the id is absent. It then casts the view into the matching holder field.
 * unbind sets the same ten fields back to null, so the holder stops referring to that row's views.
 */
package com.braredex.norbeza.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class DaiJinQuanAdapter$ViewHolder$$ViewBinder<T extends DaiJinQuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout. The cast target is the declared field type, so an id
   * that points at a different kind of view fails at the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagBg, "field 'tagBg'");
    target.tagBg = finder.castView(view, R.id.tagBg, "field 'tagBg'");
    view = finder.findRequiredView(source, R.id.use_sign, "field 'useSign'");
    target.useSign = finder.castView(view, R.id.use_sign, "field 'useSign'");
    view = finder.findRequiredView(source, R.id.tagBgSign, "field 'tagBgSign'");
    target.tagBgSign = finder.castView(view, R.id.tagBgSign, "field 'tagBgSign'");
    view = finder.findRequiredView(source, R.id.priceSign, "field 'priceSign'");
    target.priceSign = finder.castView(view, R.id.priceSign, "field 'priceSign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.djqLayout, "field 'djqLayout'");
    target.djqLayout = finder.castView(view, R.id.djqLayout, "field 'djqLayout'");
  }

  @Override public void unbind(T target) {
    target.tagBg = null;
    target.useSign = null;
    target.tagBgSign = null;
    target.priceSign = null;
    target.price = null;
    target.title = null;
    target.name = null;
    target.time = null;
    target.des = null;
    target.djqLayout = null;
  }
}
