/*
 * Binds the activity's six layout views into its fields and later releases them. bind uses the
 * Finder to look up each id in the source as a required view, casts it to the field's type and
 * assigns it. unbind clears the same six fields, so it must be kept in step with bind whenever a
 * bound field is added or removed.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class NestScannerDetailListActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.NestScannerDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text ButterKnife uses in its error when a required id is
    // absent, so a missing view fails binding by name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListMyFansDetails'");
    target.mListMyFansDetails = finder.castView(view, R.id.pull_refresh_list, "field 'mListMyFansDetails'");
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
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity drop its view references after teardown.
    target.mListMyFansDetails = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
