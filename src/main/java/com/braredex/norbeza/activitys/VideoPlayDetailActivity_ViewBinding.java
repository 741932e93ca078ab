/*
 * Binds VideoPlayDetailActivity's view fields to the views with the matching ids and clears them
 * again on unbind. The constructor looks up every field from one root view, and unbind nulls them
 * so the activity stops holding its views. A binding can be cleared only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.braredex.norbeza.R;

/**
 * The binding keeps its activity in target until unbind is called.
 */
public class VideoPlayDetailActivity_ViewBinding implements Unbinder {
  private VideoPlayDetailActivity target;

  @UiThread
  public VideoPlayDetailActivity_ViewBinding(VideoPlayDetailActivity target) {
    // With only an activity given, the window's decor view is used as the root, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayDetailActivity_ViewBinding(VideoPlayDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type. Binding therefore fails on the first mismatch instead of leaving
    // a null field.
    target.customVideoplayerStandard = Utils.findRequiredViewAsType(source, R.id.custom_videoplayer_standard, "field 'customVideoplayerStandard'", JzvdStd.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoDes = Utils.findRequiredViewAsType(source, R.id.tv_video_des, "field 'tvVideoDes'", TextView.class);
    target.llShareVideo = Utils.findRequiredViewAsType(source, R.id.ll_share_video, "field 'llShareVideo'", LinearLayout.class);
    target.llCommentVideo = Utils.findRequiredViewAsType(source, R.id.ll_comment_video, "field 'llCommentVideo'", LinearLayout.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivHouseIcon = Utils.findRequiredViewAsType(source, R.id.iv_house_icon, "field 'ivHouseIcon'", ImageView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llLikeVideo = Utils.findRequiredViewAsType(source, R.id.ll_like_video, "field 'llLikeVideo'", LinearLayout.class);
    target.ivLikeVideo = Utils.findRequiredViewAsType(source, R.id.iv_like_video, "field 'ivLikeVideo'", ImageView.class);
    target.ivCloseVideo = Utils.findRequiredViewAsType(source, R.id.iv_close_video, "field 'ivCloseVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound.
    target.customVideoplayerStandard = null;
    target.tvVideoTitle = null;
    target.tvVideoTime = null;
    target.tvVideoDes = null;
    target.llShareVideo = null;
    target.llCommentVideo = null;
    target.tvShareNum = null;
    target.tvCommentNum = null;
    target.ivHouseIcon = null;
    target.tvHouseType = null;
    target.tvPayDate = null;
    target.llHouse = null;
    target.tvLikeNum = null;
    target.llLikeVideo = null;
    target.ivLikeVideo = null;
    target.ivCloseVideo = null;
  }
}
