/*
 * Copies each view of the rent-house booking layout into the matching field of
 * RentHouseBookingActivity, so the activity can use its widgets by field name. bind looks up every
 * view by resource id in the given source through the ButterKnife Finder, casts it to the field's
 * declared type and assigns it. unbind sets the same fields back to null. bind has to run before
 * any of these fields is read; the activity does this by calling ButterKnife.bind(this) at the top
 * of initView. After unbind every field is null again.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.zcw.togglebutton.MyToggleButton;

public class RentHouseBookingActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.RentHouseBookingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field goes through the same two steps: find the view by id, then cast and assign it.
     * The quoted string names the field in the error raised when the view is missing or has the
     * wrong type. Every lookup is required, so a layout that lacks any one of these ids fails the
     * whole bind rather than leaving a single field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, so
        // the cast that follows never receives a null view.
        view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
        // castView checks the found view against the field's type. A view here that is not a
        // MySimpleDraweeView makes bind fail, with the field name in the message.
        target.topImg = (MySimpleDraweeView) finder.castView(view, R.id.top_img, "field 'topImg'");
        view = finder.findRequiredView(source, R.id.house_title, "field 'houseTitle'");
        target.houseTitle = (TextView) finder.castView(view, R.id.house_title, "field 'houseTitle'");
        view = finder.findRequiredView(source, R.id.house_dec, "field 'houseDec'");
        target.houseDec = (TextView) finder.castView(view, R.id.house_dec, "field 'houseDec'");
        view = finder.findRequiredView(source, R.id.fangyuan_num, "field 'fangyuanNum'");
        target.fangyuanNum = (TextView) finder.castView(view, R.id.fangyuan_num, "field 'fangyuanNum'");
        view = finder.findRequiredView(source, R.id.fangyuan_type, "field 'fangyuanType'");
        target.fangyuanType = (TextView) finder.castView(view, R.id.fangyuan_type, "field 'fangyuanType'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.check_in_date, "field 'checkInDate'");
        target.checkInDate = (TextView) finder.castView(view, R.id.check_in_date, "field 'checkInDate'");
        view = finder.findRequiredView(source, R.id.rent_period, "field 'rentPeriod'");
        target.rentPeriod = (TextView) finder.castView(view, R.id.rent_period, "field 'rentPeriod'");
        view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
        target.contactName = (TextView) finder.castView(view, R.id.contact_name, "field 'contactName'");
        view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
        target.contactEmail = (TextView) finder.castView(view, R.id.contact_email, "field 'contactEmail'");
        view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
        target.contactPhone = (TextView) finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
        view = finder.findRequiredView(source, R.id.tatol_price, "field 'tatolPrice'");
        target.tatolPrice = (TextView) finder.castView(view, R.id.tatol_price, "field 'tatolPrice'");
        view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
        target.commitOrder = (TextView) finder.castView(view, R.id.commit_order, "field 'commitOrder'");
        // The activity anchors both the check-in date picker and the rent-period picker at the
        // bottom of this scroll view.
        view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
        target.scrollView1 = (ScrollView) finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
        // The activity shows its price breakdown popup against this layout.
        view = finder.findRequiredView(source, R.id.commit_layout, "field 'commitLayout'");
        target.commitLayout = (RelativeLayout) finder.castView(view, R.id.commit_layout, "field 'commitLayout'");
        view = finder.findRequiredView(source, R.id.notes_text, "field 'notesText'");
        target.notesText = (EditText) finder.castView(view, R.id.notes_text, "field 'notesText'");
        view = finder.findRequiredView(source, R.id.keyong_num, "field 'keyongNum'");
        target.keyongNum = (TextView) finder.castView(view, R.id.keyong_num, "field 'keyongNum'");
        view = finder.findRequiredView(source, R.id.shiyong_des, "field 'shiyongDes'");
        target.shiyongDes = (TextView) finder.castView(view, R.id.shiyong_des, "field 'shiyongDes'");
        // The activity passes this layout to mApplication.showCoupon, which renders the current
        // coupon choice into it.
        view = finder.findRequiredView(source, R.id.daijinquan, "field 'daijinquan'");
        target.daijinquan = (RelativeLayout) finder.castView(view, R.id.daijinquan, "field 'daijinquan'");
        // The activity makes this button visible in initView and uses it to open the phone or
        // online consult choice.
        view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
        target.rightBtn = (ImageButton) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
        // The box starts checked in initView, and unchecking it disables the commit-order button.
        view = finder.findRequiredView(source, R.id.check, "field 'check'");
        target.check = (CheckBox) finder.castView(view, R.id.check, "field 'check'");
        view = finder.findRequiredView(source, R.id.yhxy, "field 'yhxy'");
        target.yhxy = (TextView) finder.castView(view, R.id.yhxy, "field 'yhxy'");
        view = finder.findRequiredView(source, R.id.ystk, "field 'ystk'");
        target.ystk = (TextView) finder.castView(view, R.id.ystk, "field 'ystk'");
        view = finder.findRequiredView(source, R.id.contact_wechat, "field 'contactWechat'");
        target.contactWechat = (TextView) finder.castView(view, R.id.contact_wechat, "field 'contactWechat'");
        view = finder.findRequiredView(source, R.id.contact_qq, "field 'contactQQ'");
        target.contactQQ = (TextView) finder.castView(view, R.id.contact_qq, "field 'contactQQ'");
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWchat'");
        target.llWchat = (LinearLayout) finder.castView(view, R.id.ll_wechat, "field 'llWchat'");
        view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq'");
        target.llQq = (LinearLayout) finder.castView(view, R.id.ll_qq, "field 'llQq'");
        view = finder.findRequiredView(source, R.id.use_gold_hint, "field 'useGoldHint'");
        target.useGoldHint = (TextView) finder.castView(view, R.id.use_gold_hint, "field 'useGoldHint'");
        // The toggle is a custom widget, so the cast succeeds only when the layout uses that exact
        // class for this id.
        view = finder.findRequiredView(source, R.id.use_gold_switch, "field 'useGoldSwitch'");
        target.useGoldSwitch = (MyToggleButton) finder.castView(view, R.id.use_gold_switch, "field 'useGoldSwitch'");
        view = finder.findRequiredView(source, R.id.gold_coin_layout, "field 'goldCoinLayout'");
        target.goldCoinLayout = (LinearLayout) finder.castView(view, R.id.gold_coin_layout, "field 'goldCoinLayout'");
        view = finder.findRequiredView(source, R.id.startTimeLayout, "field 'startTimeLayout'");
        // No cast is done here because the field is declared as a plain View, and the activity
        // only sets a click listener on it.
        target.startTimeLayout = view;
        view = finder.findRequiredView(source, R.id.endTimeLayout, "field 'endTimeLayout'");
        target.endTimeLayout = view;
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity stops holding its
     * views. Any of these fields read afterwards gives null.
     */
    @Override public void unbind(T target) {
        target.topImg = null;
        target.houseTitle = null;
        target.houseDec = null;
        target.fangyuanNum = null;
        target.fangyuanType = null;
        target.price = null;
        target.checkInDate = null;
        target.rentPeriod = null;
        target.contactName = null;
        target.contactEmail = null;
        target.contactPhone = null;
        target.tatolPrice = null;
        target.commitOrder = null;
        target.scrollView1 = null;
        target.commitLayout = null;
        target.notesText = null;
        target.keyongNum = null;
        target.shiyongDes = null;
        target.daijinquan = null;
        target.rightBtn = null;
        target.check = null;
        target.yhxy = null;
        target.ystk = null;
        target.contactWechat = null;
        target.contactQQ = null;
        target.llWchat = null;
        target.llQq = null;
        target.useGoldHint = null;
        target.useGoldSwitch = null;
        target.goldCoinLayout = null;
        target.startTimeLayout = null;
        target.endTimeLayout = null;
    }
}
