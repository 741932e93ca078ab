/*
 * Connects JiPiaoPayActivity's view fields to the views of its layout and releases them again.
 * bind looks up each view by resource id in source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null. The activity reaches this
 * class through ButterKnife.bind(this) at the start of initView, so every field it touches there
 * has to be assigned here first. Fields and ids are paired one to one, so a new field needs a
 * find/cast pair in bind and a matching line in unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * T is bounded by JiPiaoPayActivity, so a subclass of the activity can be bound by this class too.
 * Each field is reached through target, so the fields must stay visible to this package.
 */
public class JiPiaoPayActivity$$ViewBinder<T extends JiPiaoPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity, source is the activity itself and views are searched in its content view,
   * which is activity_jipiao_pay. Every lookup is required: if an id is missing from the inflated
   * layout, finder throws and puts the quoted field label in its message, and the fields after
   * that one stay unset. castView fails the same way when the found view is not of the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mScrollView1 only serves as the anchor that the currency picker popup is shown against, but
    // it must still be present in the layout.
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollView1'");
    target.mScrollView1 = finder.castView(view, R.id.scrollView1, "field 'mScrollView1'");
    // Field and id names differ here: backBtn fills leftBtn1, and rightBtn further down fills
    // rightBtn1. The id, not the field name, decides which view is found.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'leftBtn1'");
    target.leftBtn1 = finder.castView(view, R.id.backBtn, "field 'leftBtn1'");
    view = finder.findRequiredView(source, R.id.xingcheng_title, "field 'xingchengTitle'");
    target.xingchengTitle = finder.castView(view, R.id.xingcheng_title, "field 'xingchengTitle'");
    view = finder.findRequiredView(source, R.id.xingcheng_des, "field 'xingchengDes'");
    target.xingchengDes = finder.castView(view, R.id.xingcheng_des, "field 'xingchengDes'");
    view = finder.findRequiredView(source, R.id.xingcheng_time, "field 'xingchengTime'");
    target.xingchengTime = finder.castView(view, R.id.xingcheng_time, "field 'xingchengTime'");
    view = finder.findRequiredView(source, R.id.xingcheng_time1, "field 'xingchengTime1'");
    target.xingchengTime1 = finder.castView(view, R.id.xingcheng_time1, "field 'xingchengTime1'");
    view = finder.findRequiredView(source, R.id.chengjiren_gridview, "field 'chengjirenGridview'");
    target.chengjirenGridview = finder.castView(view, R.id.chengjiren_gridview, "field 'chengjirenGridview'");
    view = finder.findRequiredView(source, R.id.lianxiren_name, "field 'lianxirenName'");
    target.lianxirenName = finder.castView(view, R.id.lianxiren_name, "field 'lianxirenName'");
    view = finder.findRequiredView(source, R.id.lianxiren_phone, "field 'lianxirenPhone'");
    target.lianxirenPhone = finder.castView(view, R.id.lianxiren_phone, "field 'lianxirenPhone'");
    view = finder.findRequiredView(source, R.id.lianxiren_email, "field 'lianxirenEmail'");
    target.lianxirenEmail = finder.castView(view, R.id.lianxiren_email, "field 'lianxirenEmail'");
    view = finder.findRequiredView(source, R.id.xiangqing_btn, "field 'xiangqingBtn'");
    target.xiangqingBtn = finder.castView(view, R.id.xiangqing_btn, "field 'xiangqingBtn'");
    // Each payment choice comes as an icon button plus a row layout. The activity listens on the
    // rows and switches the icons' selected state, so both halves of each pair are needed.
    view = finder.findRequiredView(source, R.id.icon_yue, "field 'iconYue'");
    target.iconYue = finder.castView(view, R.id.icon_yue, "field 'iconYue'");
    view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
    target.yue = finder.castView(view, R.id.yue, "field 'yue'");
    view = finder.findRequiredView(source, R.id.icon_zhifubao, "field 'iconZhifubao'");
    target.iconZhifubao = finder.castView(view, R.id.icon_zhifubao, "field 'iconZhifubao'");
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao'");
    target.zhifubao = finder.castView(view, R.id.zhifubao, "field 'zhifubao'");
    view = finder.findRequiredView(source, R.id.icon_weixin, "field 'iconWeixin'");
    target.iconWeixin = finder.castView(view, R.id.icon_weixin, "field 'iconWeixin'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.icon_yinghangka, "field 'iconYinghangka'");
    target.iconYinghangka = finder.castView(view, R.id.icon_yinghangka, "field 'iconYinghangka'");
    view = finder.findRequiredView(source, R.id.yinghangka, "field 'yinghangka'");
    target.yinghangka = finder.castView(view, R.id.yinghangka, "field 'yinghangka'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay'");
    target.goPay = finder.castView(view, R.id.go_pay, "field 'goPay'");
    view = finder.findRequiredView(source, R.id.close_tishi, "field 'closeTishi'");
    target.closeTishi = finder.castView(view, R.id.close_tishi, "field 'closeTishi'");
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    // The paypal row is bound before its icon, unlike the rows above. Each pair is independent, so
    // this order only matters for which fields are already set if an earlier lookup throws.
    view = finder.findRequiredView(source, R.id.paypal, "field 'paypal'");
    target.paypal = finder.castView(view, R.id.paypal, "field 'paypal'");
    view = finder.findRequiredView(source, R.id.icon_paypal, "field 'iconPaypal'");
    target.iconPaypal = finder.castView(view, R.id.icon_paypal, "field 'iconPaypal'");
    view = finder.findRequiredView(source, R.id.icon_xiala, "field 'iconXiala'");
    target.iconXiala = finder.castView(view, R.id.icon_xiala, "field 'iconXiala'");
    view = finder.findRequiredView(source, R.id.textMoney, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.textMoney, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.imageView16, "field 'imageView16'");
    target.imageView16 = finder.castView(view, R.id.imageView16, "field 'imageView16'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn, "field 'rightBtn1'");
    // The rl_ rows and their text views form the currency detail block. showAll shows or hides it,
    // and showDetail fills it from the chosen currency.
    view = finder.findRequiredView(source, R.id.rl_dingjin, "field 'rl_dingjin'");
    target.rl_dingjin = finder.castView(view, R.id.rl_dingjin, "field 'rl_dingjin'");
    view = finder.findRequiredView(source, R.id.textDingjin, "field 'textDingjin'");
    target.textDingjin = finder.castView(view, R.id.textDingjin, "field 'textDingjin'");
    view = finder.findRequiredView(source, R.id.textRate, "field 'textRate'");
    target.textRate = finder.castView(view, R.id.textRate, "field 'textRate'");
    view = finder.findRequiredView(source, R.id.rl_shouxufei, "field 'rl_shouxufei'");
    target.rl_shouxufei = finder.castView(view, R.id.rl_shouxufei, "field 'rl_shouxufei'");
    view = finder.findRequiredView(source, R.id.textShouxufei, "field 'textShouxufei'");
    target.textShouxufei = finder.castView(view, R.id.textShouxufei, "field 'textShouxufei'");
    view = finder.findRequiredView(source, R.id.textZhanwei, "field 'textZhanwei'");
    target.textZhanwei = finder.castView(view, R.id.textZhanwei, "field 'textZhanwei'");
    view = finder.findRequiredView(source, R.id.textSign1, "field 'textSign1'");
    target.textSign1 = finder.castView(view, R.id.textSign1, "field 'textSign1'");
    view = finder.findRequiredView(source, R.id.textSign2, "field 'textSign2'");
    target.textSign2 = finder.castView(view, R.id.textSign2, "field 'textSign2'");
    view = finder.findRequiredView(source, R.id.textSign3, "field 'textSign3'");
    target.textSign3 = finder.castView(view, R.id.textSign3, "field 'textSign3'");
    view = finder.findRequiredView(source, R.id.textView33, "field 'textView33'");
    target.textView33 = finder.castView(view, R.id.textView33, "field 'textView33'");
    view = finder.findRequiredView(source, R.id.rl_shuoming, "field 'rl_shuoming'");
    target.rl_shuoming = finder.castView(view, R.id.rl_shuoming, "field 'rl_shuoming'");
    view = finder.findRequiredView(source, R.id.textCurrency, "field 'textCurrency'");
    target.textCurrency = finder.castView(view, R.id.textCurrency, "field 'textCurrency'");
    view = finder.findRequiredView(source, R.id.rl_bizhong, "field 'rl_bizhong'");
    target.rl_bizhong = finder.castView(view, R.id.rl_bizhong, "field 'rl_bizhong'");
    view = finder.findRequiredView(source, R.id.ll_bizhong, "field 'll_bizhong'");
    target.ll_bizhong = finder.castView(view, R.id.ll_bizhong, "field 'll_bizhong'");
    view = finder.findRequiredView(source, R.id.textView35, "field 'textView35'");
    target.textView35 = finder.castView(view, R.id.textView35, "field 'textView35'");
    view = finder.findRequiredView(source, R.id.icon_rate2, "field 'icon_rate2'");
    target.icon_rate2 = finder.castView(view, R.id.icon_rate2, "field 'icon_rate2'");
    // overseaPay and overseaText are hidden by the activity when the order detail returns no
    // currencies, but they must still exist in the layout for this bind to succeed.
    view = finder.findRequiredView(source, R.id.oversea_pay, "field 'overseaPay'");
    target.overseaPay = finder.castView(view, R.id.oversea_pay, "field 'overseaPay'");
    view = finder.findRequiredView(source, R.id.oversea_text, "field 'overseaText'");
    target.overseaText = finder.castView(view, R.id.oversea_text, "field 'overseaText'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, which drops the activity's references
   * to its views. A field added to bind without a line here would keep its view reference after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.mScrollView1 = null;
    target.leftBtn1 = null;
    target.xingchengTitle = null;
    target.xingchengDes = null;
    target.xingchengTime = null;
    target.xingchengTime1 = null;
    target.chengjirenGridview = null;
    target.lianxirenName = null;
    target.lianxirenPhone = null;
    target.lianxirenEmail = null;
    target.xiangqingBtn = null;
    target.iconYue = null;
    target.yue = null;
    target.iconZhifubao = null;
    target.zhifubao = null;
    target.iconWeixin = null;
    target.weixin = null;
    target.iconYinghangka = null;
    target.yinghangka = null;
    target.sign = null;
    target.price = null;
    target.goPay = null;
    target.closeTishi = null;
    target.tishi = null;
    target.paypal = null;
    target.iconPaypal = null;
    target.iconXiala = null;
    target.textMoney = null;
    target.imageView16 = null;
    target.rightBtn1 = null;
    target.rl_dingjin = null;
    target.textDingjin = null;
    target.textRate = null;
    target.rl_shouxufei = null;
    target.textShouxufei = null;
    target.textZhanwei = null;
    target.textSign1 = null;
    target.textSign2 = null;
    target.textSign3 = null;
    target.textView33 = null;
    target.rl_shuoming = null;
    target.textCurrency = null;
    target.rl_bizhong = null;
    target.ll_bizhong = null;
    target.textView35 = null;
    target.icon_rate2 = null;
    target.overseaPay = null;
    target.overseaText = null;
  }
}
