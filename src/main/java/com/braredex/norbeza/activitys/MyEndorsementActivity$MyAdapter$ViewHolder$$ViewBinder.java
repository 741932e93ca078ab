/*
 * Binds the three text views of one endorsement list row to the fields of a MyAdapter ViewHolder
 * and nulls them on unbind. The holder constructor calls this once for each newly inflated row,
 * not once for each displayed position. Each id is required, so a row layout without one of these
 * views makes bind throw.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.R;

public class MyEndorsementActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.braredex.norbeza.activitys.MyEndorsementActivity.MyAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend_people, "field 'mTvRecommendPeople'");
    target.mTvRecommendPeople = finder.castView(view, R.id.tv_recommend_people, "field 'mTvRecommendPeople'");
    view = finder.findRequiredView(source, R.id.tv_recommended_services, "field 'mTvRecommendedServices'");
    target.mTvRecommendedServices = finder.castView(view, R.id.tv_recommended_services, "field 'mTvRecommendedServices'");
    view = finder.findRequiredView(source, R.id.tv_endorsement_earnings, "field 'mTvEndorsementEarnings'");
    target.mTvEndorsementEarnings = finder.castView(view, R.id.tv_endorsement_earnings, "field 'mTvEndorsementEarnings'");
  }

  @Override public void unbind(T target) {
    target.mTvRecommendPeople = null;
    target.mTvRecommendedServices = null;
    target.mTvEndorsementEarnings = null;
  }
}
