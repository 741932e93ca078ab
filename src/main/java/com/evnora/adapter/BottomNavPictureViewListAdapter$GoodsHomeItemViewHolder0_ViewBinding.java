/*
 * Fills the three view fields of a BottomNavPictureViewListAdapter row holder from its inflated
 * item view and clears them on unbind. ButterKnife.bind in the holder's constructor creates this
 * binding with the item view as the root. There is no one-argument constructor, because the source
 * view always comes from the holder.
 */
package com.evnora.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class BottomNavPictureViewListAdapter$GoodsHomeItemViewHolder0_ViewBinding implements Unbinder {
  private BottomNavPictureViewListAdapter.GoodsHomeItemViewHolder0 target;

  @UiThread
  public BottomNavPictureViewListAdapter$GoodsHomeItemViewHolder0_ViewBinding(
      BottomNavPictureViewListAdapter.GoodsHomeItemViewHolder0 target, View source) {
    this.target = target;

    // The item layout's root view carries this id, and it must be a FrameLayout.
    target.my_like_item_root_ly = Utils.findRequiredViewAsType(source, R.id.my_like_item_root_ly, "field 'my_like_item_root_ly'", FrameLayout.class);
    target.show_img = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'show_img'", ImageView.class);
    target.show_tips = Utils.findRequiredViewAsType(source, R.id.show_tips, "field 'show_tips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNavPictureViewListAdapter.GoodsHomeItemViewHolder0 target = this.target;
    // Rejects a second unbind on the same holder binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_like_item_root_ly = null;
    target.show_img = null;
    target.show_tips = null;
  }
}
