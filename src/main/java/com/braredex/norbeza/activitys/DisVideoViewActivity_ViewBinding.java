/*
 * Binds DisVideoViewActivity's annotated view fields to views found under a root view, and wires
 * the like and share icons to praiseVideo and shareToOther. The constructor does every lookup at
 * once. unbind nulls each field and detaches both listeners, so it may run only once per binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.braredex.norbeza.R;

public class DisVideoViewActivity_ViewBinding implements Unbinder {
  private DisVideoViewActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View likeImgView;
  private View shareView;

  @UiThread
  public DisVideoViewActivity_ViewBinding(DisVideoViewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisVideoViewActivity_ViewBinding(final DisVideoViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all fourteen views.
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.mJzvdStd, "field 'mJzvdStd'", JzvdStd.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.like_img, "field 'likeImg' and method 'praiseVideo'");
    target.likeImg = Utils.castView(view, R.id.like_img, "field 'likeImg'", ImageView.class);
    likeImgView = view;
    // The debouncing listener drops a tap that arrives right after a handled one, so a rapid
    // double tap does not call praiseVideo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseVideo();
      }
    });
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'likeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'shareToOther'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToOther();
      }
    });
    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
    target.photoTitle = Utils.findRequiredViewAsType(source, R.id.photo_title, "field 'photoTitle'", TextView.class);
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
    target.fatherLayout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'fatherLayout'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisVideoViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJzvdStd = null;
    target.title = null;
    target.time = null;
    target.description = null;
    target.location = null;
    target.locationLayout = null;
    target.likeImg = null;
    target.likeNumber = null;
    target.share = null;
    target.shareNumber = null;
    target.photoTitle = null;
    target.photoRecycle = null;
    target.fatherLayout = null;
    target.ivBack = null;

    // Removing the listeners drops the references their inner classes hold to the activity.
    likeImgView.setOnClickListener(null);
    likeImgView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
