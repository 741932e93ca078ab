/*
 * Looks up thirteen views of a FragmentPage4 by resource id and stores each one in the matching
 * field of that fragment, then clears those same thirteen fields in unbind. bind must run after
 * the view hierarchy behind source exists, and unbind is meant to follow it. The two methods share
 * no state except the target's fields. Those fields are written directly from this class, so they
 * must stay non-private and visible within this package.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FragmentPage4$$ViewBinder<T extends com.braredex.norbeza.fragments.FragmentPage4> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step first finds the view with the given id under source, failing with an error that
     * quotes the field text if the view is absent, and then casts it to the field's declared type.
     * Because the steps run in order, a failure partway leaves the earlier fields set and the
     * later ones untouched.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.go_in, "field 'mGoIn'");
        target.mGoIn = finder.castView(view, R.id.go_in, "field 'mGoIn'");
        view = finder.findRequiredView(source, R.id.noLoginView, "field 'mNoLoginView'");
        target.mNoLoginView = finder.castView(view, R.id.noLoginView, "field 'mNoLoginView'");
        view = finder.findRequiredView(source, R.id.loginView, "field 'mLoginView'");
        target.mLoginView = finder.castView(view, R.id.loginView, "field 'mLoginView'");
        view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
        target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
        view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
        target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
        view = finder.findRequiredView(source, R.id.listView3, "field 'listView3'");
        target.listView3 = finder.castView(view, R.id.listView3, "field 'listView3'");
        view = finder.findRequiredView(source, R.id.listView4, "field 'listView4'");
        target.listView4 = finder.castView(view, R.id.listView4, "field 'listView4'");
        view = finder.findRequiredView(source, R.id.switch_type, "field 'switchType'");
        target.switchType = finder.castView(view, R.id.switch_type, "field 'switchType'");
        view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
        target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
        // The four frame-layout fields are numbered while their ids are named: zzFrameLayout1
        // holds zzFrameLayout_rent, 2 holds zzFrameLayout_jipiao, 3 holds zzFrameLayout_value_add
        // and 4 holds zzFrameLayout_nest. The quoted text follows the field name, not the id.
        view = finder.findRequiredView(source, R.id.zzFrameLayout_rent, "field 'zzFrameLayout1'");
        target.zzFrameLayout1 = finder.castView(view, R.id.zzFrameLayout_rent, "field 'zzFrameLayout1'");
        view = finder.findRequiredView(source, R.id.zzFrameLayout_jipiao, "field 'zzFrameLayout2'");
        target.zzFrameLayout2 = finder.castView(view, R.id.zzFrameLayout_jipiao, "field 'zzFrameLayout2'");
        view = finder.findRequiredView(source, R.id.zzFrameLayout_value_add, "field 'zzFrameLayout3'");
        target.zzFrameLayout3 = finder.castView(view, R.id.zzFrameLayout_value_add, "field 'zzFrameLayout3'");
        view = finder.findRequiredView(source, R.id.zzFrameLayout_nest, "field 'zzFrameLayout4'");
        target.zzFrameLayout4 = finder.castView(view, R.id.zzFrameLayout_nest, "field 'zzFrameLayout4'");
    }

    /**
     * Sets every field bound above back to null, so the fragment no longer references those views.
     * A binding added to bind without a matching line here keeps that view referenced after
     * unbind.
     */
    @Override public void unbind(T target) {
      target.mGoIn = null;
      target.mNoLoginView = null;
      target.mLoginView = null;
      target.listView1 = null;
      target.listView2 = null;
      target.listView3 = null;
      target.listView4 = null;
      target.switchType = null;
      target.orderTitle = null;
      target.zzFrameLayout1 = null;
      target.zzFrameLayout2 = null;
      target.zzFrameLayout3 = null;
      target.zzFrameLayout4 = null;
    }
  }
