/*
 * Connects the five view fields of one ClassifyAdapter row to the views under that row, and clears
 * them in unbind. The constructor finds each id inside source and casts it to the field's type. A
 * missing view or a wrong type makes that lookup throw IllegalStateException, so the row layout
 * must contain all five ids. The binding keeps the holder only until unbind.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MultipleChoiceImageFragment$ClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceImageFragment.ClassifyAdapter.ViewHolder target;

  @UiThread
  public MultipleChoiceImageFragment$ClassifyAdapter$ViewHolder_ViewBinding(
      MultipleChoiceImageFragment.ClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceImageFragment.ClassifyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvSelectNum = null;
    target.tvName = null;
    target.tvTotalNum = null;
    target.llItem = null;
  }
}
