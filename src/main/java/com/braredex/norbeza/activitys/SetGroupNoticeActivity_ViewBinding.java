/*
 * Binds SetGroupNoticeActivity's four view fields by id, searching the decor view when only the
 * activity is given, and nulls them again in unbind. Because target is cleared first, a second
 * unbind throws.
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

public class SetGroupNoticeActivity_ViewBinding implements Unbinder {
  private SetGroupNoticeActivity target;

  @UiThread
  public SetGroupNoticeActivity_ViewBinding(SetGroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGroupNoticeActivity_ViewBinding(SetGroupNoticeActivity target, View source) {
    this.target = target;

    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field named save is looked up under the previewBtn id, and the activity relabels that
    // view with its save text.
    target.save = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetGroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point, any later unbind call fails at the null check above.
    this.target = null;

    target.etNotice = null;
    target.backBtn = null;
    target.title = null;
    target.save = null;
  }
}
