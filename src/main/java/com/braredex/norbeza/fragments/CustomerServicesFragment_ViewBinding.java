package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class CustomerServicesFragment_ViewBinding implements Unbinder {
  private CustomerServicesFragment target;

  @UiThread
  public CustomerServicesFragment_ViewBinding(CustomerServicesFragment target, View source) {
    this.target = target;

    target.customerTips = Utils.findRequiredViewAsType(source, R.id.customer_tips, "field 'customerTips'", TextView.class);
    target.rlPhoneAsk = Utils.findRequiredViewAsType(source, R.id.rl_phone_ask, "field 'rlPhoneAsk'", RelativeLayout.class);
    target.rlConversationCounselor = Utils.findRequiredViewAsType(source, R.id.rl_conversation_counselor, "field 'rlConversationCounselor'", RelativeLayout.class);
    target.rlConversationCeo = Utils.findRequiredViewAsType(source, R.id.rl_conversation_ceo, "field 'rlConversationCeo'", RelativeLayout.class);
    target.expandlistview = Utils.findRequiredViewAsType(source, R.id.expandlistview, "field 'expandlistview'", ExpandableListView.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", FrameLayout.class);
    target.contactsMq = Utils.findRequiredViewAsType(source, R.id.contacts_mq, "field 'contactsMq'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerTips = null;
    target.rlPhoneAsk = null;
    target.rlConversationCounselor = null;
    target.rlConversationCeo = null;
    target.expandlistview = null;
    target.msgNum = null;
    target.msgLayout = null;
    target.contactsMq = null;
  }
}
