/*
 * Fills a list row's holder from an inflated row view: each of the nine ids is looked up, cast to
 * the holder field's type and stored. The holder constructor triggers this through
 * ButterKnife.bind, so the fields are set before getView reads them. unbind resets every field to
 * null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class DiaryScannerDetailListActivity$ScanListAdapter$ViewHolder$$ViewBinder<T extends DiaryScannerDetailListActivity.ScanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up and then casts it. castView fails with the quoted field text if
    // the view's class does not match the declared field type, such as MySimpleDraweeView for
    // mPic.
    view = finder.findRequiredView(source, R.id.pic, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.pic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.age, "field 'mAge'");
    target.mAge = finder.castView(view, R.id.age, "field 'mAge'");
    view = finder.findRequiredView(source, R.id.norbeza_identity, "field 'mNorbezaIdentity'");
    target.mNorbezaIdentity = finder.castView(view, R.id.norbeza_identity, "field 'mNorbezaIdentity'");
    view = finder.findRequiredView(source, R.id.ageLayout, "field 'mAgeLayout'");
    target.mAgeLayout = finder.castView(view, R.id.ageLayout, "field 'mAgeLayout'");
    view = finder.findRequiredView(source, R.id.ll_fans_item, "field 'mLlFansItem'");
    target.mLlFansItem = finder.castView(view, R.id.ll_fans_item, "field 'mLlFansItem'");
    view = finder.findRequiredView(source, R.id.school, "field 'mSchool'");
    target.mSchool = finder.castView(view, R.id.school, "field 'mSchool'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
    target.mTvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'mTvGuanzhu'");
    target.mTvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'mTvGuanzhu'");
  }

  /**
   * Clearing every field lets a holder outlive its row view without keeping that view reachable.
   */
  @Override public void unbind(T target) {
    target.mPic = null;
    target.mName = null;
    target.mAge = null;
    target.mNorbezaIdentity = null;
    target.mAgeLayout = null;
    target.mLlFansItem = null;
    target.mSchool = null;
    target.mTvFansNum = null;
    target.mTvGuanzhu = null;
  }
}
