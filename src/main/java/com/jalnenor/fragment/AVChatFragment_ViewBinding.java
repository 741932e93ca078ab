/*
 * Connects an AVChatFragment to its layout. The constructor finds four required views inside the
 * source view and stores them in the fragment's fields, and unbind later sets those fields back to
 * null. Construction must come first. unbind may run only once, because it clears the stored
 * target and a second call throws.
 */
package com.jalnenor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.view.InputBottomBar;
import com.braredex.norbeza.R;

public class AVChatFragment_ViewBinding implements Unbinder {
  private AVChatFragment target;

  @UiThread
  public AVChatFragment_ViewBinding(AVChatFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chat_rv_chat, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chat_srl_pullrefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.inputBottomBar = Utils.findRequiredViewAsType(source, R.id.fragment_chat_inputbottombar, "field 'inputBottomBar'", InputBottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.hint = null;
    target.inputBottomBar = null;
  }
}
