/*
 * Fills the etName, etIdentify and tijiao fields of ZhiMaAuthActivity by resource id, and sets
 * them back to null on unbind. When given only the activity, it searches the window's decor view.
 * A missing view or a wrong type throws in the constructor, and calling unbind twice throws
 * IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class ZhiMaAuthActivity_ViewBinding implements Unbinder {
  private ZhiMaAuthActivity target;

  @UiThread
  public ZhiMaAuthActivity_ViewBinding(ZhiMaAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiMaAuthActivity_ViewBinding(ZhiMaAuthActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    // tijiao must be a Button, the view the activity compares clicks against.
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiMaAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentify = null;
    target.tijiao = null;
  }
}
