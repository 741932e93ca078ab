/*
 * Binds the seven views that SetAddressSchoollDetailActivity uses: each one is looked up by
 * resource id in the given source, then cast to its field's type. unbind clears exactly the fields
 * that bind sets. The two lists must stay in step whenever a view is added or removed. Each
 * findRequiredView call carries the field's name in its description, so a missing view is reported
 * under that field name.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * 地址学校设置详情
 */
public class SetAddressSchoollDetailActivity$$ViewBinder<T extends SetAddressSchoollDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = (TextView) finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = (ClearEditText) finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (EditText) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_postcode, "field 'mTvPostcode'");
    target.mTvPostcode = (EditText) finder.castView(view, R.id.tv_postcode, "field 'mTvPostcode'");
    view = (View) finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = (ClearEditText) finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = (View) finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    // The field mSave is taken from the previewBtn id, so the layout's previewBtn view acts as
    // this screen's save action.
    view = (View) finder.findRequiredView(source, R.id.previewBtn, "field 'mSave'");
    target.mSave = (TextView) finder.castView(view, R.id.previewBtn, "field 'mSave'");
  }

  @Override public void unbind(T target) {
    target.mTvCountry = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvPostcode = null;
    target.mTvSchool = null;
    target.mZzFrameLayout = null;
    target.mSave = null;
  }
}
