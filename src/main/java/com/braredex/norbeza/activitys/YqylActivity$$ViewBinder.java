/*
 * Wires the invite screen's layout views into the activity's package-private fields and releases
 * them again. bind looks up each of eighteen required views by resource id in source and casts it
 * to its field's type. unbind sets the same eighteen fields back to null. bind therefore needs the
 * content view to be in place, and after unbind the activity must not touch these fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class YqylActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.YqylActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view and then casts it. The quoted description names the field in
   * the error ButterKnife raises when the id is absent or the view has another type. Because
   * assignment runs in order, fields bound before a failure keep their views and the rest stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused as scratch for every lookup; only the cast result is stored on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = (TextView) finder.castView(view, R.id.wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = (TextView) finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.qzone, "field 'qzone'");
    target.qzone = (TextView) finder.castView(view, R.id.qzone, "field 'qzone'");
    view = finder.findRequiredView(source, R.id.sina_weibo, "field 'sinaWeibo'");
    target.sinaWeibo = (TextView) finder.castView(view, R.id.sina_weibo, "field 'sinaWeibo'");
    view = finder.findRequiredView(source, R.id.wechat_friend, "field 'wechatFriend'");
    target.wechatFriend = (TextView) finder.castView(view, R.id.wechat_friend, "field 'wechatFriend'");
    view = finder.findRequiredView(source, R.id.sms, "field 'sms'");
    target.sms = (TextView) finder.castView(view, R.id.sms, "field 'sms'");
    view = finder.findRequiredView(source, R.id.money_invite, "field 'moneyInvite'");
    target.moneyInvite = (TextView) finder.castView(view, R.id.money_invite, "field 'moneyInvite'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (TextView) finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.copy, "field 'copy'");
    target.copy = (TextView) finder.castView(view, R.id.copy, "field 'copy'");
    view = finder.findRequiredView(source, R.id.tuijianJiantou, "field 'tuijianJiantou'");
    target.tuijianJiantou = (ImageView) finder.castView(view, R.id.tuijianJiantou, "field 'tuijianJiantou'");
    view = finder.findRequiredView(source, R.id.tuijianLayout, "field 'tuijianLayout'");
    target.tuijianLayout = (LinearLayout) finder.castView(view, R.id.tuijianLayout, "field 'tuijianLayout'");
    view = finder.findRequiredView(source, R.id.tuijianList, "field 'tuijianList'");
    target.tuijianList = (ListView) finder.castView(view, R.id.tuijianList, "field 'tuijianList'");
    // The view at this id must be a ZZFrameLayout or a subclass of it, or the cast fails.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = (TextView) finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.tuijianBuju, "field 'tuijianBuju'");
    target.tuijianBuju = (LinearLayout) finder.castView(view, R.id.tuijianBuju, "field 'tuijianBuju'");
    // The activity later hands shareLayout to its share manager after a successful load, so it has
    // to be bound by then.
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = (LinearLayout) finder.castView(view, R.id.share_layout, "field 'shareLayout'");
  }

  /**
   * Clears every field that bind set, so the activity stops referencing the old view tree. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.wechat = null;
    target.qq = null;
    target.qzone = null;
    target.sinaWeibo = null;
    target.wechatFriend = null;
    target.sms = null;
    target.moneyInvite = null;
    target.email = null;
    target.copy = null;
    target.tuijianJiantou = null;
    target.tuijianLayout = null;
    target.tuijianList = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.tuijianBuju = null;
    target.shareLayout = null;
  }
}
