/*
 * Connects the booking screen's fields to the views of its inflated layout, and releases them
 * again. ButterKnife.bind on the activity reaches bind, which looks up each of 35 view ids in the
 * source and stores the cast view in the field of the same name. unbind sets the same 35 fields
 * back to null. Each field named here must exist on BuyHouseBokingActivity with a type the view
 * can be cast to, and each id must be in the layout set before binding. Adding, renaming or
 * retyping a @Bind field therefore means changing both methods to match.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.R;

/**
 * The generic bound lets this binder serve BuyHouseBokingActivity or any subclass of it, since a
 * subclass inherits these fields. ButterKnife finds a binder by this name pattern, the target
 * class name followed by $$ViewBinder.
 */
public class BuyHouseBokingActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.BuyHouseBokingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * When the target is an activity, source is that activity and the finder searches its content
   * view. The quoted string only feeds the error message. findRequiredView throws if the id is
   * absent, and castView throws if the view is not of the field's type, so a layout missing any of
   * these views fails here rather than with a null dereference later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each view is stored in its field before the
    // next lookup overwrites it.
    View view;
    // Lookups do not depend on each other, so the order of these pairs does not affect the result.
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.house_title, "field 'houseTitle'");
    target.houseTitle = finder.castView(view, R.id.house_title, "field 'houseTitle'");
    view = finder.findRequiredView(source, R.id.house_dec, "field 'houseDec'");
    target.houseDec = finder.castView(view, R.id.house_dec, "field 'houseDec'");
    view = finder.findRequiredView(source, R.id.fangyuan_num, "field 'fangyuanNum'");
    target.fangyuanNum = finder.castView(view, R.id.fangyuan_num, "field 'fangyuanNum'");
    view = finder.findRequiredView(source, R.id.fangyuan_type, "field 'fangyuanType'");
    target.fangyuanType = finder.castView(view, R.id.fangyuan_type, "field 'fangyuanType'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
    target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.contact_wechat, "field 'contactWechat'");
    target.contactWechat = finder.castView(view, R.id.contact_wechat, "field 'contactWechat'");
    // Both the wechat row and its text view are bound, because the activity hides or shows the
    // whole row depending on stored preferences. The qq pair below follows the same pattern.
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat'");
    target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
    view = finder.findRequiredView(source, R.id.contact_qq, "field 'contactQQ'");
    target.contactQQ = finder.castView(view, R.id.contact_qq, "field 'contactQQ'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view = finder.findRequiredView(source, R.id.notes_text, "field 'notesText'");
    target.notesText = finder.castView(view, R.id.notes_text, "field 'notesText'");
    view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
    target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");
    view = finder.findRequiredView(source, R.id.keyong_num, "field 'keyongNum'");
    target.keyongNum = finder.castView(view, R.id.keyong_num, "field 'keyongNum'");
    view = finder.findRequiredView(source, R.id.shiyong_des, "field 'shiyongDes'");
    target.shiyongDes = finder.castView(view, R.id.shiyong_des, "field 'shiyongDes'");
    view = finder.findRequiredView(source, R.id.daijinquan, "field 'daijinquan'");
    target.daijinquan = finder.castView(view, R.id.daijinquan, "field 'daijinquan'");
    // check is cast to the CheckBox field. The activity enables or disables commitOrder from its
    // checked state.
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.ystk, "field 'ystk'");
    target.ystk = finder.castView(view, R.id.ystk, "field 'ystk'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.yhxy, "field 'yhxy'");
    target.yhxy = finder.castView(view, R.id.yhxy, "field 'yhxy'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
    target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    // tatolPrice is bound as a plain TextView. The activity also registers it as a click target
    // for the price breakdown popup.
    view = finder.findRequiredView(source, R.id.tatol_price, "field 'tatolPrice'");
    target.tatolPrice = finder.castView(view, R.id.tatol_price, "field 'tatolPrice'");
    view = finder.findRequiredView(source, R.id.commit_layout, "field 'commitLayout'");
    target.commitLayout = finder.castView(view, R.id.commit_layout, "field 'commitLayout'");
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
    view = finder.findRequiredView(source, R.id.use_gold_hint, "field 'useGoldHint'");
    target.useGoldHint = finder.castView(view, R.id.use_gold_hint, "field 'useGoldHint'");
    // The switch field has the toggle-button library type, so the view with this id must be that
    // type or a subclass of it, or castView throws.
    view = finder.findRequiredView(source, R.id.use_gold_switch, "field 'useGoldSwitch'");
    target.useGoldSwitch = finder.castView(view, R.id.use_gold_switch, "field 'useGoldSwitch'");
    view = finder.findRequiredView(source, R.id.gold_coin_layout, "field 'goldCoinLayout'");
    target.goldCoinLayout = finder.castView(view, R.id.gold_coin_layout, "field 'goldCoinLayout'");
  }

  /**
   * Drops all 35 references so the activity no longer holds the views. The views themselves are
   * not touched, and after this call any code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.scrollView1 = null;
    target.topImg = null;
    target.houseTitle = null;
    target.houseDec = null;
    target.fangyuanNum = null;
    target.fangyuanType = null;
    target.price = null;
    target.contactName = null;
    target.contactEmail = null;
    target.contactPhone = null;
    target.contactWechat = null;
    target.llWechat = null;
    target.contactQQ = null;
    target.llQq = null;
    target.notesText = null;
    target.textView29 = null;
    target.keyongNum = null;
    target.shiyongDes = null;
    target.daijinquan = null;
    target.check = null;
    target.ystk = null;
    target.textView6 = null;
    target.yhxy = null;
    target.commitOrder = null;
    target.textView1 = null;
    target.tatolPrice = null;
    target.commitLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.useGoldHint = null;
    target.useGoldSwitch = null;
    target.goldCoinLayout = null;
  }
}
