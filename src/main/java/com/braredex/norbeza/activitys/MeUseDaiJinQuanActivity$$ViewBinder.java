/*
 * Binds the voucher list, the ZZFrameLayout and the confirm button into MeUseDaiJinQuanActivity's
 * fields. Binding fails with the quoted field name if an id is missing or has the wrong type.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class MeUseDaiJinQuanActivity$$ViewBinder<T extends MeUseDaiJinQuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_my_overdue_voucher, "field 'listMyOverdueVoucher'");
    target.listMyOverdueVoucher = finder.castView(view, R.id.list_my_overdue_voucher, "field 'listMyOverdueVoucher'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
  }

  /**
   * Releases the three view references so the activity no longer holds its views after unbind.
   */
  @Override public void unbind(T target) {
    target.listMyOverdueVoucher = null;
    target.zzFrameLayout = null;
    target.previewBtn = null;
  }
}
