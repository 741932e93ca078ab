/*
 * Looks up the list view by id, stores it in the activity's listViewNorbezaTv, and clears it again
 * on unbind; the one-argument constructor searches the activity's whole window from its decor
 * view.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class NorbezaTvListActivity_ViewBinding implements Unbinder {
  private NorbezaTvListActivity target;

  @UiThread
  public NorbezaTvListActivity_ViewBinding(NorbezaTvListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorbezaTvListActivity_ViewBinding(NorbezaTvListActivity target, View source) {
    this.target = target;

    target.listViewNorbezaTv = Utils.findRequiredViewAsType(source, R.id.listView_norbeza_tv, "field 'listViewNorbezaTv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorbezaTvListActivity target = this.target;
    // Throws on a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewNorbezaTv = null;
  }
}
