/*
 * Connects OtherServiceActivity's view fields to the layout and releases them. bind finds each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * This covers the two ad pagers, the five service items, the title bar views and the fallback ad
 * image. unbind nulls the same twelve fields so the activity no longer holds those views. The
 * viewPager_bottom and default_ad ids map to the viewPagerBottom and defaultAd fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class OtherServiceActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.OtherServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and castView fails when the
    // view does not fit the field's type; the quoted text names the field in those messages.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPager_bottom, "field 'viewPagerBottom'");
    target.viewPagerBottom = finder.castView(view, R.id.viewPager_bottom, "field 'viewPagerBottom'");
    view = finder.findRequiredView(source, R.id.item0, "field 'item0'");
    target.item0 = finder.castView(view, R.id.item0, "field 'item0'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    view = finder.findRequiredView(source, R.id.default_ad, "field 'defaultAd'");
    target.defaultAd = finder.castView(view, R.id.default_ad, "field 'defaultAd'");
  }

  /**
   * Clears exactly the fields bind filled; after this the target must not touch them until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerBottom = null;
    target.item0 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.item4 = null;
    target.defaultAd = null;
  }
}
