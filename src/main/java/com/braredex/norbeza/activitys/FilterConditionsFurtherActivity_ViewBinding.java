/*
 * Looks up six views of a FilterConditionsFurtherActivity and stores them in its fields, then sets
 * them back to null on unbind. Lookups start at the window's decor view, or at a given root with
 * the two-argument constructor. Each one fails if its id is missing or has the wrong type. unbind
 * works only once: it nulls target first, so a later call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FilterConditionsFurtherActivity_ViewBinding implements Unbinder {
  private FilterConditionsFurtherActivity target;

  @UiThread
  public FilterConditionsFurtherActivity_ViewBinding(FilterConditionsFurtherActivity target) {
    // The window is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterConditionsFurtherActivity_ViewBinding(FilterConditionsFurtherActivity target,
      View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    // confirmLayout is looked up like the others, so the layout has to contain it even though the
    // activity may hide it.
    target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.confirmLayout, "field 'confirmLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterConditionsFurtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.filterLayout = null;
    target.backBtn = null;
    target.title = null;
    target.searchBtn = null;
    target.confirmLayout = null;
  }
}
