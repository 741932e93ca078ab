/*
 * Fills the seven view fields of an EndorsementReviewActivity from its layout and clears them on
 * unbind. Each lookup uses the ButterKnife finder with the layout id and fails with the quoted
 * field description when the view is missing. The view is then cast to the field's type. unbind
 * nulls the same fields, so they are valid only between bind and unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class EndorsementReviewActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EndorsementReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_i_know is the view whose click the activity uses to close itself; a missing or mistyped
    // id fails here, before any field is set.
    view = finder.findRequiredView(source, R.id.tv_i_know, "field 'mTvIKnow'");
    target.mTvIKnow = finder.castView(view, R.id.tv_i_know, "field 'mTvIKnow'");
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

  @Override public void unbind(T target) {
    target.mTvIKnow = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
    target.mTvHint = null;
  }
}
