/*
 * Finds the four views of a customer row inside the row's root view and stores them in the
 * matching fields of a CustomerViewHolder, and unbind later sets those fields back to null. The
 * constructor runs on the UI thread, and unbind can succeed only once per instance.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoommateRecommendAdapter$CustomerViewHolder_ViewBinding implements Unbinder {
  private FindRoommateRecommendAdapter.CustomerViewHolder target;

  @UiThread
  public FindRoommateRecommendAdapter$CustomerViewHolder_ViewBinding(
      FindRoommateRecommendAdapter.CustomerViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without the id makes the constructor throw, and the
    // quoted field name appears in the message.
    target.tvOnlineQuestion = Utils.findRequiredViewAsType(source, R.id.tv_online_question, "field 'tvOnlineQuestion'", TextView.class);
    target.itemCustomer = Utils.findRequiredViewAsType(source, R.id.item_customer, "field 'itemCustomer'", LinearLayout.class);
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRecommendAdapter.CustomerViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnlineQuestion = null;
    target.itemCustomer = null;
    target.left = null;
    target.right = null;
  }
}
