/*
 * Binds SearchActivity's view fields to the views with matching ids and clears them on unbind. The
 * constructor looks up each of the fourteen ids in the source view, checks its type and assigns it
 * to the activity field named in the quoted string. unbind nulls the same fields and throws if the
 * binding was already cleared.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view of the window is the default search root, so the layout must already be
    // inflated into the activity when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field
    // from the quoted text; textView104, zzFrameLayout and the other fields must keep these exact
    // names and compatible types in SearchActivity.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.textView104 = Utils.findRequiredViewAsType(source, R.id.textView104, "field 'textView104'", TextView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", LinearLayout.class);
    target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", LinearLayout.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", ListView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.tv_get_map = Utils.findRequiredViewAsType(source, R.id.tv_get_map, "field 'tv_get_map'", TextView.class);
    target.mLlSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'mLlSearchHot'", LinearLayout.class);
    target.mSearchHotCity = Utils.findRequiredViewAsType(source, R.id.search_hot_city, "field 'mSearchHotCity'", LinearLayout.class);
    target.mLlHotCity = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'mLlHotCity'", LinearLayout.class);
    target.mSearchHotCollege = Utils.findRequiredViewAsType(source, R.id.search_hot_college, "field 'mSearchHotCollege'", LinearLayout.class);
    target.mLlHotCollege = Utils.findRequiredViewAsType(source, R.id.ll_hot_college, "field 'mLlHotCollege'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind: target is cleared below, so another call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null here, so SearchActivity must not use
    // these views after unbind.
    target.searchText = null;
    target.textView104 = null;
    target.searchHistory = null;
    target.searchHot = null;
    target.layoutKey = null;
    target.searchResult = null;
    target.zzFrameLayout = null;
    target.cancel = null;
    target.tv_get_map = null;
    target.mLlSearchHot = null;
    target.mSearchHotCity = null;
    target.mLlHotCity = null;
    target.mSearchHotCollege = null;
    target.mLlHotCollege = null;
  }
}
