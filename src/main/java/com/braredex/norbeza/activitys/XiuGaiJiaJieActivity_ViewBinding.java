/*
 * Binds the signature screen's four views to the fields of XiuGaiJiaJieActivity and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * the layout is in place. Each lookup throws if its id is missing or has another view type. A
 * second unbind throws because target is already null.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class XiuGaiJiaJieActivity_ViewBinding implements Unbinder {
  private XiuGaiJiaJieActivity target;

  @UiThread
  public XiuGaiJiaJieActivity_ViewBinding(XiuGaiJiaJieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuGaiJiaJieActivity_ViewBinding(XiuGaiJiaJieActivity target, View source) {
    this.target = target;

    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'save'", TextView.class);
    target.charNum = Utils.findRequiredViewAsType(source, R.id.char_num, "field 'charNum'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiuGaiJiaJieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduce = null;
    target.save = null;
    target.charNum = null;
    target.mBackBtn = null;
  }
}
