/*
 * Looks up the fragment's two layout containers by id and assigns them when constructed, then
 * clears them on unbind. Because the target is set to null first, a second unbind throws.
 */
package com.evnora.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class EditPicFragment_ViewBinding implements Unbinder {
  private EditPicFragment target;

  @UiThread
  public EditPicFragment_ViewBinding(EditPicFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of another type.
    target.llResize = Utils.findRequiredViewAsType(source, R.id.ll_resize, "field 'llResize'", LinearLayout.class);
    target.ucrop_ly = Utils.findRequiredViewAsType(source, R.id.ucrop_ly, "field 'ucrop_ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llResize = null;
    target.ucrop_ly = null;
  }
}
