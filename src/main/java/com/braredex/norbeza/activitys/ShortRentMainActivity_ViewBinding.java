/*
 * Binds posterContainer and allView of ShortRentMainActivity to required views in the decor view
 * or a given root view, and sets them to null on unbind. A missing or wrongly typed view makes
 * binding fail with an exception naming the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class ShortRentMainActivity_ViewBinding implements Unbinder {

  private ShortRentMainActivity target;

  @UiThread
  public ShortRentMainActivity_ViewBinding(ShortRentMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortRentMainActivity_ViewBinding(ShortRentMainActivity target, View source) {
    this.target = target;

    target.posterContainer = Utils.findRequiredViewAsType(source, R.id.poster_container, "field 'posterContainer'", LinearLayout.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortRentMainActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterContainer = null;
    target.allView = null;
  }
}
