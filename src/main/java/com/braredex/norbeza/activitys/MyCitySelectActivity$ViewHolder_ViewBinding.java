/*
 * Connects the three views of a search-result row holder to the row layout and releases them
 * again. The constructor finds the flag image, text and country-name views by id in the row view
 * and stores them on the holder. unbind nulls those fields and then the target.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MyCitySelectActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyCitySelectActivity.ViewHolder target;

  @UiThread
  public MyCitySelectActivity$ViewHolder_ViewBinding(MyCitySelectActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.countrynameZh = Utils.findRequiredViewAsType(source, R.id.countrynameZh, "field 'countrynameZh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCitySelectActivity.ViewHolder target = this.target;
    // A binding can be released once only; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag = null;
    target.text = null;
    target.countrynameZh = null;
  }
}
