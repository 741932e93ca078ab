/*
 * Butter Knife view binding for a map house card. The constructor finds the image, three text
 * views and the clickable container inside the card's root view and stores them in the holder.
 * unbind() nulls every field that was set.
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
import com.braredex.norbeza.views.MySimpleDraweeView;

public class MapViewPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapViewPageAdapter.ViewHolder target;

  @UiThread
  public MapViewPageAdapter$ViewHolder_ViewBinding(MapViewPageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the id is absent from the layout
    // or the view is not of the requested class.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", MySimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewPageAdapter.ViewHolder target = this.target;
    // The binding is single-use: once target is null, any further unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.itemLayout = null;
  }
}
