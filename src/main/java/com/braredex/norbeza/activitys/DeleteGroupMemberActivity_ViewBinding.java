/*
 * Binds the activity's six layout views to its fields and clears them again. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set; the
 * two-argument form takes any root view. unbind nulls the target first, so a second call throws
 * instead of reaching the fields.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ClearEditText;

public class DeleteGroupMemberActivity_ViewBinding implements Unbinder {
  private DeleteGroupMemberActivity target;

  @UiThread
  public DeleteGroupMemberActivity_ViewBinding(DeleteGroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteGroupMemberActivity_ViewBinding(DeleteGroupMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent and casts to the given class, so the field
    // types here must match the views in the layout.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.rlSearchGroup = Utils.findRequiredViewAsType(source, R.id.rl_search_group, "field 'rlSearchGroup'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearEditText.class);
    target.lvSelectFriend = Utils.findRequiredViewAsType(source, R.id.lv_select_friend, "field 'lvSelectFriend'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteGroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rlSearchGroup = null;
    target.searchText = null;
    target.lvSelectFriend = null;
  }
}
