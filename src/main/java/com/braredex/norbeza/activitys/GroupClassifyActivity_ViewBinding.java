/*
 * Connects the activity's @BindView fields to views in its layout, and later clears them. The
 * constructor looks up each id in the given source view and assigns the view to the matching
 * field. unbind sets every field back to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ClearEditText;

public class GroupClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GroupClassifyActivity target;

  @UiThread
  public GroupClassifyActivity_ViewBinding(GroupClassifyActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupClassifyActivity_ViewBinding(GroupClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent or the view
    // has another type. A layout mismatch therefore fails here rather than as a later null view.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.groupTypeTabs = Utils.findRequiredViewAsType(source, R.id.group_type_tabs, "field 'groupTypeTabs'", CommonTabLayout.class);
    target.rlSearchGroup = Utils.findRequiredViewAsType(source, R.id.rl_search_group, "field 'rlSearchGroup'", RelativeLayout.class);
    target.groupTypePager = Utils.findRequiredViewAsType(source, R.id.group_type_pager, "field 'groupTypePager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearEditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupClassifyActivity target = this.target;
    // Stops a second unbind; the target is cleared before its fields, so a repeat call always ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.groupTypeTabs = null;
    target.rlSearchGroup = null;
    target.groupTypePager = null;
    target.mRecyclerView = null;
    target.searchText = null;
    target.llNoData = null;
  }
}
