/*
 * Assigns eight view fields of SearchTopicActivity, each found by id under a root view and cast to
 * its declared type: three LinearLayouts, a ScrollView, a ListView, a ZZFrameLayout, a
 * ClearEditText and a TextView. unbind nulls all eight and drops the activity reference. The
 * constructors need the layout already in place, and unbind may run only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  @UiThread
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    // Uses the window's decor view as the root, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target, View source) {
    this.target = target;

    // A required lookup: if the id is missing from the layout or its view is not the declared
    // class, binding stops with an exception naming the field.
    target.llTopsContent = Utils.findRequiredViewAsType(source, R.id.ll_tops_content, "field 'llTopsContent'", LinearLayout.class);
    target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", ScrollView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", ListView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeat call into the exception above.
    this.target = null;

    target.llTopsContent = null;
    target.layoutKey = null;
    target.searchResult = null;
    target.zzFrameLayout = null;
    target.searchText = null;
    target.cancel = null;
    target.bar = null;
    target.noData = null;
  }
}
