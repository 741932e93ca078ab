/*
 * Looks up views in a layout by resource id, stores them in fields of a MeOrderXQActivity, and
 * later clears those fields on request. A binding object is built once per activity instance. Its
 * constructor runs a required, type-checked lookup for each field, so the layout must already be
 * in place. Each field the constructor writes is set back to null by unbind. Between the two calls
 * the binding holds the activity in its target field, and a null target marks the binding as
 * spent. Nothing here reads or changes the views' content; the object only assigns and removes
 * references.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ThirdServiceGridView;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * Implements the ButterKnife Unbinder contract: the code that creates this object keeps it and
 * calls unbind once the activity should stop referencing its views.
 */
public class MeOrderXQActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in and later cleared. It is non-null from construction until
   * the first unbind and null afterwards, and unbind relies on that to reject a second call.
   */
  private MeOrderXQActivity target;

  /**
   * Searches the whole window. The decor view is the root above the content set by setContentView,
   * so this form must run after the activity's layout has been set; otherwise the first required
   * lookup finds nothing and throws.
   */
  @UiThread
  public MeOrderXQActivity_ViewBinding(MeOrderXQActivity target) {
    // Delegates to the two-argument constructor, so both forms perform the same lookups and differ
    // only in the root view they search.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only under source, so each id bound below must exist in that subtree. It touches
   * views, so it runs on the UI thread, as the annotation marks.
   */
  @UiThread
  public MeOrderXQActivity_ViewBinding(MeOrderXQActivity target, View source) {
    // Stored before any lookup so that a later unbind knows which activity to clear. If a lookup
    // throws, the constructor never returns and the caller gets no binding object to unbind.
    this.target = target;

    // Each line follows the same pattern: find the view with the given id under source, require
    // that it exists and has the stated class, then assign it to the activity field. ButterKnife's
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another class. A layout change that drops or retypes one of these
    // views therefore fails here at once, not later as a NullPointerException. Fields bound before
    // the failing one stay assigned.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.dingdanType = Utils.findRequiredViewAsType(source, R.id.dingdan_type, "field 'dingdanType'", TextView.class);
    // The view under this id must be a BridgeWebView or a subclass of it; a plain WebView in the
    // layout would fail the class check.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_thunmbnails, "field 'mapView'", BridgeWebView.class);
    target.mapBtn = Utils.findRequiredViewAsType(source, R.id.mapBtn, "field 'mapBtn'", TextView.class);
    target.navigationBtn = Utils.findRequiredViewAsType(source, R.id.navigationBtn, "field 'navigationBtn'", TextView.class);
    target.dingdanNum = Utils.findRequiredViewAsType(source, R.id.dingdan_num, "field 'dingdanNum'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.dingdanZuqi = Utils.findRequiredViewAsType(source, R.id.dingdan_zuqi, "field 'dingdanZuqi'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.needAirTicket = Utils.findRequiredViewAsType(source, R.id.need_air_ticket, "field 'needAirTicket'", TextView.class);
    target.tvInsuredName = Utils.findRequiredViewAsType(source, R.id.tv_insured_name, "field 'tvInsuredName'", TextView.class);
    target.tvInsuredNum = Utils.findRequiredViewAsType(source, R.id.tv_insured_num, "field 'tvInsuredNum'", TextView.class);
    // Container types are checked against their exact layout class. Changing this RelativeLayout
    // to another ViewGroup in the XML also needs the field type and this class argument changed.
    target.rlInsurence = Utils.findRequiredViewAsType(source, R.id.rl_insurence, "field 'rlInsurence'", RelativeLayout.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.dingjin = Utils.findRequiredViewAsType(source, R.id.dingjin, "field 'dingjin'", TextView.class);
    target.fuwufei = Utils.findRequiredViewAsType(source, R.id.fuwufei, "field 'fuwufei'", TextView.class);
    target.daijinquan = Utils.findRequiredViewAsType(source, R.id.daijinquan, "field 'daijinquan'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.cmbkbPay = Utils.findRequiredViewAsType(source, R.id.cmbkb_pay, "field 'cmbkbPay'", TextView.class);
    target.rlCmbkbPay = Utils.findRequiredViewAsType(source, R.id.rl_cmbkb_pay, "field 'rlCmbkbPay'", RelativeLayout.class);
    target.priceDetailLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_layout, "field 'priceDetailLayout'", LinearLayout.class);
    target.dingdanName = Utils.findRequiredViewAsType(source, R.id.dingdan_name, "field 'dingdanName'", TextView.class);
    target.dingdanPrice = Utils.findRequiredViewAsType(source, R.id.dingdan_price, "field 'dingdanPrice'", TextView.class);
    target.gai = Utils.findRequiredViewAsType(source, R.id.gai, "field 'gai'", TextView.class);
    // The quoted text in each call must stay in step with the field name it describes, because
    // that text is what appears in the exception message when the lookup fails.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.changePrice = Utils.findRequiredViewAsType(source, R.id.changePrice, "field 'changePrice'", TextView.class);
    target.dateCommit = Utils.findRequiredViewAsType(source, R.id.date_commit, "field 'dateCommit'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.tuikuan = Utils.findRequiredViewAsType(source, R.id.tuikuan, "field 'tuikuan'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // The returned value is typed by the class argument, so ScrollView here has to be assignable
    // to the activity field it is stored in.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    // Buttons are checked as Button, so a view of an unrelated class under this id is rejected
    // even if it is also clickable.
    target.zhifuBtn = Utils.findRequiredViewAsType(source, R.id.zhifu_btn, "field 'zhifuBtn'", Button.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", Button.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", LinearLayout.class);
    // ZZFrameLayout is a project view class. The check passes only when the layout inflates that
    // class or a subclass under this id.
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    // ImageButton rather than Button: ImageButton derives from ImageView and Button from TextView,
    // so neither passes the other's check.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.dingdanState = Utils.findRequiredViewAsType(source, R.id.dingdan_state, "field 'dingdanState'", TextView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.rlGold = Utils.findRequiredViewAsType(source, R.id.rl_gold, "field 'rlGold'", RelativeLayout.class);
    target.rlDaijinquan = Utils.findRequiredViewAsType(source, R.id.rl_daijinquan, "field 'rlDaijinquan'", RelativeLayout.class);
    target.yajin = Utils.findRequiredViewAsType(source, R.id.yajin, "field 'yajin'", TextView.class);
    target.rlYajin = Utils.findRequiredViewAsType(source, R.id.rl_yajin, "field 'rlYajin'", RelativeLayout.class);
    target.tvDingjin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tvDingjin'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.tvHouseDeatil = Utils.findRequiredViewAsType(source, R.id.tv_house_deatil, "field 'tvHouseDeatil'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    // Only the view reference is taken here; no image content is set by this lookup.
    target.ivHouseType = Utils.findRequiredViewAsType(source, R.id.iv_house_type, "field 'ivHouseType'", ImageView.class);
    target.tvAdvisorName = Utils.findRequiredViewAsType(source, R.id.tv_advisor_name, "field 'tvAdvisorName'", TextView.class);
    target.rlAdvisorName = Utils.findRequiredViewAsType(source, R.id.rl_advisor_name, "field 'rlAdvisorName'", RelativeLayout.class);
    target.tvAdvisorPhone = Utils.findRequiredViewAsType(source, R.id.tv_advisor_phone, "field 'tvAdvisorPhone'", TextView.class);
    target.rlAdvisorPhone = Utils.findRequiredViewAsType(source, R.id.rl_advisor_phone, "field 'rlAdvisorPhone'", RelativeLayout.class);
    target.llAdvisorInfor = Utils.findRequiredViewAsType(source, R.id.ll_advisor_infor, "field 'llAdvisorInfor'", LinearLayout.class);
    target.tvOrderCaption = Utils.findRequiredViewAsType(source, R.id.tv_order_caption, "field 'tvOrderCaption'", TextView.class);
    target.llHelpService = Utils.findRequiredViewAsType(source, R.id.ll_help_service, "field 'llHelpService'", LinearLayout.class);
    // Same class check against the project's ThirdServiceGridView. The layout must declare this
    // custom view by its full class name for inflation to produce it.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ThirdServiceGridView.class);
    target.placeholderNeighborhoodMap = Utils.findRequiredViewAsType(source, R.id.placeholder_neighborhood_map, "field 'placeholderNeighborhoodMap'", ImageView.class);
    target.llNavigationBtn = Utils.findRequiredViewAsType(source, R.id.ll_navigationBtn, "field 'llNavigationBtn'", LinearLayout.class);
    target.btnPayRent = Utils.findRequiredViewAsType(source, R.id.btn_pay_rent, "field 'btnPayRent'", Button.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
    target.rlRentMoney = Utils.findRequiredViewAsType(source, R.id.rl_rent_money, "field 'rlRentMoney'", RelativeLayout.class);
    target.tvCrossBorderFees = Utils.findRequiredViewAsType(source, R.id.tv_cross_border_fees, "field 'tvCrossBorderFees'", TextView.class);
    target.rlCrossBorderFees = Utils.findRequiredViewAsType(source, R.id.rl_cross_border_fees, "field 'rlCrossBorderFees'", RelativeLayout.class);
    target.rlDingjin = Utils.findRequiredViewAsType(source, R.id.rl_dingjin, "field 'rlDingjin'", RelativeLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvPayRent = Utils.findRequiredViewAsType(source, R.id.tv_pay_rent, "field 'tvPayRent'", TextView.class);
    target.llServicePayRent = Utils.findRequiredViewAsType(source, R.id.ll_service_pay_rent, "field 'llServicePayRent'", LinearLayout.class);
    // The order of lookups does not change the result, because each lookup only reads the tree
    // under source and writes one field.
    target.llNomalOrder = Utils.findRequiredViewAsType(source, R.id.ll_nomal_order, "field 'llNomalOrder'", LinearLayout.class);
    target.llSeperateView = Utils.findRequiredViewAsType(source, R.id.ll_seperate_view, "field 'llSeperateView'", LinearLayout.class);
    target.llSeperate = Utils.findRequiredViewAsType(source, R.id.ll_seperate, "field 'llSeperate'", LinearLayout.class);
    target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    target.llPayeeInfor = Utils.findRequiredViewAsType(source, R.id.ll_payee_infor, "field 'llPayeeInfor'", LinearLayout.class);
    target.tvCheckinChinesename = Utils.findRequiredViewAsType(source, R.id.tv_checkin_chinesename, "field 'tvCheckinChinesename'", TextView.class);
    target.tvCheckinEnglishname = Utils.findRequiredViewAsType(source, R.id.tv_checkin_englishname, "field 'tvCheckinEnglishname'", TextView.class);
    target.tvCheckinCardnum = Utils.findRequiredViewAsType(source, R.id.tv_checkin_cardnum, "field 'tvCheckinCardnum'", TextView.class);
    target.tvCheckinPasspornum = Utils.findRequiredViewAsType(source, R.id.tv_checkin_passpornum, "field 'tvCheckinPasspornum'", TextView.class);
    target.tvCheckinSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_checkin_schoolname, "field 'tvCheckinSchoolname'", TextView.class);
    target.tvCheckinPhone = Utils.findRequiredViewAsType(source, R.id.tv_checkin_phone, "field 'tvCheckinPhone'", TextView.class);
    target.tvCheckinEmail = Utils.findRequiredViewAsType(source, R.id.tv_checkin_email, "field 'tvCheckinEmail'", TextView.class);
    target.llCheckinUserInfor = Utils.findRequiredViewAsType(source, R.id.ll_checkin_user_infor, "field 'llCheckinUserInfor'", LinearLayout.class);
    target.tvPayerName = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tvPayerName'", TextView.class);
    target.tvPayerPhone = Utils.findRequiredViewAsType(source, R.id.tv_payer_phone, "field 'tvPayerPhone'", TextView.class);
    target.tvPayerEmail = Utils.findRequiredViewAsType(source, R.id.tv_payer_email, "field 'tvPayerEmail'", TextView.class);
    target.llPayerInfor = Utils.findRequiredViewAsType(source, R.id.ll_payer_infor, "field 'llPayerInfor'", LinearLayout.class);
    target.tvPayeeUsername = Utils.findRequiredViewAsType(source, R.id.tv_payee_username, "field 'tvPayeeUsername'", TextView.class);
    target.tvPayeeUserphone = Utils.findRequiredViewAsType(source, R.id.tv_payee_userphone, "field 'tvPayeeUserphone'", TextView.class);
    target.tvPayeeUseremail = Utils.findRequiredViewAsType(source, R.id.tv_payee_useremail, "field 'tvPayeeUseremail'", TextView.class);
    target.llPayeeUserInfor = Utils.findRequiredViewAsType(source, R.id.ll_payee_user_infor, "field 'llPayeeUserInfor'", LinearLayout.class);
    target.tvPayrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payrent_amount, "field 'tvPayrentAmount'", TextView.class);
    target.tvPayrentFee = Utils.findRequiredViewAsType(source, R.id.tv_payrent_fee, "field 'tvPayrentFee'", TextView.class);
    target.tvPayrentTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_payrent_total_amount, "field 'tvPayrentTotalAmount'", TextView.class);
    target.llPayrentInfor = Utils.findRequiredViewAsType(source, R.id.ll_payrent_infor, "field 'llPayrentInfor'", LinearLayout.class);
    target.llPayrentOrder = Utils.findRequiredViewAsType(source, R.id.ll_payrent_order, "field 'llPayrentOrder'", LinearLayout.class);
    // CardView comes from the support library imported above, so the layout must use that same
    // class; a card view from another package would fail the type check.
    target.cardOrderInfo = Utils.findRequiredViewAsType(source, R.id.card_order_info, "field 'cardOrderInfo'", CardView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.rlOrderId = Utils.findRequiredViewAsType(source, R.id.rl_order_id, "field 'rlOrderId'", RelativeLayout.class);
    target.tvPayrentOrderCreattime = Utils.findRequiredViewAsType(source, R.id.tv_payrent_order_creattime, "field 'tvPayrentOrderCreattime'", TextView.class);
    // All these ids must be present in the one layout that is searched. A row that some orders do
    // not show must still exist in the layout, for example with visibility GONE, because
    // findViewById still finds gone views and the lookup succeeds.
    target.tvLimitsTips = Utils.findRequiredViewAsType(source, R.id.tv_limits_tips, "field 'tvLimitsTips'", TextView.class);
    target.tvPayrentSupplement = Utils.findRequiredViewAsType(source, R.id.tv_payrent_supplement, "field 'tvPayrentSupplement'", TextView.class);
    target.llPayrentSupplement = Utils.findRequiredViewAsType(source, R.id.ll_payrent_supplement, "field 'llPayrentSupplement'", LinearLayout.class);
    target.tvFullFee = Utils.findRequiredViewAsType(source, R.id.tv_full_fee, "field 'tvFullFee'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.llRefundDesc = Utils.findRequiredViewAsType(source, R.id.ll_refund_desc, "field 'llRefundDesc'", LinearLayout.class);
    target.serviceFeeCurrency = Utils.findRequiredViewAsType(source, R.id.service_fee_currency, "field 'serviceFeeCurrency'", TextView.class);
    target.llNeedAir = Utils.findRequiredViewAsType(source, R.id.ll_need_air, "field 'llNeedAir'", LinearLayout.class);
    target.crossfee = Utils.findRequiredViewAsType(source, R.id.crossfee, "field 'crossfee'", TextView.class);
    target.llPayeeUserName = Utils.findRequiredViewAsType(source, R.id.ll_payee_user_name, "field 'llPayeeUserName'", LinearLayout.class);
    target.llPayeeUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_payee_user_phone, "field 'llPayeeUserPhone'", LinearLayout.class);
    target.llPayeeUserEmail = Utils.findRequiredViewAsType(source, R.id.ll_payee_user_email, "field 'llPayeeUserEmail'", LinearLayout.class);
    target.tvCouponFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fees, "field 'tvCouponFees'", TextView.class);
    target.tvCouponCurrencyFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_currency_fees, "field 'tvCouponCurrencyFees'", TextView.class);
    target.rlCouponFees = Utils.findRequiredViewAsType(source, R.id.rl_coupon_fees, "field 'rlCouponFees'", RelativeLayout.class);
    target.couponCurrencyPrice = Utils.findRequiredViewAsType(source, R.id.coupon_currency_price, "field 'couponCurrencyPrice'", TextView.class);
    target.tvDepositFullFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_full_fee, "field 'tvDepositFullFee'", TextView.class);
    // Last lookup. When control reaches the end of the constructor, each field listed above holds
    // a non-null view from source.
    target.rlDepositFullFee = Utils.findRequiredViewAsType(source, R.id.rl_deposit_full_fee, "field 'rlDepositFullFee'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is nulled right after, and the local is still needed
    // to reach the activity's fields.
    MeOrderXQActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once. Callers that might reach this twice should drop their Unbinder reference after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields. From this point the binding no longer holds the activity,
    // and a repeat call fails at the check above.
    this.target = null;

    // Fields are nulled in the same order they were bound. The order has no effect on the result,
    // but matching lists make it easy to check that a field added to the constructor is also
    // cleared here.
    target.name = null;
    target.address = null;
    target.dingdanType = null;
    // Only the field reference is removed; the web view is not stopped or destroyed by this line.
    target.mapView = null;
    target.mapBtn = null;
    target.navigationBtn = null;
    target.dingdanNum = null;
    target.textView4 = null;
    target.textView21 = null;
    target.username = null;
    target.dingdanZuqi = null;
    target.phone = null;
    target.email = null;
    target.needAirTicket = null;
    target.tvInsuredName = null;
    target.tvInsuredNum = null;
    target.rlInsurence = null;
    target.beizhu = null;
    target.dingjin = null;
    target.fuwufei = null;
    target.daijinquan = null;
    target.gold = null;
    target.cmbkbPay = null;
    target.rlCmbkbPay = null;
    target.priceDetailLayout = null;
    target.dingdanName = null;
    target.dingdanPrice = null;
    target.gai = null;
    target.linearLayout = null;
    target.changePrice = null;
    target.dateCommit = null;
    target.cancel = null;
    target.tuikuan = null;
    target.delete = null;
    target.scrollView1 = null;
    target.zhifuBtn = null;
    target.commentBtn = null;
    target.btnGroup = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
    target.dingdanState = null;
    target.rlService = null;
    target.rlGold = null;
    target.rlDaijinquan = null;
    target.yajin = null;
    target.rlYajin = null;
    target.tvDingjin = null;
    target.qq = null;
    target.rlQq = null;
    target.wechat = null;
    target.rlWechat = null;
    target.tvHouseDeatil = null;
    target.tvCopy = null;
    target.tvCheckInTime = null;
    target.ivHouseType = null;
    target.tvAdvisorName = null;
    target.rlAdvisorName = null;
    target.tvAdvisorPhone = null;
    target.rlAdvisorPhone = null;
    target.llAdvisorInfor = null;
    target.tvOrderCaption = null;
    target.llHelpService = null;
    target.gridView = null;
    target.placeholderNeighborhoodMap = null;
    target.llNavigationBtn = null;
    target.btnPayRent = null;
    target.tvRentMoney = null;
    target.rlRentMoney = null;
    target.tvCrossBorderFees = null;
    target.rlCrossBorderFees = null;
    target.rlDingjin = null;
    target.tvService = null;
    target.tvPayRent = null;
    target.llServicePayRent = null;
    target.llNomalOrder = null;
    target.llSeperateView = null;
    target.llSeperate = null;
    target.tvPayeeName = null;
    target.llPayeeInfor = null;
    target.tvCheckinChinesename = null;
    target.tvCheckinEnglishname = null;
    target.tvCheckinCardnum = null;
    target.tvCheckinPasspornum = null;
    target.tvCheckinSchoolname = null;
    target.tvCheckinPhone = null;
    target.tvCheckinEmail = null;
    target.llCheckinUserInfor = null;
    target.tvPayerName = null;
    target.tvPayerPhone = null;
    target.tvPayerEmail = null;
    target.llPayerInfor = null;
    target.tvPayeeUsername = null;
    target.tvPayeeUserphone = null;
    target.tvPayeeUseremail = null;
    target.llPayeeUserInfor = null;
    target.tvPayrentAmount = null;
    target.tvPayrentFee = null;
    target.tvPayrentTotalAmount = null;
    target.llPayrentInfor = null;
    target.llPayrentOrder = null;
    target.cardOrderInfo = null;
    target.llOrderStatus = null;
    target.rlOrderId = null;
    target.tvPayrentOrderCreattime = null;
    target.tvLimitsTips = null;
    target.tvPayrentSupplement = null;
    target.llPayrentSupplement = null;
    target.tvFullFee = null;
    target.tvRefundDesc = null;
    target.llRefundDesc = null;
    target.serviceFeeCurrency = null;
    target.llNeedAir = null;
    target.crossfee = null;
    target.llPayeeUserName = null;
    target.llPayeeUserPhone = null;
    target.llPayeeUserEmail = null;
    target.tvCouponFees = null;
    target.tvCouponCurrencyFees = null;
    target.rlCouponFees = null;
    target.couponCurrencyPrice = null;
    target.tvDepositFullFee = null;
    // Last field. After this line none of the activity fields bound in the constructor holds a
    // view, so any use of them after unbind sees null.
    target.rlDepositFullFee = null;
  }
}
