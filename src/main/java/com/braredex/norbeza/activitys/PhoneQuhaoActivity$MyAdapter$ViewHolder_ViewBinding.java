/*
 * Connects a list row's three text views to the row holder's fields and clears them again on
 * unbind. The constructor looks each view up by id in the row view, and
 * Utils.findRequiredViewAsType fails if a view is missing or has another type. unbind drops its
 * holder reference before nulling the fields, so a second call throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PhoneQuhaoActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneQuhaoActivity.MyAdapter.ViewHolder target;

  @UiThread
  public PhoneQuhaoActivity$MyAdapter$ViewHolder_ViewBinding(
      PhoneQuhaoActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text passed with each id names the field in the error raised when that view
    // cannot be found.
    target.alpha = Utils.findRequiredViewAsType(source, R.id.alpha, "field 'alpha'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dingweiTxt = Utils.findRequiredViewAsType(source, R.id.dingwei_txt, "field 'dingweiTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneQuhaoActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alpha = null;
    target.name = null;
    target.dingweiTxt = null;
  }
}
