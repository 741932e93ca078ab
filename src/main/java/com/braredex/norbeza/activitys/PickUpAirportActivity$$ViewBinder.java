/*
 * Connects the 24 view fields of PickUpAirportActivity to the views in its layout. bind looks each
 * one up by resource id in the given source through ButterKnife's Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The two
 * methods list the same fields, so a view added to the activity needs a line in each.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * T is bounded by the activity type, so a subclass can reuse this binder. The fields are written
 * directly, so in the activity they cannot be private.
 */
public class PickUpAirportActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.PickUpAirportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, and castView fails the same way when the view has another type. A layout change that
   * drops or retypes one of these views therefore breaks here, at bind time, rather than at first
   * use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup. Each pair of lines handles one field, and the
    // order of the pairs carries no meaning.
    view = finder.findRequiredView(source, R.id.jieji_btn, "field 'mJiejiBtn'");
    target.mJiejiBtn = finder.castView(view, R.id.jieji_btn, "field 'mJiejiBtn'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'mTextView20'");
    target.mTextView20 = finder.castView(view, R.id.textView20, "field 'mTextView20'");
    view = finder.findRequiredView(source, R.id.songji_btn, "field 'mSongjiBtn'");
    target.mSongjiBtn = finder.castView(view, R.id.songji_btn, "field 'mSongjiBtn'");
    view = finder.findRequiredView(source, R.id.hangbanNum, "field 'mHangbanNum'");
    target.mHangbanNum = finder.castView(view, R.id.hangbanNum, "field 'mHangbanNum'");
    view = finder.findRequiredView(source, R.id.myHangban, "field 'mMyHangban'");
    target.mMyHangban = finder.castView(view, R.id.myHangban, "field 'mMyHangban'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.car, "field 'mCar'");
    target.mCar = finder.castView(view, R.id.car, "field 'mCar'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.xingqi, "field 'mXingqi'");
    target.mXingqi = finder.castView(view, R.id.xingqi, "field 'mXingqi'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.textYongche, "field 'mTextYongche'");
    target.mTextYongche = finder.castView(view, R.id.textYongche, "field 'mTextYongche'");
    // The two containers are checked too: castView requires a LinearLayout here and a
    // RelativeLayout for rl_yongcheTime, matching the declared field types.
    view = finder.findRequiredView(source, R.id.ll_yongcheTime, "field 'mLlYongcheTime'");
    target.mLlYongcheTime = finder.castView(view, R.id.ll_yongcheTime, "field 'mLlYongcheTime'");
    view = finder.findRequiredView(source, R.id.yongcheTime, "field 'mYongcheTime'");
    target.mYongcheTime = finder.castView(view, R.id.yongcheTime, "field 'mYongcheTime'");
    view = finder.findRequiredView(source, R.id.rl_yongcheTime, "field 'mRlYongcheTime'");
    target.mRlYongcheTime = finder.castView(view, R.id.rl_yongcheTime, "field 'mRlYongcheTime'");
    view = finder.findRequiredView(source, R.id.icon_chufa, "field 'mIconChufa'");
    target.mIconChufa = finder.castView(view, R.id.icon_chufa, "field 'mIconChufa'");
    view = finder.findRequiredView(source, R.id.chufadi, "field 'mChufadi'");
    target.mChufadi = finder.castView(view, R.id.chufadi, "field 'mChufadi'");
    view = finder.findRequiredView(source, R.id.icon_songda, "field 'mIconSongda'");
    target.mIconSongda = finder.castView(view, R.id.icon_songda, "field 'mIconSongda'");
    view = finder.findRequiredView(source, R.id.songdadi, "field 'mSongdadi'");
    target.mSongdadi = finder.castView(view, R.id.songdadi, "field 'mSongdadi'");
    view = finder.findRequiredView(source, R.id.nextStep, "field 'mNextStep'");
    target.mNextStep = finder.castView(view, R.id.nextStep, "field 'mNextStep'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
    target.mPreviewBtn = finder.castView(view, R.id.previewBtn, "field 'mPreviewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
  }

  /**
   * After unbind the activity no longer holds its views, and any later access to these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.mJiejiBtn = null;
    target.mTextView20 = null;
    target.mSongjiBtn = null;
    target.mHangbanNum = null;
    target.mMyHangban = null;
    target.mDelete = null;
    target.mCar = null;
    target.mDate = null;
    target.mXingqi = null;
    target.mTime = null;
    target.mText1 = null;
    target.mTextYongche = null;
    target.mLlYongcheTime = null;
    target.mYongcheTime = null;
    target.mRlYongcheTime = null;
    target.mIconChufa = null;
    target.mChufadi = null;
    target.mIconSongda = null;
    target.mSongdadi = null;
    target.mNextStep = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
