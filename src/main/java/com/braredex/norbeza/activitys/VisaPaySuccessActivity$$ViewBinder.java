/*
 * Binds the view fields of a VisaPaySuccessActivity from the layout, hooks the return-home button
 * to its onClick method, and clears the fields again on unbind. bind resolves twelve ids through
 * the finder and casts each view to the declared field type. It wraps the single click target in a
 * debouncing listener that forwards to target.onClick(). unbind nulls every field that bind set.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.norbeza.R;

// Generated code from Butter Knife. Do not modify!
public class VisaPaySuccessActivity$$ViewBinder<T extends VisaPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a widget of the wrong class, makes the finder throw an error carrying the
   * quoted description, so the layout has to contain all twelve ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.visa_order_stats1, "field 'visaOrderStats1'");
    target.visaOrderStats1 = finder.castView(view, R.id.visa_order_stats1, "field 'visaOrderStats1'");
    view = finder.findRequiredView(source, R.id.visa_order_stats2, "field 'visaOrderStats2'");
    target.visaOrderStats2 = finder.castView(view, R.id.visa_order_stats2, "field 'visaOrderStats2'");
    view = finder.findRequiredView(source, R.id.visa_order_stats3, "field 'visaOrderStats3'");
    target.visaOrderStats3 = finder.castView(view, R.id.visa_order_stats3, "field 'visaOrderStats3'");
    view = finder.findRequiredView(source, R.id.visa_order_stats4, "field 'visaOrderStats4'");
    target.visaOrderStats4 = finder.castView(view, R.id.visa_order_stats4, "field 'visaOrderStats4'");
    view = finder.findRequiredView(source, R.id.visa_order_stats5, "field 'visaOrderStats5'");
    target.visaOrderStats5 = finder.castView(view, R.id.visa_order_stats5, "field 'visaOrderStats5'");
    view = finder.findRequiredView(source, R.id.imageView38, "field 'imageView38'");
    target.imageView38 = finder.castView(view, R.id.imageView38, "field 'imageView38'");
    view = finder.findRequiredView(source, R.id.textView66, "field 'textView66'");
    target.textView66 = finder.castView(view, R.id.textView66, "field 'textView66'");
    // The description names both the field and the method because this one view serves both roles.
    // The found view receives the listener directly, not through the cast field.
    view = finder.findRequiredView(source, R.id.back_homepage, "field 'backHomepage' and method 'onClick'");
    target.backHomepage = finder.castView(view, R.id.back_homepage, "field 'backHomepage'");
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap calls onClick, and therefore finish, only once. target is final so the anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the twelve fields set in bind, so the activity holds no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.visaOrderStats1 = null;
    target.visaOrderStats2 = null;
    target.visaOrderStats3 = null;
    target.visaOrderStats4 = null;
    target.visaOrderStats5 = null;
    target.imageView38 = null;
    target.textView66 = null;
    target.backHomepage = null;
  }
}
