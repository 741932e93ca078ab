/*
 * Connects the four view fields of MeDaiJinQuanActivity to their layout views by id, and clears
 * them again. bind looks up each view in source and casts it to the field's type. unbind sets the
 * same four fields back to null, so the activity holds no views after unbinding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MeDaiJinQuanActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MeDaiJinQuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from
    // source, so every id here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.list_my_voucher, "field 'listMyVoucher'");
    target.listMyVoucher = finder.castView(view, R.id.list_my_voucher, "field 'listMyVoucher'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'");
    view = finder.findRequiredView(source, R.id.btn_look_overdue_voucher, "field 'btnLookOverdueVoucher'");
    target.btnLookOverdueVoucher = finder.castView(view, R.id.btn_look_overdue_voucher, "field 'btnLookOverdueVoucher'");
  }

  @Override public void unbind(T target) {
    target.zzFrameLayout = null;
    target.listMyVoucher = null;
    target.btnExchange = null;
    target.btnLookOverdueVoucher = null;
  }
}
