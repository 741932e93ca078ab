/*
 * Fills the four view fields of a SelectLocationAdapter.LocationViewHolder from an inflated
 * location row and clears them on unbind; the holder's constructor triggers the binding through
 * ButterKnife.bind.
 */
package com.evnora.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class SelectLocationAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private SelectLocationAdapter.LocationViewHolder target;

  @UiThread
  public SelectLocationAdapter$LocationViewHolder_ViewBinding(
      SelectLocationAdapter.LocationViewHolder target, View source) {
    this.target = target;

    // A missing id fails here with IllegalStateException naming the field, so the row layout must
    // contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationAdapter.LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above and throw instead of
    // running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivSelected = null;
    target.item = null;
  }
}
