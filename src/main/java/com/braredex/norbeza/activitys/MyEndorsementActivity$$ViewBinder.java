/*
 * Looks up the ten views of MyEndorsementActivity's layout by resource id and assigns each to the
 * activity field of the same name, then clears those same fields on unbind. ButterKnife.bind(this)
 * in the activity reaches this binder through the ViewBinder interface. Because every lookup
 * searches the view hierarchy that is already inflated, binding only works after the activity's
 * content view has been set.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.R;

public class MyEndorsementActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MyEndorsementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView throws if the view is absent, using the quoted
   * field description in its message. castView then converts the found View to the field's
   * declared type, so a view of the wrong type with a matching id also fails at this point.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_endorment_all_revenue, "field 'mTvEndormentAllRevenue'");
    target.mTvEndormentAllRevenue = finder.castView(view, R.id.tv_endorment_all_revenue, "field 'mTvEndormentAllRevenue'");
    view = finder.findRequiredView(source, R.id.recommend_people_num, "field 'mRecommendPeopleNum'");
    target.mRecommendPeopleNum = finder.castView(view, R.id.recommend_people_num, "field 'mRecommendPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_want_promote, "field 'mTvWantPromote'");
    target.mTvWantPromote = finder.castView(view, R.id.tv_want_promote, "field 'mTvWantPromote'");
    view = finder.findRequiredView(source, R.id.ll_activity_rules, "field 'mLlActivityRules'");
    target.mLlActivityRules = finder.castView(view, R.id.ll_activity_rules, "field 'mLlActivityRules'");
    view = finder.findRequiredView(source, R.id.lv_endorment, "field 'mLvEndorment'");
    target.mLvEndorment = finder.castView(view, R.id.lv_endorment, "field 'mLvEndorment'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'mRightBtn1'");
    target.mRightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'mRightBtn1'");
    view = finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.bar, "field 'mBar'");
  }

  /**
   * Sets all ten fields back to null so the activity no longer references its views; the fields
   * stay unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvEndormentAllRevenue = null;
    target.mRecommendPeopleNum = null;
    target.mTvWantPromote = null;
    target.mLlActivityRules = null;
    target.mLvEndorment = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mRightBtn1 = null;
    target.mBar = null;
  }
}
