/*
 * Connects one listing row's views to the fields of a UserInfoPageActivity.NestListViewHolder, and
 * disconnects them again. The constructor looks up 17 views by id in the inflated row and assigns
 * each to its holder field. unbind() nulls every field. It also drops its own reference to the
 * holder, so it can succeed only once per binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.braredex.norbeza.R;

public class UserInfoPageActivity$NestListViewHolder_ViewBinding implements Unbinder {
  private UserInfoPageActivity.NestListViewHolder target;

  @UiThread
  public UserInfoPageActivity$NestListViewHolder_ViewBinding(UserInfoPageActivity.NestListViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the source view or
    // has another type. The quoted field name appears in that error, so a row layout without any
    // of these 17 ids fails here at bind time.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", AutoLinkTextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.dingweiIcon = Utils.findRequiredViewAsType(source, R.id.dingweiIcon, "field 'dingweiIcon'", ImageView.class);
    target.tvNestListLocation = Utils.findRequiredViewAsType(source, R.id.tv_nest_list_location, "field 'tvNestListLocation'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.itemJubao = Utils.findRequiredViewAsType(source, R.id.item_jubao, "field 'itemJubao'", TextView.class);
    target.itemIconLike = Utils.findRequiredViewAsType(source, R.id.item_icon_like, "field 'itemIconLike'", ImageView.class);
    target.itemAriseAnim = Utils.findRequiredViewAsType(source, R.id.item_arise_anim, "field 'itemAriseAnim'", TextView.class);
    target.itemLikeNum = Utils.findRequiredViewAsType(source, R.id.item_like_num, "field 'itemLikeNum'", TextView.class);
    target.iconMessage = Utils.findRequiredViewAsType(source, R.id.icon_message, "field 'iconMessage'", ImageView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and this.target is cleared before the fields are nulled.
    // Because target is null afterwards, a second call reaches the IllegalStateException.
    UserInfoPageActivity.NestListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.bg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.itemLayout = null;
    target.dingweiIcon = null;
    target.tvNestListLocation = null;
    target.itemTime = null;
    target.itemDelete = null;
    target.itemJubao = null;
    target.itemIconLike = null;
    target.itemAriseAnim = null;
    target.itemLikeNum = null;
    target.iconMessage = null;
    target.messageNum = null;
    target.itemMessage = null;
  }
}
