/*
 * Binds the message list screen's six view fields to views in its layout and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as the root, so it expects the layout
 * to be set already. Each lookup throws if its id is missing or its view has the wrong type, and a
 * second unbind throws because the target is already cleared.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class MeMessageListActivity_ViewBinding implements Unbinder {
  private MeMessageListActivity target;

  @UiThread
  public MeMessageListActivity_ViewBinding(MeMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMessageListActivity_ViewBinding(MeMessageListActivity target, View source) {
    this.target = target;

    // The list and the frame layout are the two views the activity uses in code; the four
    // title-bar views are bound the same way and must also exist in the layout.
    target.msgList = Utils.findRequiredViewAsType(source, R.id.msgList, "field 'msgList'", ListView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMessageListActivity target = this.target;
    // Clearing the target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgList = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
  }
}
