/*
 * Connects the views of one OwershipMapViewPageAdapter page to its ViewHolder fields and later
 * releases them. The constructor looks each view up by id in the inflated page and stores it on
 * the holder; unbind drops the holder, nulls every field and may run only once.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OwershipMapViewPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private OwershipMapViewPageAdapter.ViewHolder target;

  @UiThread
  public OwershipMapViewPageAdapter$ViewHolder_ViewBinding(OwershipMapViewPageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the page layout lacks the id or the view has a different
    // type, so a renamed layout id or changed view class must be matched here.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.zhangfuTxt = Utils.findRequiredViewAsType(source, R.id.zhangfuTxt, "field 'zhangfuTxt'", TextView.class);
    target.zhangfuBili = Utils.findRequiredViewAsType(source, R.id.zhangfuBili, "field 'zhangfuBili'", TextView.class);
    target.zhangfuLayout = Utils.findRequiredViewAsType(source, R.id.zhangfuLayout, "field 'zhangfuLayout'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwershipMapViewPageAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tagFlowLayout = null;
    target.tvContent = null;
    target.zhangfuTxt = null;
    target.zhangfuBili = null;
    target.zhangfuLayout = null;
    target.item = null;
  }
}
