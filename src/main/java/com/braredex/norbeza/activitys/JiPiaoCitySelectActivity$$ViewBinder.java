/*
 * Wires the views of JiPiaoCitySelectActivity's layout into its fields by id. bind looks up each
 * of the twelve views in source, casts it to the field's type and assigns it. unbind sets the same
 * twelve fields back to null. The target must declare these fields, and bind has to run before any
 * of them is read.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyHotLetterListView;

public class JiPiaoCitySelectActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.JiPiaoCitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source has no view with the
    // id, so a layout missing any of these ids stops the binding.
    view = finder.findRequiredView(source, R.id.overlay, "field 'overlay'");
    // overlay is kept as a plain View, so it needs no cast.
    target.overlay = view;
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    // castView checks the found view against the field type and reports the same description on a
    // mismatch.
    target.sousuo = (EditText) finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.guonei_btn, "field 'guoneiBtn'");
    target.guoneiBtn = (Button) finder.castView(view, R.id.guonei_btn, "field 'guoneiBtn'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = (TextView) finder.castView(view, R.id.textView20, "field 'textView20'");
    view = finder.findRequiredView(source, R.id.guowai_btn, "field 'guowaiBtn'");
    target.guowaiBtn = (Button) finder.castView(view, R.id.guowai_btn, "field 'guowaiBtn'");
    view = finder.findRequiredView(source, R.id.city_list, "field 'cityList'");
    target.cityList = (ListView) finder.castView(view, R.id.city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'cityLetterListView'");
    target.cityLetterListView = (MyHotLetterListView) finder.castView(view, R.id.cityLetterListView, "field 'cityLetterListView'");
    view = finder.findRequiredView(source, R.id.ch_city_base, "field 'chCityBase'");
    target.chCityBase = (RelativeLayout) finder.castView(view, R.id.ch_city_base, "field 'chCityBase'");
    view = finder.findRequiredView(source, R.id.zimuType, "field 'zimuType'");
    target.zimuType = (TextView) finder.castView(view, R.id.zimuType, "field 'zimuType'");
    view = finder.findRequiredView(source, R.id.ch_city_list, "field 'chCityList'");
    target.chCityList = (ListView) finder.castView(view, R.id.ch_city_list, "field 'chCityList'");
    view = finder.findRequiredView(source, R.id.ch_city_list_non, "field 'chCityListNon'");
    target.chCityListNon = (RelativeLayout) finder.castView(view, R.id.ch_city_list_non, "field 'chCityListNon'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the view tree; any read after unbind
    // sees null.
    target.overlay = null;
    target.sousuo = null;
    target.cancel = null;
    target.guoneiBtn = null;
    target.textView20 = null;
    target.guowaiBtn = null;
    target.cityList = null;
    target.cityLetterListView = null;
    target.chCityBase = null;
    target.zimuType = null;
    target.chCityList = null;
    target.chCityListNon = null;
  }
}
