/*
 * Fills a city or school row holder with its name and tag text views and its clickable row layout,
 * each found by id inside the row view passed in. The adapter attaches its click handlers to
 * rlCityschool, so all three lookups must succeed before the row can be used.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class SearchCityOrSchoolActivity$ViewHolder1_ViewBinding implements Unbinder {
  private SearchCityOrSchoolActivity.ViewHolder1 target;

  @UiThread
  public SearchCityOrSchoolActivity$ViewHolder1_ViewBinding(SearchCityOrSchoolActivity.ViewHolder1 target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.rlCityschool = Utils.findRequiredViewAsType(source, R.id.rl_cityschool, "field 'rlCityschool'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityOrSchoolActivity.ViewHolder1 target = this.target;
    // Repeat calls fail here, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tag = null;
    target.rlCityschool = null;
  }
}
