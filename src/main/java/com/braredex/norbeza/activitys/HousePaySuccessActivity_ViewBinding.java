/*
 * Binds eight views of the HousePaySuccessActivity layout, including nextOrder and orderDetail,
 * into the activity's fields. unbind nulls them again. The constructor searches a root view for
 * each id, and the binding keeps target until unbind.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class HousePaySuccessActivity_ViewBinding implements Unbinder {
  private HousePaySuccessActivity target;

  /**
   * Defaults the root to the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public HousePaySuccessActivity_ViewBinding(HousePaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousePaySuccessActivity_ViewBinding(HousePaySuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type. The
    // quoted field text names the field in that error.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.nextOrder = Utils.findRequiredViewAsType(source, R.id.nextOrder, "field 'nextOrder'", Button.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.orderDetail, "field 'orderDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousePaySuccessActivity target = this.target;
    // A second unbind finds target null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.nextOrder = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
    target.orderDetail = null;
  }
}
