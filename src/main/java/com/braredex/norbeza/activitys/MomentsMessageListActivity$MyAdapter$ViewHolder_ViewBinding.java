/*
 * Connects one message row's layout to the ViewHolder of the message-list adapter. The constructor
 * looks up eight views in the row by id and stores each in the matching holder field, and unbind
 * later sets those fields back to null. findRequiredViewAsType fails when an id is missing or the
 * view has another type, so the row layout must hold all eight views with these classes. unbind
 * succeeds only once per binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.EmotionTextView;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class MomentsMessageListActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the binding as released.
   */
  private MomentsMessageListActivity.MyAdapter.ViewHolder target;

  @UiThread
  public MomentsMessageListActivity$MyAdapter$ViewHolder_ViewBinding(
      MomentsMessageListActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // source is the row view handed to the holder, so every id below is searched only inside that
    // one row.
    target.conversationItemIvAvatar = Utils.findRequiredViewAsType(source, R.id.conversation_item_iv_avatar, "field 'conversationItemIvAvatar'", MySimpleDraweeView.class);
    target.conversationItemLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.conversation_item_layout_avatar, "field 'conversationItemLayoutAvatar'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.content3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'content3'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", EmotionTextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsMessageListActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind call is rejected because the holder fields were already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationItemIvAvatar = null;
    target.conversationItemLayoutAvatar = null;
    target.name = null;
    target.content1 = null;
    target.content3 = null;
    target.iv_zan = null;
    target.content2 = null;
    target.pic = null;
  }
}
