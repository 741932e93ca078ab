/*
 * Binds 12 views of PayRentListActivity and clears the same 12 fields in unbind. They cover the
 * rent list, the search box and result list, hot and history search items, no-search and no-result
 * panels, an auto-scrolling pager, and the viewGroup next to it. Construction does every lookup,
 * and unbind may run once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.ListViewForScrollView;

public class PayRentListActivity_ViewBinding implements Unbinder {
  private PayRentListActivity target;

  @UiThread
  public PayRentListActivity_ViewBinding(PayRentListActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRentListActivity_ViewBinding(PayRentListActivity target, View source) {
    this.target = target;

    // Both lists, listViewPayRent and lvSearchResult, are cast to ListViewForScrollView, so the
    // layout must declare that class for both ids.
    target.listViewPayRent = Utils.findRequiredViewAsType(source, R.id.listView_pay_rent, "field 'listViewPayRent'", ListViewForScrollView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.llHotHistoryItem = Utils.findRequiredViewAsType(source, R.id.ll_hot_history_item, "field 'llHotHistoryItem'", LinearLayout.class);
    target.tvHotHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_history_search, "field 'tvHotHistorySearch'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", ListViewForScrollView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    // The field cancel is bound to id rl_cancel. The names differ, so renaming one means updating
    // this line and the matching unbind line.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'cancel'", RelativeLayout.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.rlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and then nulling this.target makes a second unbind throw
    // IllegalStateException instead of running twice.
    PayRentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code touching any of the 12 fields gets null, so unbind
    // must follow the last view access.
    target.listViewPayRent = null;
    target.rightBtn = null;
    target.llHotHistoryItem = null;
    target.tvHotHistorySearch = null;
    target.searchText = null;
    target.lvSearchResult = null;
    target.llNoSearch = null;
    target.cancel = null;
    target.tvContinue = null;
    target.rlNoResult = null;
    target.viewPager = null;
    target.viewGroup = null;
  }
}
