/*
 * Butter Knife view binding for a home video pager item. The constructor finds three child views
 * inside the item's root view and stores them in the holder's fields. unbind() sets the fields
 * back to null.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class HomeUzTvPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeUzTvPageAdapter.ViewHolder target;

  @UiThread
  public HomeUzTvPageAdapter$ViewHolder_ViewBinding(HomeUzTvPageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the layout id and checks the view's type. If the id is missing or the view
    // has another type, the lookup fails and the quoted field name identifies the field.
    target.ivVideoIamge = Utils.findRequiredViewAsType(source, R.id.iv_video_iamge, "field 'ivVideoIamge'", ImageView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUzTvPageAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind() call throw instead of silently nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoIamge = null;
    target.videoTime = null;
    target.videoTitle = null;
  }
}
