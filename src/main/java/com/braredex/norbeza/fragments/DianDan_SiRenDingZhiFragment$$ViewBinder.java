/*
 * Binds the fragment's listView1 and zzFrameLayout fields to the views with the matching ids when
 * bind runs. Both views are required, so a layout missing either fails at bind time, and unbind
 * sets both fields back to null.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class DianDan_SiRenDingZhiFragment$$ViewBinder<T extends com.braredex.norbeza.fragments.DianDan_SiRenDingZhiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  /**
   * Called through ButterKnife.unbind, for example from the fragment's onDestroyView, so the
   * fragment holds no views after they are destroyed.
   */
  @Override public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
  }
}
