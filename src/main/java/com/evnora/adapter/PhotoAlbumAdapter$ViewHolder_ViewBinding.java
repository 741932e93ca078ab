/*
 * Fills the six view fields of a PhotoAlbumAdapter.ViewHolder by looking up each id under one row
 * view, and empties them again on unbind. The constructor must run first; unbind nulls every field
 * and drops the target, so a second unbind throws.
 */
package com.evnora.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.window.R;

public class PhotoAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAlbumAdapter.ViewHolder target;

  @UiThread
  public PhotoAlbumAdapter$ViewHolder_ViewBinding(PhotoAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the row,
    // and the typed variant also fails when the view is not of the stated class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.view = Utils.findRequiredView(source, com.braredex.norbeza.R.id.view, "field 'view'");
    target.tvSelectNum = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlSelectNum = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.rl_select_num, "field 'rlSelectNum'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.view = null;
    target.tvSelectNum = null;
    target.tvTime = null;
    target.rlSelectNum = null;
    target.rlItem = null;
  }
}
