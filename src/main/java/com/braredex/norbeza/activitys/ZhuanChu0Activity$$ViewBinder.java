/*
 * Connects the five view fields of ZhuanChu0Activity to the views in its layout. bind looks up
 * each id in source, casts the view to the field's type and stores it on target, and unbind clears
 * the same fields. The list of ids and fields must match the @Bind annotations in the activity.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ZhuanChu0Activity$$ViewBinder<T extends com.braredex.norbeza.activitys.ZhuanChu0Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing from
   * source, so binding stops at the first absent view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'");
    target.zhifubaoIcon = finder.castView(view, R.id.zhifubao_icon, "field 'zhifubaoIcon'");
    view = finder.findRequiredView(source, R.id.zhifubao_layout, "field 'zhifubaoLayout'");
    target.zhifubaoLayout = finder.castView(view, R.id.zhifubao_layout, "field 'zhifubaoLayout'");
    view = finder.findRequiredView(source, R.id.yinghangka_icon, "field 'yinghangkaIcon'");
    target.yinghangkaIcon = finder.castView(view, R.id.yinghangka_icon, "field 'yinghangkaIcon'");
    view = finder.findRequiredView(source, R.id.yinghangka_layout, "field 'yinghangkaLayout'");
    target.yinghangkaLayout = finder.castView(view, R.id.yinghangka_layout, "field 'yinghangkaLayout'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.zhifubaoIcon = null;
    target.zhifubaoLayout = null;
    target.yinghangkaIcon = null;
    target.yinghangkaLayout = null;
    target.btnConfirm = null;
  }
}
