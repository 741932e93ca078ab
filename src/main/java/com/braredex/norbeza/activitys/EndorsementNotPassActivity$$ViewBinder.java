/*
 * Copies the views of the rejected-endorsement screen into the fields of an
 * EndorsementNotPassActivity, and clears them again later. bind looks up each view in source by
 * its layout id through the ButterKnife finder and casts it to the field's declared type. unbind
 * sets the same nine fields back to null. The fields are therefore only usable between bind and
 * unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class EndorsementNotPassActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EndorsementNotPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // missing from source, so every id here must exist in the layout that was set before binding.
    view = finder.findRequiredView(source, R.id.iv_not_pass, "field 'mIvNotPass'");
    target.mIvNotPass = finder.castView(view, R.id.iv_not_pass, "field 'mIvNotPass'");
    view = finder.findRequiredView(source, R.id.tv_not_pass, "field 'mTvNotPass'");
    target.mTvNotPass = finder.castView(view, R.id.tv_not_pass, "field 'mTvNotPass'");
    view = finder.findRequiredView(source, R.id.tv_resubmit_your_request, "field 'mTvResubmitYourRequest'");
    target.mTvResubmitYourRequest = finder.castView(view, R.id.tv_resubmit_your_request, "field 'mTvResubmitYourRequest'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
    target.mPreviewBtn = finder.castView(view, R.id.previewBtn, "field 'mPreviewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
  }

  /**
   * Drops the view references so the activity no longer holds them once its views are gone.
   */
  @Override public void unbind(T target) {
    target.mIvNotPass = null;
    target.mTvNotPass = null;
    target.mTvResubmitYourRequest = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
    target.mTvHint = null;
  }
}
