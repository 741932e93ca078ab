/*
 * Looks up the section header's text view by id inside a row view and stores it in the holder's
 * resultType field. unbind later clears that field and drops this binding's reference to the
 * holder.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class SearchCityOrSchoolActivity$ViewHolder0_ViewBinding implements Unbinder {
  private SearchCityOrSchoolActivity.ViewHolder0 target;

  @UiThread
  public SearchCityOrSchoolActivity$ViewHolder0_ViewBinding(SearchCityOrSchoolActivity.ViewHolder0 target,
      View source) {
    this.target = target;

    target.resultType = Utils.findRequiredViewAsType(source, R.id.result_type, "field 'resultType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityOrSchoolActivity.ViewHolder0 target = this.target;
    // A second unbind call fails here instead of passing silently, because the first call nulls
    // target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultType = null;
  }
}
