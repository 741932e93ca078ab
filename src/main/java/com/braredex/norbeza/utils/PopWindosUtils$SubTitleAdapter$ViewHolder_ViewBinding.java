/*
 * Binds the subtitle row holder's three view fields to views found by id in a row layout, and
 * clears them again on unbind.
 */
package com.braredex.norbeza.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PopWindosUtils$SubTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopWindosUtils.SubTitleAdapter.ViewHolder target;

  @UiThread
  public PopWindosUtils$SubTitleAdapter$ViewHolder_ViewBinding(PopWindosUtils.SubTitleAdapter.ViewHolder target,
      View source) {
    // ButterKnife.bind in the holder's constructor reaches this class by name; each lookup throws
    // if the id is missing or the view has the wrong type.
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSubtitleName = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_name, "field 'tvSubtitleName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWindosUtils.SubTitleAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvSubtitleName = null;
    target.llItem = null;
  }
}
