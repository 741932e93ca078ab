/*
 * Connects a MainPageTopView's fields to the child views already placed inside it and sends taps
 * on the search box and the eight item views to the view's single onClick handler. bind looks up
 * each id in source, requires it to exist, casts it into the matching field, and gives each of the
 * nine clickable views a debouncing listener. unbind sets the same eleven fields back to null so
 * the target no longer points at the views. bind only finds the views if the layout has been
 * inflated into source first.
 */
package com.braredex.norbeza.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.norbeza.R;

public class MainPageTopView$$ViewBinder<T extends MainPageTopView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the description string when the id is missing from
   * source, so a layout without any one of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title1 and img are only stored in fields; they get no click listener.
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so onClick can choose its action by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item2, "field 'item2' and method 'onClick'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item1, "field 'item1' and method 'onClick'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item3, "field 'item3' and method 'onClick'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item4, "field 'item4' and method 'onClick'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item5, "field 'item5' and method 'onClick'");
    target.item5 = finder.castView(view, R.id.item5, "field 'item5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item6, "field 'item6' and method 'onClick'");
    target.item6 = finder.castView(view, R.id.item6, "field 'item6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item7, "field 'item7' and method 'onClick'");
    target.item7 = finder.castView(view, R.id.item7, "field 'item7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item8, "field 'item8' and method 'onClick'");
    target.item8 = finder.castView(view, R.id.item8, "field 'item8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.title1 = null;
    target.img = null;
    target.search = null;
    target.item2 = null;
    target.item1 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.item7 = null;
    target.item8 = null;
  }
}
