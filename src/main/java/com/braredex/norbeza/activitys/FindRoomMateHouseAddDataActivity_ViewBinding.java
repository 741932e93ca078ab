/*
 * Binds the completion screen's views to its activity's fields and releases them again. The
 * constructor finds each required id under a root view and assigns it to the activity. unbind
 * clears those fields and the stored activity, so it can run only once per binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoomMateHouseAddDataActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind throw.
   */
  private FindRoomMateHouseAddDataActivity target;

  @UiThread
  public FindRoomMateHouseAddDataActivity_ViewBinding(FindRoomMateHouseAddDataActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoomMateHouseAddDataActivity_ViewBinding(FindRoomMateHouseAddDataActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or belongs to another view
    // type, and the message names the field from the quoted string. A failure leaves every later
    // field unassigned.
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.rlBindZhima = Utils.findRequiredViewAsType(source, R.id.rl_bind_zhima, "field 'rlBindZhima'", RelativeLayout.class);
    target.rlAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_authentication, "field 'rlAuthentication'", RelativeLayout.class);
    target.rlDescribe = Utils.findRequiredViewAsType(source, R.id.rl_describe, "field 'rlDescribe'", RelativeLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    target.ivSelectZhima = Utils.findRequiredViewAsType(source, R.id.iv_select_zhima, "field 'ivSelectZhima'", ImageView.class);
    target.tvTestHouse = Utils.findRequiredViewAsType(source, R.id.tv_test_house, "field 'tvTestHouse'", TextView.class);
    target.ivSelectAuth = Utils.findRequiredViewAsType(source, R.id.iv_select_auth, "field 'ivSelectAuth'", ImageView.class);
    target.tvFurther = Utils.findRequiredViewAsType(source, R.id.tv_further, "field 'tvFurther'", TextView.class);
    target.ivSelectFurther = Utils.findRequiredViewAsType(source, R.id.iv_select_further, "field 'ivSelectFurther'", ImageView.class);
    target.tvZhimaStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhima_status, "field 'tvZhimaStatus'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvDataStatus = Utils.findRequiredViewAsType(source, R.id.tv_data_status, "field 'tvDataStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoomMateHouseAddDataActivity target = this.target;
    // A second call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the views. Code that reads them
    // afterwards sees null.
    target.previewBtn = null;
    target.rlBindZhima = null;
    target.rlAuthentication = null;
    target.rlDescribe = null;
    target.tvComplete = null;
    target.tvZhima = null;
    target.ivSelectZhima = null;
    target.tvTestHouse = null;
    target.ivSelectAuth = null;
    target.tvFurther = null;
    target.ivSelectFurther = null;
    target.tvZhimaStatus = null;
    target.tvAuthStatus = null;
    target.tvDataStatus = null;
  }
}
