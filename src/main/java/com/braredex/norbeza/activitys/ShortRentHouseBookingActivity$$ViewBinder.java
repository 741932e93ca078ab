/*
 * Connects each view field of ShortRentHouseBookingActivity to its view in the inflated layout,
 * and later clears those references. bind looks up every view by resource id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. The two methods must stay in step: a field added to bind
 * needs a matching null in unbind. bind also needs the layout to be set on the source before it
 * runs, because findRequiredView fails when a view is absent. The description string passed with
 * each lookup names the field, so a failed lookup or cast reports which field broke.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zcw.togglebutton.MyToggleButton;

/**
 * Typed on T extending the activity, so the same binder also serves subclasses. It writes the
 * target's fields directly, which is why the bound fields in the activity are package-visible
 * rather than private.
 */
public class ShortRentHouseBookingActivity$$ViewBinder<T extends ShortRentHouseBookingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; the activity passes itself through
   * ButterKnife.bind(this) in initView. Each pair of lines reuses the single local view. A missing
   * id throws at that pair, so every field bound after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes the type from the field's declared type, AutoScrollViewPager here. Changing a
    // field's type in the activity therefore changes what this cast produces, and the layout view
    // must really be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.house_title, "field 'houseTitle'");
    target.houseTitle = finder.castView(view, R.id.house_title, "field 'houseTitle'");
    view = finder.findRequiredView(source, R.id.house_dec, "field 'houseDec'");
    target.houseDec = finder.castView(view, R.id.house_dec, "field 'houseDec'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.rent_time_text, "field 'rentTimeText'");
    target.rentTimeText = finder.castView(view, R.id.rent_time_text, "field 'rentTimeText'");
    view = finder.findRequiredView(source, R.id.check_in_date, "field 'checkInDate'");
    target.checkInDate = finder.castView(view, R.id.check_in_date, "field 'checkInDate'");
    view = finder.findRequiredView(source, R.id.startTimeLayout, "field 'startTimeLayout'");
    target.startTimeLayout = finder.castView(view, R.id.startTimeLayout, "field 'startTimeLayout'");
    view = finder.findRequiredView(source, R.id.rent_period, "field 'rentPeriod'");
    target.rentPeriod = finder.castView(view, R.id.rent_period, "field 'rentPeriod'");
    view = finder.findRequiredView(source, R.id.endTimeLayout, "field 'endTimeLayout'");
    target.endTimeLayout = finder.castView(view, R.id.endTimeLayout, "field 'endTimeLayout'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.rent_person_num, "field 'rentPersonNum'");
    target.rentPersonNum = finder.castView(view, R.id.rent_person_num, "field 'rentPersonNum'");
    view = finder.findRequiredView(source, R.id.minus, "field 'minus'");
    target.minus = finder.castView(view, R.id.minus, "field 'minus'");
    // The id capacity is bound to the field capacityTv, so here the id and the field name differ.
    // The description string follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.capacity, "field 'capacityTv'");
    target.capacityTv = finder.castView(view, R.id.capacity, "field 'capacityTv'");
    view = finder.findRequiredView(source, R.id.plus, "field 'plus'");
    target.plus = finder.castView(view, R.id.plus, "field 'plus'");
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
    target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.contact_wechat, "field 'contactWechat'");
    target.contactWechat = finder.castView(view, R.id.contact_wechat, "field 'contactWechat'");
    view = finder.findRequiredView(source, R.id.contact_qq, "field 'contactQQ'");
    target.contactQQ = finder.castView(view, R.id.contact_qq, "field 'contactQQ'");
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
    // check is a CheckBox in the activity; the activity's commit button is enabled or disabled
    // from its checked state.
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.ystk, "field 'ystk'");
    target.ystk = finder.castView(view, R.id.ystk, "field 'ystk'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.yhxy, "field 'yhxy'");
    target.yhxy = finder.castView(view, R.id.yhxy, "field 'yhxy'");
    view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
    target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'");
    view = finder.findRequiredView(source, R.id.tatol_price, "field 'tatolPrice'");
    target.tatolPrice = finder.castView(view, R.id.tatol_price, "field 'tatolPrice'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
    target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
    view = finder.findRequiredView(source, R.id.commit_layout, "field 'commitLayout'");
    target.commitLayout = finder.castView(view, R.id.commit_layout, "field 'commitLayout'");
    // zzFrameLayout is cast to the project's ZZFrameLayout class, so the layout must use that
    // class for this id.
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
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    // The id ll_wechat maps to the field spelled llWchat. Keep this exact spelling in both places
    // when renaming, since the binder writes the field by name.
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWchat'");
    target.llWchat = finder.castView(view, R.id.ll_wechat, "field 'llWchat'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view = finder.findRequiredView(source, R.id.use_gold_hint, "field 'useGoldHint'");
    target.useGoldHint = finder.castView(view, R.id.use_gold_hint, "field 'useGoldHint'");
    // useGoldSwitch is cast to the toggle library's MyToggleButton, whose toggle listener and
    // enable state the activity drives.
    view = finder.findRequiredView(source, R.id.use_gold_switch, "field 'useGoldSwitch'");
    target.useGoldSwitch = finder.castView(view, R.id.use_gold_switch, "field 'useGoldSwitch'");
    view = finder.findRequiredView(source, R.id.gold_coin_layout, "field 'goldCoinLayout'");
    target.goldCoinLayout = finder.castView(view, R.id.gold_coin_layout, "field 'goldCoinLayout'");
  }

  /**
   * Drops every reference stored by bind so the target no longer holds its views after teardown.
   * It does no lookups, so it also runs cleanly when bind stopped partway on a missing view.
   */
  @Override public void unbind(T target) {
    target.topImg = null;
    target.houseTitle = null;
    target.houseDec = null;
    target.price = null;
    target.textView1 = null;
    target.rentTimeText = null;
    target.checkInDate = null;
    target.startTimeLayout = null;
    target.rentPeriod = null;
    target.endTimeLayout = null;
    target.textView5 = null;
    target.rentPersonNum = null;
    target.minus = null;
    target.capacityTv = null;
    target.plus = null;
    target.contactName = null;
    target.contactEmail = null;
    target.contactPhone = null;
    target.contactWechat = null;
    target.contactQQ = null;
    target.notesText = null;
    target.textView29 = null;
    target.keyongNum = null;
    target.shiyongDes = null;
    target.daijinquan = null;
    target.check = null;
    target.ystk = null;
    target.textView6 = null;
    target.yhxy = null;
    target.textView10 = null;
    target.tatolPrice = null;
    target.commitOrder = null;
    target.commitLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.scrollView1 = null;
    target.llWchat = null;
    target.llQq = null;
    target.useGoldHint = null;
    target.useGoldSwitch = null;
    target.goldCoinLayout = null;
  }
}
