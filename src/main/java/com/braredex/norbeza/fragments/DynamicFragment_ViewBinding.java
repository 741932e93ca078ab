/*
 * Fills DynamicFragment's fifteen view fields from its layout and clears them again on unbind. The
 * constructor resolves each field by resource id and expected class through
 * findRequiredViewAsType. That call throws, naming the quoted field in its message, if the view is
 * absent or of the wrong type, so the layout must contain every one of these ids. unbind nulls the
 * same fields and releases the target; a second call throws IllegalStateException.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommendTitle, "field 'recommendTitle'", TextView.class);
    target.recommendMore = Utils.findRequiredViewAsType(source, R.id.recommendMore, "field 'recommendMore'", TextView.class);
    // recommendList is bound as a plain RecyclerView, unlike the main list, which is an
    // XRecyclerView.
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'recommendList'", RecyclerView.class);
    target.recommendItem = Utils.findRequiredViewAsType(source, R.id.recommendItem, "field 'recommendItem'", LinearLayout.class);
    target.tvTopic1 = Utils.findRequiredViewAsType(source, R.id.tv_topic1, "field 'tvTopic1'", TextView.class);
    target.tvTopic2 = Utils.findRequiredViewAsType(source, R.id.tv_topic2, "field 'tvTopic2'", TextView.class);
    target.llHotTopic = Utils.findRequiredViewAsType(source, R.id.ll_hot_topic, "field 'llHotTopic'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // messagePic2 is bound as the app's own MySimpleDraweeView class, so the layout must declare a
    // view of that type under this id.
    target.messagePic2 = Utils.findRequiredViewAsType(source, R.id.message_pic2, "field 'messagePic2'", MySimpleDraweeView.class);
    target.messageTxt2 = Utils.findRequiredViewAsType(source, R.id.message_txt2, "field 'messageTxt2'", TextView.class);
    target.messageItem2 = Utils.findRequiredViewAsType(source, R.id.message_item2, "field 'messageItem2'", LinearLayout.class);
    target.messagetip = Utils.findRequiredViewAsType(source, R.id.messagetip, "field 'messagetip'", LinearLayout.class);
    target.tvSharePop = Utils.findRequiredViewAsType(source, R.id.tv_share_pop, "field 'tvSharePop'", TextView.class);
    target.inviteAd = Utils.findRequiredViewAsType(source, R.id.inviteAd, "field 'inviteAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to its views once they are torn down.
    target.mXRecyclerView = null;
    target.recommendTitle = null;
    target.recommendMore = null;
    target.recommendList = null;
    target.recommendItem = null;
    target.tvTopic1 = null;
    target.tvTopic2 = null;
    target.llHotTopic = null;
    target.llNoData = null;
    target.messagePic2 = null;
    target.messageTxt2 = null;
    target.messageItem2 = null;
    target.messagetip = null;
    target.tvSharePop = null;
    target.inviteAd = null;
  }
}
