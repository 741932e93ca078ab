/*
 * Generated ButterKnife binder that fills the fourteen annotated view fields of
 * BangDingDiSanFangActivity from the layout and clears them again. bind looks up each id in the
 * source with findRequiredView, then casts the result to the field's declared type. unbind sets
 * the same fields back to null, so the activity holds no view references after it runs.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class BangDingDiSanFangActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.BangDingDiSanFangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls binds one field: findRequiredView fails with the quoted "field '…'" text if
   * the id is absent, and castView fails with the same text if the view's class does not match the
   * field type. The order matches the field order in the activity, but no field depends on
   * another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im1, "field 'im1'");
    target.im1 = finder.castView(view, R.id.im1, "field 'im1'");
    view = finder.findRequiredView(source, R.id.na1, "field 'na1'");
    target.na1 = finder.castView(view, R.id.na1, "field 'na1'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.im2, "field 'im2'");
    target.im2 = finder.castView(view, R.id.im2, "field 'im2'");
    view = finder.findRequiredView(source, R.id.na2, "field 'na2'");
    target.na2 = finder.castView(view, R.id.na2, "field 'na2'");
    view = finder.findRequiredView(source, R.id.facebook, "field 'facebook'");
    target.facebook = finder.castView(view, R.id.facebook, "field 'facebook'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.im3, "field 'im3'");
    target.im3 = finder.castView(view, R.id.im3, "field 'im3'");
    view = finder.findRequiredView(source, R.id.na3, "field 'na3'");
    target.na3 = finder.castView(view, R.id.na3, "field 'na3'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so a field added to bind must
   * also be cleared here.
   */
  @Override public void unbind(T target) {
    target.im1 = null;
    target.na1 = null;
    target.weixin = null;
    target.item1 = null;
    target.im2 = null;
    target.na2 = null;
    target.facebook = null;
    target.item2 = null;
    target.linearLayout1 = null;
    target.zzFrameLayout = null;
    target.im3 = null;
    target.na3 = null;
    target.weibo = null;
    target.item3 = null;
  }
}
