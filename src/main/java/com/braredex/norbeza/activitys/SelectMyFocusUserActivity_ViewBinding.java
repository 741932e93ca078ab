/*
 * Attaches the activity's list, search list, frame layout, search box and empty-state view to its
 * fields by id, and detaches them in unbind.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

public class SelectMyFocusUserActivity_ViewBinding implements Unbinder {
  private SelectMyFocusUserActivity target;

  @UiThread
  public SelectMyFocusUserActivity_ViewBinding(SelectMyFocusUserActivity target) {
    // With no root given, lookups run over the window's decor view, so the content view must
    // already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyFocusUserActivity_ViewBinding(SelectMyFocusUserActivity target, View source) {
    this.target = target;

    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", PullToRefreshListView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", ListView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearEditText.class);
    // no_data is looked up as a plain View with no type check, matching its declared field type.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyFocusUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above and throws instead
    // of nulling the fields twice.
    this.target = null;

    target.userList = null;
    target.searchResult = null;
    target.mZzFrameLayout = null;
    target.searchText = null;
    target.no_data = null;
  }
}
