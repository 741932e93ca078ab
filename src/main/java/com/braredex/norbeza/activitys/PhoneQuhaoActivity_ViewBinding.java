/*
 * Attaches the activity's list view and letter index view to its fields and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content layout must
 * already be set when it is called. unbind nulls its own reference before the fields, so calling
 * it twice throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyHotLetterListView;

public class PhoneQuhaoActivity_ViewBinding implements Unbinder {
  private PhoneQuhaoActivity target;

  @UiThread
  public PhoneQuhaoActivity_ViewBinding(PhoneQuhaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneQuhaoActivity_ViewBinding(PhoneQuhaoActivity target, View source) {
    this.target = target;

    // If either id is missing, the lookup fails with an exception that names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.cityLetterListView = Utils.findRequiredViewAsType(source, R.id.cityLetterListView, "field 'cityLetterListView'", MyHotLetterListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneQuhaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.cityLetterListView = null;
  }
}
