/*
 * Connects the views of one notification list row to the fields of its ViewHolder and later
 * releases them. The constructor looks up each view in the inflated row by id and stores it on the
 * holder. unbind clears those fields and forgets the holder, so a second unbind fails.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class OrderNotifyMessageActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private OrderNotifyMessageActivity.MyAdapter.ViewHolder holder;

  @UiThread
  public OrderNotifyMessageActivity$MyAdapter$ViewHolder_ViewBinding(
      OrderNotifyMessageActivity.MyAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type, so a layout change shows up when the row is bound rather than later.
    holder.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    holder.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    holder.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    holder.tvItemButton = Utils.findRequiredViewAsType(source, R.id.tv_item_button, "field 'tvItemButton'", TextView.class);
    holder.llItemDeatil = Utils.findRequiredViewAsType(source, R.id.ll_item_deatil, "field 'llItemDeatil'", LinearLayout.class);
    holder.cardOrderInfo = Utils.findRequiredViewAsType(source, R.id.card_order_info, "field 'cardOrderInfo'", CardView.class);
    holder.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNotifyMessageActivity.MyAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so the null check above rejects any later call.
    this.holder = null;

    holder.tvItemTime = null;
    holder.tvItemTitle = null;
    holder.tvItemContent = null;
    holder.tvItemButton = null;
    holder.llItemDeatil = null;
    holder.cardOrderInfo = null;
    holder.pic = null;
  }
}
