/*
 * Binds the two required button views check_order and back_homepage into the target's checkOrder
 * and backHomepage fields, looking up and casting each one by its id, and sets both fields back to
 * null on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoAirBagsGenerateOrderSuccessActivity$$ViewBinder<T extends JiPiaoAirBagsGenerateOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_order, "field 'checkOrder'");
    target.checkOrder = finder.castView(view, R.id.check_order, "field 'checkOrder'");
    view = finder.findRequiredView(source, R.id.back_homepage, "field 'backHomepage'");
    target.backHomepage = finder.castView(view, R.id.back_homepage, "field 'backHomepage'");
  }

  @Override public void unbind(T target) {
    target.checkOrder = null;
    target.backHomepage = null;
  }
}
