/*
 * Binds the twelve views of the wallet screen into MeWalletActivity's fields and nulls them on
 * unbind. These include the header's back, title, preview and right buttons. Each id must be
 * present in the layout and match the field's type, or binding fails with the quoted field name.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class MeWalletActivity$$ViewBinder<T extends MeWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The three clickable containers and their value labels are bound in pairs: voucher, balance and
   * gold. The activity sets click listeners on the containers and writes the amounts into the
   * labels.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_voucher, "field 'myVoucher'");
    target.myVoucher = finder.castView(view, R.id.my_voucher, "field 'myVoucher'");
    view = finder.findRequiredView(source, R.id.container_my_voucher, "field 'containerMyVoucher'");
    target.containerMyVoucher = finder.castView(view, R.id.container_my_voucher, "field 'containerMyVoucher'");
    view = finder.findRequiredView(source, R.id.my_balance, "field 'myBalance'");
    target.myBalance = finder.castView(view, R.id.my_balance, "field 'myBalance'");
    view = finder.findRequiredView(source, R.id.container_my_balance, "field 'containerMyBalance'");
    target.containerMyBalance = finder.castView(view, R.id.container_my_balance, "field 'containerMyBalance'");
    view = finder.findRequiredView(source, R.id.my_gold, "field 'myGold'");
    target.myGold = finder.castView(view, R.id.my_gold, "field 'myGold'");
    view = finder.findRequiredView(source, R.id.container_my_gold, "field 'containerMyGold'");
    target.containerMyGold = finder.castView(view, R.id.container_my_gold, "field 'containerMyGold'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  /**
   * Clearing all twelve fields releases the views; a field added to bind must also be cleared
   * here, or it keeps its view reachable.
   */
  @Override public void unbind(T target) {
    target.myVoucher = null;
    target.containerMyVoucher = null;
    target.myBalance = null;
    target.containerMyBalance = null;
    target.myGold = null;
    target.containerMyGold = null;
    target.text1 = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
