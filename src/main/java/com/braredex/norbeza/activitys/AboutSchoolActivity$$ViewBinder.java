/*
 * Connects the fields of an AboutSchoolActivity to its layout views through ButterKnife. bind
 * finds each required id in the source, casts the view to the field's type and assigns it to the
 * target. unbind nulls the same seven fields. A layout that lacks any id makes bind fail, so these
 * ids must stay in step with the activity's @Bind fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * The binder also accepts any subclass of AboutSchoolActivity.
 */
public class AboutSchoolActivity$$ViewBinder<T extends AboutSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing. castView then
    // converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_es, "field 'nameEs'");
    target.nameEs = finder.castView(view, R.id.name_es, "field 'nameEs'");
    // The target type here is MySimpleDraweeView, which later receives the school image URI.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Releases every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.nameEs = null;
    target.bg = null;
    target.des = null;
    target.scrollView1 = null;
    target.zzFrameLayout = null;
    target.title = null;
  }
}
