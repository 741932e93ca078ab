/*
 * Connects DisHouseVideoActivity's bound fields and its share click handler to views found under a
 * source view, and undoes this in unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails during binding, with a message naming the field. The share view is kept so
 * unbind can detach its listener. unbind may run once; a second call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.braredex.norbeza.R;

public class DisHouseVideoActivity_ViewBinding implements Unbinder {
  private DisHouseVideoActivity target;

  /**
   * Holds the share view only so unbind can remove the click listener attached below.
   */
  private View view2131297934;

  @UiThread
  public DisHouseVideoActivity_ViewBinding(DisHouseVideoActivity target) {
    // Without an explicit source, the activity's window decor view is searched, which covers the
    // whole content set from its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisHouseVideoActivity_ViewBinding(final DisHouseVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.mJzvdStd, "field 'mJzvdStd'", JzvdStd.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // One lookup serves both the share field and the shareToOther click binding, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'shareToOther'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    view2131297934 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap opens or closes the
    // popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToOther();
      }
    });
    target.housePic = Utils.findRequiredViewAsType(source, R.id.house_pic, "field 'housePic'", ImageView.class);
    target.houseTitle = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'houseTitle'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.house_price, "field 'housePrice'", TextView.class);
    target.houseView = Utils.findRequiredViewAsType(source, R.id.house_view, "field 'houseView'", RelativeLayout.class);
    target.fatherLayout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'fatherLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisHouseVideoActivity target = this.target;
    // Guards against a second unbind, since target and the stored view are already cleared by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJzvdStd = null;
    target.ivBack = null;
    target.title = null;
    target.time = null;
    target.description = null;
    target.share = null;
    target.housePic = null;
    target.houseTitle = null;
    target.housePrice = null;
    target.houseView = null;
    target.fatherLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
  }
}
