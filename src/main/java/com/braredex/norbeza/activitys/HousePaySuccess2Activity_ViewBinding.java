/*
 * Binds nine views of the HousePaySuccess2Activity layout, wangcheng among them, into the
 * activity's fields. unbind nulls them again. The constructor searches a root view for each id,
 * and the binding keeps target until it is unbound.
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

public class HousePaySuccess2Activity_ViewBinding implements Unbinder {
  private HousePaySuccess2Activity target;

  /**
   * Searches the window's decor view, so the activity must have set its layout before this binding
   * is created.
   */
  @UiThread
  public HousePaySuccess2Activity_ViewBinding(HousePaySuccess2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousePaySuccess2Activity_ViewBinding(HousePaySuccess2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // field text names the field in that error.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.viewDingjing = Utils.findRequiredViewAsType(source, R.id.viewDingjing, "field 'viewDingjing'", Button.class);
    target.wangcheng = Utils.findRequiredViewAsType(source, R.id.wangcheng, "field 'wangcheng'", Button.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousePaySuccess2Activity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check, rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.des = null;
    target.viewDingjing = null;
    target.wangcheng = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
  }
}
