/*
 * Wires the filter screen's views into the fields of JiPiaoShaiXuanActivity, for the
 * ButterKnife.bind(this) call in onCreate, and later detaches them. bind runs one lookup-and-cast
 * pair per field, in the same order as the fields are declared in the activity. unbind nulls the
 * same nineteen fields. This field list must stay in step with the @Bind annotations in the
 * activity and with the ids in its layout.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoShaiXuanActivity$$ViewBinder<T extends JiPiaoShaiXuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is missing from
   * the layout, so a renamed id breaks here at bind time instead of later as a null field.
   * castView then converts the view to the declared field type, such as Button or ListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBtn1, "field 'leftBtn1'");
    target.leftBtn1 = finder.castView(view, R.id.leftBtn1, "field 'leftBtn1'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view = finder.findRequiredView(source, R.id.relativeLayout4, "field 'relativeLayout4'");
    target.relativeLayout4 = finder.castView(view, R.id.relativeLayout4, "field 'relativeLayout4'");
    view = finder.findRequiredView(source, R.id.imageView11, "field 'imageView11'");
    target.imageView11 = finder.castView(view, R.id.imageView11, "field 'imageView11'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.jimenu1, "field 'jimenu1'");
    target.jimenu1 = finder.castView(view, R.id.jimenu1, "field 'jimenu1'");
    view = finder.findRequiredView(source, R.id.imageView22, "field 'imageView22'");
    target.imageView22 = finder.castView(view, R.id.imageView22, "field 'imageView22'");
    view = finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
    target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
    view = finder.findRequiredView(source, R.id.jimenu2, "field 'jimenu2'");
    target.jimenu2 = finder.castView(view, R.id.jimenu2, "field 'jimenu2'");
    view = finder.findRequiredView(source, R.id.imageView33, "field 'imageView33'");
    target.imageView33 = finder.castView(view, R.id.imageView33, "field 'imageView33'");
    view = finder.findRequiredView(source, R.id.textView33, "field 'textView33'");
    target.textView33 = finder.castView(view, R.id.textView33, "field 'textView33'");
    view = finder.findRequiredView(source, R.id.jimenu3, "field 'jimenu3'");
    target.jimenu3 = finder.castView(view, R.id.jimenu3, "field 'jimenu3'");
    view = finder.findRequiredView(source, R.id.imageView44, "field 'imageView44'");
    target.imageView44 = finder.castView(view, R.id.imageView44, "field 'imageView44'");
    view = finder.findRequiredView(source, R.id.textView44, "field 'textView44'");
    target.textView44 = finder.castView(view, R.id.textView44, "field 'textView44'");
    view = finder.findRequiredView(source, R.id.jimenu4, "field 'jimenu4'");
    target.jimenu4 = finder.castView(view, R.id.jimenu4, "field 'jimenu4'");
    view = finder.findRequiredView(source, R.id.textView51, "field 'textView51'");
    target.textView51 = finder.castView(view, R.id.textView51, "field 'textView51'");
    // The list view's id is mList3 but the field is named mList, so renaming either side means
    // editing both this pair and the annotation in the activity.
    view = finder.findRequiredView(source, R.id.mList3, "field 'mList'");
    target.mList = finder.castView(view, R.id.mList3, "field 'mList'");
  }

  /**
   * Clears every bound reference so the activity no longer points at its view tree. Each field
   * stays null afterwards until the next bind.
   */
  @Override public void unbind(T target) {
    target.leftBtn1 = null;
    target.bar = null;
    target.clearBtn = null;
    target.sousuo = null;
    target.relativeLayout4 = null;
    target.imageView11 = null;
    target.textView11 = null;
    target.jimenu1 = null;
    target.imageView22 = null;
    target.textView22 = null;
    target.jimenu2 = null;
    target.imageView33 = null;
    target.textView33 = null;
    target.jimenu3 = null;
    target.imageView44 = null;
    target.textView44 = null;
    target.jimenu4 = null;
    target.textView51 = null;
    target.mList = null;
  }
}
