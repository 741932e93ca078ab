/*
 * Looks up seven views of a FilterConditionsActivity and stores them in its fields, then clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor searches any root view it is given. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has the wrong type,
 * so binding stops at the first bad view.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ObservableScrollView;

public class FilterConditionsActivity_ViewBinding implements Unbinder {
  private FilterConditionsActivity target;

  @UiThread
  public FilterConditionsActivity_ViewBinding(FilterConditionsActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterConditionsActivity_ViewBinding(FilterConditionsActivity target, View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ObservableScrollView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterConditionsActivity target = this.target;
    // target is cleared before the fields are reset, so a second unbind call lands here and throws
    // instead of writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.filterLayout = null;
    target.scrollView1 = null;
    target.cancel = null;
    target.title = null;
    target.reset = null;
    target.searchBtn = null;
  }
}
