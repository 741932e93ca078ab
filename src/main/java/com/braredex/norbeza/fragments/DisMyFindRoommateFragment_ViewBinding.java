/*
 * Connects DisMyFindRoommateFragment's three bound fields to views in its inflated layout and
 * clears them again. The constructor looks each one up by id and expected class, and fails if a
 * view is missing or of another type. unbind nulls the fields and refuses to run twice.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;

public class DisMyFindRoommateFragment_ViewBinding implements Unbinder {
  private DisMyFindRoommateFragment target;

  @UiThread
  public DisMyFindRoommateFragment_ViewBinding(DisMyFindRoommateFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.releaseBtn = Utils.findRequiredViewAsType(source, R.id.releaseBtn, "field 'releaseBtn'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisMyFindRoommateFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.releaseBtn = null;
    target.noDataLayout = null;
  }
}
