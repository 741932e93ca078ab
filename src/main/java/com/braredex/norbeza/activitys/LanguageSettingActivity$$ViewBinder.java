package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * Fills the activity's view fields by id. All five ids must exist in the layout, including
 * backBtn, title, previewBtn and rightBtn, which nothing on this screen reads. findRequiredView
 * fails if any is missing.
 */
public class LanguageSettingActivity$$ViewBinder<T extends LanguageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.languageList, "field 'languageList'");
    target.languageList = (ListView) finder.castView(view, R.id.languageList, "field 'languageList'");
    view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = (TextView) finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = (View) finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = (ImageButton) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  @Override
  public void unbind(T target) {
    target.languageList = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
