/*
 * Finds the views of a ShortVideoMain2Activity layout by id, writes them into the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the whole
 * window's decor view, and the two-argument one searches any given root view. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails when an id is absent or the view has another
 * class, so the layout must hold all eleven views. unbind works once per binding, because it drops
 * its stored target first.
 */
package com.evnora.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyViewPager;

public class ShortVideoMain2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ShortVideoMain2Activity target;

  @UiThread
  public ShortVideoMain2Activity_ViewBinding(ShortVideoMain2Activity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoMain2Activity_ViewBinding(ShortVideoMain2Activity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.rlAlbum = Utils.findRequiredViewAsType(source, R.id.rl_album, "field 'rlAlbum'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.frTab = Utils.findRequiredViewAsType(source, R.id.fr_tab, "field 'frTab'", FrameLayout.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoMain2Activity target = this.target;
    // A second call finds the target already null and throws, so unbind cannot run twice on one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.viewPager = null;
    target.rlLive = null;
    target.rlAlbum = null;
    target.rlVideo = null;
    target.rlCamera = null;
    target.tvLive = null;
    target.tvAlbum = null;
    target.tvVideo = null;
    target.tvCamera = null;
    target.frTab = null;
    target.tvIndicator = null;
  }
}
