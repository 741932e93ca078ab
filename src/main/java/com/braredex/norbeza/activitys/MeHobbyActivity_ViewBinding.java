/*
 * Looks up MeHobbyActivity's two check boxes, their two row containers and the save button by
 * resource id, and stores them in its fields. unbind nulls those fields again. The one-argument
 * constructor searches the activity's decor view, while the other accepts any root view.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MeHobbyActivity_ViewBinding implements Unbinder {
  private MeHobbyActivity target;

  @UiThread
  public MeHobbyActivity_ViewBinding(MeHobbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHobbyActivity_ViewBinding(MeHobbyActivity target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is absent or the view has another type.
    target.checkboxSmoke = Utils.findRequiredViewAsType(source, R.id.checkbox_smoke, "field 'checkboxSmoke'", CheckBox.class);
    target.containerSmoke = Utils.findRequiredViewAsType(source, R.id.container_smoke, "field 'containerSmoke'", LinearLayout.class);
    target.checkboxKeepPet = Utils.findRequiredViewAsType(source, R.id.checkbox_keep_pet, "field 'checkboxKeepPet'", CheckBox.class);
    target.containerKeepPet = Utils.findRequiredViewAsType(source, R.id.container_keep_pet, "field 'containerKeepPet'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHobbyActivity target = this.target;
    // unbind can succeed only once, because the reference is cleared on the next line before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxSmoke = null;
    target.containerSmoke = null;
    target.checkboxKeepPet = null;
    target.containerKeepPet = null;
    target.btnSave = null;
  }
}
