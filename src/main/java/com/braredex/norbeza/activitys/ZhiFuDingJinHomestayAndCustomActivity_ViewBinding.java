/*
 * Fills the textView16, button and money fields of ZhiFuDingJinHomestayAndCustomActivity by
 * resource id, and sets them back to null on unbind. When given only the activity, it searches the
 * window's decor view. A missing view or a wrong type throws in the constructor, and a second
 * unbind throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class ZhiFuDingJinHomestayAndCustomActivity_ViewBinding implements Unbinder {
  private ZhiFuDingJinHomestayAndCustomActivity target;

  @UiThread
  public ZhiFuDingJinHomestayAndCustomActivity_ViewBinding(
      ZhiFuDingJinHomestayAndCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuDingJinHomestayAndCustomActivity_ViewBinding(
      ZhiFuDingJinHomestayAndCustomActivity target, View source) {
    this.target = target;

    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuDingJinHomestayAndCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above catches any repeated call.
    this.target = null;

    target.textView16 = null;
    target.button = null;
    target.money = null;
  }
}
