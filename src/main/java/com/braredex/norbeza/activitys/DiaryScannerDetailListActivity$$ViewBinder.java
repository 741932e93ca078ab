/*
 * Binds the six views of the diary scanner list screen onto the activity's fields, and clears them
 * again. bind must run after the content view is set, because each lookup searches the already
 * inflated source. unbind drops the references so the activity's fields stop pointing at views.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class DiaryScannerDetailListActivity$$ViewBinder<T extends DiaryScannerDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent, so a layout missing
    // any of these ids stops binding at that point.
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

  @Override public void unbind(T target) {
    target.mListMyFansDetails = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
