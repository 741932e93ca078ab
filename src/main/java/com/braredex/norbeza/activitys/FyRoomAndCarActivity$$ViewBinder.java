/*
 * Copies the two views the room-and-car screen needs out of its inflated layout into the
 * activity's fields, and clears them again on unbind. Each lookup is required, so a layout lacking
 * either id makes bind fail with a message naming the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.braredex.norbeza.R;

public class FyRoomAndCarActivity$$ViewBinder<T extends FyRoomAndCarActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
  }

  @Override public void unbind(T target) {
    target.infoLayout = null;
    target.next = null;
  }
}
