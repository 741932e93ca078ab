/*
 * Connects the ten view fields of MeGoldActivity to their layout views by id, casting each lookup
 * to the field's declared type, and unbind sets all ten back to null. findRequiredView fails when
 * an id is absent. So the activity's layout must contain every id listed here, including the back,
 * title, preview and right buttons.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MeGoldActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MeGoldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up one view in source, using the quoted field name in any error message, then
   * casts it to the field's type. A view whose type differs from the field fails at the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gold_rules, "field 'mTvGoldRules'");
    target.mTvGoldRules = finder.castView(view, R.id.tv_gold_rules, "field 'mTvGoldRules'");
    view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'mTvGoldNum'");
    target.mTvGoldNum = finder.castView(view, R.id.tv_gold_num, "field 'mTvGoldNum'");
    view = finder.findRequiredView(source, R.id.list_my_gold, "field 'mListMyGold'");
    target.mListMyGold = finder.castView(view, R.id.list_my_gold, "field 'mListMyGold'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.btn_more_datails, "field 'mBtnMoreDatails'");
    target.mBtnMoreDatails = finder.castView(view, R.id.btn_more_datails, "field 'mBtnMoreDatails'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
    target.mPreviewBtn = finder.castView(view, R.id.previewBtn, "field 'mPreviewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
    view = finder.findRequiredView(source, R.id.ll_gold, "field 'mLlGold'");
    target.mLlGold = finder.castView(view, R.id.ll_gold, "field 'mLlGold'");
  }

  /**
   * Clears exactly the fields bind set, so no view references outlive unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvGoldRules = null;
    target.mTvGoldNum = null;
    target.mListMyGold = null;
    target.mZzFrameLayout = null;
    target.mBtnMoreDatails = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
    target.mLlGold = null;
  }
}
