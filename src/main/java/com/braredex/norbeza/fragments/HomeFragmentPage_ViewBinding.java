/*
 * Assigns ten view fields of HomeFragmentPage from an inflated layout and sets them all back to
 * null on unbind. Each field has a pair of suffixed and unsuffixed ids, such as msgNum and
 * msgNum2, and each gets its own lookup. Binding must run on the UI thread before the page touches
 * these fields.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ObservableScrollView;

public class HomeFragmentPage_ViewBinding implements Unbinder {
  private HomeFragmentPage target;

  @UiThread
  public HomeFragmentPage_ViewBinding(HomeFragmentPage target, View source) {
    this.target = target;

    // Each lookup fails immediately if its id is absent or the view is not the declared class, so
    // the layout must contain all ten views.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.tvSearch2 = Utils.findRequiredViewAsType(source, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    target.ivMsgGif2 = Utils.findRequiredViewAsType(source, R.id.iv_msg_gif2, "field 'ivMsgGif2'", ImageView.class);
    target.msgNum2 = Utils.findRequiredViewAsType(source, R.id.msgNum2, "field 'msgNum2'", TextView.class);
    target.msgLayout2 = Utils.findRequiredViewAsType(source, R.id.msgLayout2, "field 'msgLayout2'", FrameLayout.class);
    target.llTitleSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llTitleSearch'", LinearLayout.class);
    target.ivMsgGif = Utils.findRequiredViewAsType(source, R.id.iv_msg_gif, "field 'ivMsgGif'", ImageView.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentPage target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so a repeat call throws
    // instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the page must not read them after
    // unbinding without binding again.
    target.content = null;
    target.mScrollView = null;
    target.tvSearch2 = null;
    target.ivMsgGif2 = null;
    target.msgNum2 = null;
    target.msgLayout2 = null;
    target.llTitleSearch = null;
    target.ivMsgGif = null;
    target.msgNum = null;
    target.msgLayout = null;
  }
}
