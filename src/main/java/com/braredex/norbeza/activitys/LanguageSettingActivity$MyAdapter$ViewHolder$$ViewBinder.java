package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * Fills a language row's text and check-mark views. Both ids must exist in
 * item_language_select_layout, or findRequiredView fails.
 */
public class LanguageSettingActivity$MyAdapter$ViewHolder$$ViewBinder<T extends LanguageSettingActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.language_text, "field 'languageText'");
    target.languageText = (TextView) finder.castView(view, R.id.language_text, "field 'languageText'");
    view = (View) finder.findRequiredView(source, R.id.select_state, "field 'selectState'");
    target.selectState = (ImageView) finder.castView(view, R.id.select_state, "field 'selectState'");
  }

  @Override
  public void unbind(T target) {
    target.languageText = null;
    target.selectState = null;
  }
}
