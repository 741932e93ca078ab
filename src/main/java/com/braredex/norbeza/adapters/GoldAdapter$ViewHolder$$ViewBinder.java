/*
 * Fills the three TextView fields of a GoldAdapter.ViewHolder from one row by id through
 * ButterKnife. A missing id fails with an error naming the quoted field. unbind clears the same
 * three fields.
 */
package com.braredex.norbeza.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class GoldAdapter$ViewHolder$$ViewBinder<T extends GoldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gold_add_point, "field 'mTvGoldAddPoint'");
    target.mTvGoldAddPoint = finder.castView(view, R.id.tv_gold_add_point, "field 'mTvGoldAddPoint'");
    view = finder.findRequiredView(source, R.id.tv_gold_add_time, "field 'mTvGoldAddTime'");
    target.mTvGoldAddTime = finder.castView(view, R.id.tv_gold_add_time, "field 'mTvGoldAddTime'");
    view = finder.findRequiredView(source, R.id.tv_gold_add_num, "field 'mTvGoldAddNum'");
    target.mTvGoldAddNum = finder.castView(view, R.id.tv_gold_add_num, "field 'mTvGoldAddNum'");
  }

  @Override public void unbind(T target) {
    target.mTvGoldAddPoint = null;
    target.mTvGoldAddTime = null;
    target.mTvGoldAddNum = null;
  }
}
