/*
 * Binds VideoPlayActivity's view fields. The constructor looks up each required view by id in the
 * given source view and assigns it to the matching field. unbind clears those fields and the
 * target reference, and it may run only once per instance.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.braredex.norbeza.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, and the quoted
    // field name appears in that error.
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.custom_videoplayer_standard, "field 'jcVideoPlayerStandard'", JzvdStd.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    target.tag_time = Utils.findRequiredViewAsType(source, R.id.tag_time, "field 'tag_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", LinearLayout.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcVideoPlayerStandard = null;
    target.closeBtn = null;
    target.tag_time = null;
    target.name = null;
    target.tag = null;
    target.des = null;
  }
}
