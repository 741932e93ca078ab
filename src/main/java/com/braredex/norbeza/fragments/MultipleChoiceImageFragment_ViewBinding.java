/*
 * Butter Knife binding that wires the views of MultipleChoiceImageFragment into its fields. The
 * constructor looks up each id in the source view and assigns the result with a type check. unbind
 * nulls those same fields so the fragment stops holding views after they are destroyed. unbind may
 * be called only once per binding.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MultipleChoiceImageFragment_ViewBinding implements Unbinder {
  private MultipleChoiceImageFragment target;

  @UiThread
  public MultipleChoiceImageFragment_ViewBinding(MultipleChoiceImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source layout or the view is not
    // of the given class. The quoted field name is used in that error message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvOpenList = Utils.findRequiredViewAsType(source, R.id.tv_open_list, "field 'tvOpenList'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceImageFragment target = this.target;
    // The first call nulls target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.ivBack = null;
    target.tvNext = null;
    target.tvOpenList = null;
    target.ivArrow = null;
    target.listView = null;
    target.llOpen = null;
  }
}
