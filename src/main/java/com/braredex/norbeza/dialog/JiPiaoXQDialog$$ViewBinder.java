/*
 * Connects each annotated view field of JiPiaoXQDialog to its view, and later releases it. bind
 * runs once the dialog's content view exists. For each of the 32 fields it asks the finder for the
 * view with the matching resource id in source, casts it to the field's declared type and stores
 * it on target. unbind sets the same 32 fields back to null. The fields are assigned directly, so
 * they must stay non-private in the dialog, and this class must stay in the dialog's package.
 */
package com.braredex.norbeza.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The bound on T means the assignments below compile against JiPiaoXQDialog's package-private
 * fields, and subclasses of it can be bound too. ButterKnife finds this class by the dialog's
 * class name followed by the double dollar suffix, so renaming either side breaks binding.
 */
public class JiPiaoXQDialog$$ViewBinder<T extends JiPiaoXQDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how the lookup is done.
   * Every id here is required: if a view is missing or has the wrong type, the finder throws with
   * the quoted field description in its message. A layout change that drops one of these ids
   * therefore makes the whole bind fail instead of leaving one field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same pattern: look the view up, then cast it into its field. The
    // single local view is reused for every pair, and no pair depends on another, so their order
    // does not matter.
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.zhuan, "field 'zhuan'");
    target.zhuan = finder.castView(view, R.id.zhuan, "field 'zhuan'");
    view = finder.findRequiredView(source, R.id.frameLayout2, "field 'frameLayout2'");
    target.frameLayout2 = finder.castView(view, R.id.frameLayout2, "field 'frameLayout2'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.textView53, "field 'textView53'");
    target.textView53 = finder.castView(view, R.id.textView53, "field 'textView53'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.start_day, "field 'startDay'");
    target.startDay = finder.castView(view, R.id.start_day, "field 'startDay'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.end_day, "field 'endDay'");
    target.endDay = finder.castView(view, R.id.end_day, "field 'endDay'");
    view = finder.findRequiredView(source, R.id.imageView27, "field 'imageView27'");
    target.imageView27 = finder.castView(view, R.id.imageView27, "field 'imageView27'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.qucheng_layout, "field 'quchengLayout'");
    target.quchengLayout = finder.castView(view, R.id.qucheng_layout, "field 'quchengLayout'");
    view = finder.findRequiredView(source, R.id.qucheng_zhongzhuan, "field 'quchengZhongzhuan'");
    target.quchengZhongzhuan = finder.castView(view, R.id.qucheng_zhongzhuan, "field 'quchengZhongzhuan'");
    // From here the ids repeat the first group with a trailing 1. They fill the fields the dialog
    // writes from retSegments, which it shows only when its type string is not "0".
    view = finder.findRequiredView(source, R.id.start_time1, "field 'startTime1'");
    target.startTime1 = finder.castView(view, R.id.start_time1, "field 'startTime1'");
    view = finder.findRequiredView(source, R.id.end_time1, "field 'endTime1'");
    target.endTime1 = finder.castView(view, R.id.end_time1, "field 'endTime1'");
    view = finder.findRequiredView(source, R.id.zhuan1, "field 'zhuan1'");
    target.zhuan1 = finder.castView(view, R.id.zhuan1, "field 'zhuan1'");
    view = finder.findRequiredView(source, R.id.frameLayout21, "field 'frameLayout21'");
    target.frameLayout21 = finder.castView(view, R.id.frameLayout21, "field 'frameLayout21'");
    view = finder.findRequiredView(source, R.id.zhuan_city1, "field 'zhuanCity1'");
    target.zhuanCity1 = finder.castView(view, R.id.zhuan_city1, "field 'zhuanCity1'");
    view = finder.findRequiredView(source, R.id.day_flag1, "field 'dayFlag1'");
    target.dayFlag1 = finder.castView(view, R.id.day_flag1, "field 'dayFlag1'");
    view = finder.findRequiredView(source, R.id.textView531, "field 'textView531'");
    target.textView531 = finder.castView(view, R.id.textView531, "field 'textView531'");
    view = finder.findRequiredView(source, R.id.start_jc1, "field 'startJc1'");
    target.startJc1 = finder.castView(view, R.id.start_jc1, "field 'startJc1'");
    view = finder.findRequiredView(source, R.id.end_jc1, "field 'endJc1'");
    target.endJc1 = finder.castView(view, R.id.end_jc1, "field 'endJc1'");
    view = finder.findRequiredView(source, R.id.start_day1, "field 'startDay1'");
    target.startDay1 = finder.castView(view, R.id.start_day1, "field 'startDay1'");
    view = finder.findRequiredView(source, R.id.airline_company1, "field 'airlineCompany1'");
    target.airlineCompany1 = finder.castView(view, R.id.airline_company1, "field 'airlineCompany1'");
    view = finder.findRequiredView(source, R.id.end_day1, "field 'endDay1'");
    target.endDay1 = finder.castView(view, R.id.end_day1, "field 'endDay1'");
    view = finder.findRequiredView(source, R.id.imageView271, "field 'imageView271'");
    target.imageView271 = finder.castView(view, R.id.imageView271, "field 'imageView271'");
    view = finder.findRequiredView(source, R.id.fly_time1, "field 'flyTime1'");
    target.flyTime1 = finder.castView(view, R.id.fly_time1, "field 'flyTime1'");
    // huichengLayout is the container the dialog hides or shows as a whole. It is still required
    // here even when that block stays hidden.
    view = finder.findRequiredView(source, R.id.huicheng_layout, "field 'huichengLayout'");
    target.huichengLayout = finder.castView(view, R.id.huicheng_layout, "field 'huichengLayout'");
    view = finder.findRequiredView(source, R.id.huicheng_zhongzhuan, "field 'huichengZhongzhuan'");
    target.huichengZhongzhuan = finder.castView(view, R.id.huicheng_zhongzhuan, "field 'huichengZhongzhuan'");
  }

  /**
   * Clears every field bound above, in the same order, so the dialog stops holding view
   * references. Any later dereference of these fields throws NullPointerException, so view code
   * must not run after unbinding.
   */
  @Override public void unbind(T target) {
    target.startTime = null;
    target.endTime = null;
    target.zhuan = null;
    target.frameLayout2 = null;
    target.zhuanCity = null;
    target.dayFlag = null;
    target.textView53 = null;
    target.startJc = null;
    target.endJc = null;
    target.startDay = null;
    target.airlineCompany = null;
    target.endDay = null;
    target.imageView27 = null;
    target.flyTime = null;
    target.quchengLayout = null;
    target.quchengZhongzhuan = null;
    target.startTime1 = null;
    target.endTime1 = null;
    target.zhuan1 = null;
    target.frameLayout21 = null;
    target.zhuanCity1 = null;
    target.dayFlag1 = null;
    target.textView531 = null;
    target.startJc1 = null;
    target.endJc1 = null;
    target.startDay1 = null;
    target.airlineCompany1 = null;
    target.endDay1 = null;
    target.imageView271 = null;
    target.flyTime1 = null;
    target.huichengLayout = null;
    target.huichengZhongzhuan = null;
  }
}
