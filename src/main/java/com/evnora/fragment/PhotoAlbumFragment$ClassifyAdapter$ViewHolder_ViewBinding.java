/*
 * Binds the five views of one category row in the album's category list to its ViewHolder by
 * resource id, and clears those fields on unbind. The constructor fills every field at once, and
 * unbind may run only once per binding.
 */
package com.evnora.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PhotoAlbumFragment$ClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAlbumFragment.ClassifyAdapter.ViewHolder target;

  @UiThread
  public PhotoAlbumFragment$ClassifyAdapter$ViewHolder_ViewBinding(
      PhotoAlbumFragment.ClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name only labels that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumFragment.ClassifyAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvSelectNum = null;
    target.tvName = null;
    target.tvTotalNum = null;
    target.llItem = null;
  }
}
