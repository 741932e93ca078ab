/*
 * Binds the view fields of PostListingPhotoActivity by id from the window's decor view or a given
 * root view, and nulls them again on unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails when binding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.DragPositionView;

public class PostListingPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private PostListingPhotoActivity target;

  @UiThread
  public PostListingPhotoActivity_ViewBinding(PostListingPhotoActivity target) {
    // Uses the whole window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostListingPhotoActivity_ViewBinding(PostListingPhotoActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or of another type.
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.imageListView, "field 'imageListView'", DragPositionView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.llSubletDesc = Utils.findRequiredViewAsType(source, R.id.ll_sublet_desc, "field 'llSubletDesc'", LinearLayout.class);
    target.tvSubletTitle = Utils.findRequiredViewAsType(source, R.id.tv_sublet_title, "field 'tvSubletTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListingPhotoActivity target = this.target;
    // Unbinding twice throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbind.
    target.imageListView = null;
    target.scrollview = null;
    target.llDefault = null;
    target.rlDefault = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.ivBack = null;
    target.rlAll = null;
    target.llSubletDesc = null;
    target.tvSubletTitle = null;
    target.tvSubTitle = null;
  }
}
