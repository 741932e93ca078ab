/*
 * Wires the views of an AboutApartmentActivity to its fields through ButterKnife. bind looks up
 * each layout id in the given source, casts the found view to the field's declared type and stores
 * it on the target. unbind clears the same thirteen fields to null, so the activity stops holding
 * those views. The ids and fields must match the ones declared with @Bind in
 * AboutApartmentActivity. A layout that lacks any of these ids makes bind fail.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * The type parameter lets the binder work with AboutApartmentActivity or any subclass of it.
 */
public class AboutApartmentActivity$$ViewBinder<T extends AboutApartmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses two calls. findRequiredView finds the view by id and fails with the quoted
   * field description if it is absent. castView then converts it to the field's type. Nothing is
   * null-checked, because a missing view has already failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title and body views alternate in pairs: fyjs, wzhjt, zbss, yjzjsm and zysx each have a
    // title view and a body view.
    view = finder.findRequiredView(source, R.id.fyjs_title, "field 'fyjsTitle'");
    target.fyjsTitle = finder.castView(view, R.id.fyjs_title, "field 'fyjsTitle'");
    view = finder.findRequiredView(source, R.id.fyjs, "field 'fyjs'");
    target.fyjs = finder.castView(view, R.id.fyjs, "field 'fyjs'");
    view = finder.findRequiredView(source, R.id.wzhjt_title, "field 'wzhjtTitle'");
    target.wzhjtTitle = finder.castView(view, R.id.wzhjt_title, "field 'wzhjtTitle'");
    view = finder.findRequiredView(source, R.id.wzhjt, "field 'wzhjt'");
    target.wzhjt = finder.castView(view, R.id.wzhjt, "field 'wzhjt'");
    view = finder.findRequiredView(source, R.id.zbss_title, "field 'zbssTitle'");
    target.zbssTitle = finder.castView(view, R.id.zbss_title, "field 'zbssTitle'");
    view = finder.findRequiredView(source, R.id.zbss, "field 'zbss'");
    target.zbss = finder.castView(view, R.id.zbss, "field 'zbss'");
    view = finder.findRequiredView(source, R.id.yjzjsm_title, "field 'yjzjsmTitle'");
    target.yjzjsmTitle = finder.castView(view, R.id.yjzjsm_title, "field 'yjzjsmTitle'");
    view = finder.findRequiredView(source, R.id.yjzjsm, "field 'yjzjsm'");
    target.yjzjsm = finder.castView(view, R.id.yjzjsm, "field 'yjzjsm'");
    view = finder.findRequiredView(source, R.id.zysx_title, "field 'zysxTitle'");
    target.zysxTitle = finder.castView(view, R.id.zysx_title, "field 'zysxTitle'");
    view = finder.findRequiredView(source, R.id.zysx, "field 'zysx'");
    target.zysx = finder.castView(view, R.id.zysx, "field 'zysx'");
    // These two fields are not TextViews, so castView converts to ScrollView and ZZFrameLayout
    // here.
    view = finder.findRequiredView(source, R.id.scrollView3, "field 'scrollView3'");
    target.scrollView3 = finder.castView(view, R.id.scrollView3, "field 'scrollView3'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Sets to null exactly the fields that bind assigned, and in the same order.
   */
  @Override public void unbind(T target) {
    target.fyjsTitle = null;
    target.fyjs = null;
    target.wzhjtTitle = null;
    target.wzhjt = null;
    target.zbssTitle = null;
    target.zbss = null;
    target.yjzjsmTitle = null;
    target.yjzjsm = null;
    target.zysxTitle = null;
    target.zysx = null;
    target.scrollView3 = null;
    target.zzFrameLayout = null;
    target.title = null;
  }
}
