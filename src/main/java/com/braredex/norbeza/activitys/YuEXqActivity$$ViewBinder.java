/*
 * Binds the balance detail screen's list view into listMoneyDetail and clears it again; the id
 * must resolve to a ListView or bind stops with an error naming the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

// Generated code from Butter Knife. Do not modify!
public class YuEXqActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.YuEXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_money_detail, "field 'listMoneyDetail'");
    target.listMoneyDetail = (ListView) finder.castView(view, R.id.list_money_detail, "field 'listMoneyDetail'");
  }

  @Override public void unbind(T target) {
    target.listMoneyDetail = null;
  }
}
