/*
 * Connects the screen's seven view fields to views found by id, and releases them in unbind. The
 * one-argument constructor searches from the activity window's decor view, so the layout must
 * already be set. The two-argument form searches from any root view passed in. Each lookup throws
 * if the id is missing or the view has the wrong type. unbind nulls every field once and throws on
 * a second call.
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
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.HorizontalListView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class InviteToGroupActivity_ViewBinding implements Unbinder {
  private InviteToGroupActivity target;

  @UiThread
  public InviteToGroupActivity_ViewBinding(InviteToGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteToGroupActivity_ViewBinding(InviteToGroupActivity target, View source) {
    // The activity is kept so that unbind clears the same instance this constructor filled.
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearEditText.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
    target.lvInviteFriend = Utils.findRequiredViewAsType(source, R.id.lv_invite_friend, "field 'lvInviteFriend'", ListView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteToGroupActivity target = this.target;
    // A repeat unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.searchText = null;
    target.horizontalListView = null;
    target.lvInviteFriend = null;
    target.zzFrameLayout = null;
  }
}
