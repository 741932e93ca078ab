/*
 * Copies nine views from an inflated layout into the matching fields of a
 * SelectCityAndSchoolActivity, and clears them again. bind looks up each id through the
 * ButterKnife finder, which requires the view to be present, then casts it to the field's type.
 * unbind sets the same nine fields back to null. The string passed with each lookup names the
 * target field, so a missing or mismatched view is reported against that field. bind must run
 * before the activity touches these fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SelectCityAndSchoolActivity$$ViewBinder<T extends SelectCityAndSchoolActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.letter_listView, "field 'letterListView'");
    target.letterListView = finder.castView(view, R.id.letter_listView, "field 'letterListView'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
  }

  /**
   * Releases each reference set in bind, one per field, so the activity stops holding views from
   * the layout.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.list = null;
    target.letterListView = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.listSearch = null;
  }
}
