/*
 * Binds the activity's search box, cancel button, both pinned lists and zzFrameLayout from its
 * view tree, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the lookups succeed only after the content view has been
 * set.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

public class SearchCityOrSchoolActivity_ViewBinding implements Unbinder {
  private SearchCityOrSchoolActivity target;

  @UiThread
  public SearchCityOrSchoolActivity_ViewBinding(SearchCityOrSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCityOrSchoolActivity_ViewBinding(SearchCityOrSchoolActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or the view found
    // is of another type.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchList'", PinnedSectionListView.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.hotList, "field 'hotList'", PinnedSectionListView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityOrSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.searchEdit = null;
    target.cancel = null;
    target.searchList = null;
    target.hotList = null;
    target.zzFrameLayout = null;
  }
}
