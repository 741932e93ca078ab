/*
 * Connects the view fields of the order detail activity to the widgets in its layout, and later
 * releases them. bind walks a fixed list of resource ids in order. For each id it asks the
 * ButterKnife finder to locate the widget inside source, casts it to the type of the matching
 * field on target in most cases, and stores it. unbind sets those same fields back to null. The
 * binder keeps no state of its own and changes only the target's fields, so bind must run after
 * the layout exists, and unbind once the views are no longer needed.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The type parameter is bounded by JiPiaoOrderXQActivity, so one binder serves that activity and
 * any subclass, and bind can write the activity's fields directly. The binder sits in the
 * activity's own package, so those fields need only package visibility to be reachable here.
 */
public class JiPiaoOrderXQActivity$$ViewBinder<T extends JiPiaoOrderXQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until the next line stores it. It is reused for every
    // entry, so each lookup must stay directly followed by its own assignment.
    View view;
    // If the layout lacks this first id, binding fails here before any field is assigned, and the
    // error message contains "field 'zhifustate1'".
    view = finder.findRequiredView(source, R.id.zhifustate1, "field 'zhifustate1'");
    // castView takes its target type from the field on the left by generic inference, so the
    // field's declared class decides which widget is accepted. A field declared as a text widget
    // but bound to an id that is a layout container fails at this cast at run time, not at compile
    // time.
    target.zhifustate1 = finder.castView(view, R.id.zhifustate1, "field 'zhifustate1'");
    view = finder.findRequiredView(source, R.id.zhifustate2, "field 'zhifustate2'");
    target.zhifustate2 = finder.castView(view, R.id.zhifustate2, "field 'zhifustate2'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi17, "field 'zhifuxingxi17'");
    target.zhifuxingxi17 = finder.castView(view, R.id.zhifuxingxi17, "field 'zhifuxingxi17'");
    view = finder.findRequiredView(source, R.id.zhifustate25, "field 'zhifustate25'");
    target.zhifustate25 = finder.castView(view, R.id.zhifustate25, "field 'zhifustate25'");
    view = finder.findRequiredView(source, R.id.zhifustate3, "field 'zhifustate3'");
    target.zhifustate3 = finder.castView(view, R.id.zhifustate3, "field 'zhifustate3'");
    view = finder.findRequiredView(source, R.id.zhifustate4, "field 'zhifustate4'");
    target.zhifustate4 = finder.castView(view, R.id.zhifustate4, "field 'zhifustate4'");
    // The icon ids use underscores while the fields use camel case: zhifustate1_icon feeds
    // zhifustate1Icon. The description quotes the field name, not the id, so an error points at
    // the Java field.
    view = finder.findRequiredView(source, R.id.zhifustate1_icon, "field 'zhifustate1Icon'");
    target.zhifustate1Icon = finder.castView(view, R.id.zhifustate1_icon, "field 'zhifustate1Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate2_icon, "field 'zhifustate2Icon'");
    target.zhifustate2Icon = finder.castView(view, R.id.zhifustate2_icon, "field 'zhifustate2Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate25_icon, "field 'zhifustate25Icon'");
    target.zhifustate25Icon = finder.castView(view, R.id.zhifustate25_icon, "field 'zhifustate25Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate3_icon, "field 'zhifustate3Icon'");
    target.zhifustate3Icon = finder.castView(view, R.id.zhifustate3_icon, "field 'zhifustate3Icon'");
    view = finder.findRequiredView(source, R.id.zhifustate4_icon, "field 'zhifustate4Icon'");
    target.zhifustate4Icon = finder.castView(view, R.id.zhifustate4_icon, "field 'zhifustate4Icon'");
    // jipiao_info_1 and jipiao_info_2 are bound here, but jipiao_info_3 comes much later. The
    // order of lookups follows this list rather than the numbering, and it matters only for which
    // error is raised first when several ids are missing.
    view = finder.findRequiredView(source, R.id.jipiao_info_1, "field 'jipiaoInfo1'");
    target.jipiaoInfo1 = finder.castView(view, R.id.jipiao_info_1, "field 'jipiaoInfo1'");
    view = finder.findRequiredView(source, R.id.jipiao_info_2, "field 'jipiaoInfo2'");
    target.jipiaoInfo2 = finder.castView(view, R.id.jipiao_info_2, "field 'jipiaoInfo2'");
    view = finder.findRequiredView(source, R.id.xiangqing_layout, "field 'xiangqingLayout'");
    target.xiangqingLayout = finder.castView(view, R.id.xiangqing_layout, "field 'xiangqingLayout'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.quTxt, "field 'quTxt'");
    target.quTxt = finder.castView(view, R.id.quTxt, "field 'quTxt'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.start_day, "field 'startDay'");
    target.startDay = finder.castView(view, R.id.start_day, "field 'startDay'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.end_day, "field 'endDay'");
    target.endDay = finder.castView(view, R.id.end_day, "field 'endDay'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    // From here a second run of the same widget kinds is bound, with a trailing 1 on both id and
    // field, e.g. start_time1 to startTime1. The two sets of fields point at distinct widgets only
    // as long as the layout gives them distinct ids.
    view = finder.findRequiredView(source, R.id.start_time1, "field 'startTime1'");
    target.startTime1 = finder.castView(view, R.id.start_time1, "field 'startTime1'");
    view = finder.findRequiredView(source, R.id.end_time1, "field 'endTime1'");
    target.endTime1 = finder.castView(view, R.id.end_time1, "field 'endTime1'");
    view = finder.findRequiredView(source, R.id.zhuan_city1, "field 'zhuanCity1'");
    target.zhuanCity1 = finder.castView(view, R.id.zhuan_city1, "field 'zhuanCity1'");
    view = finder.findRequiredView(source, R.id.day_flag1, "field 'dayFlag1'");
    target.dayFlag1 = finder.castView(view, R.id.day_flag1, "field 'dayFlag1'");
    view = finder.findRequiredView(source, R.id.start_jc1, "field 'startJc1'");
    target.startJc1 = finder.castView(view, R.id.start_jc1, "field 'startJc1'");
    view = finder.findRequiredView(source, R.id.end_jc1, "field 'endJc1'");
    target.endJc1 = finder.castView(view, R.id.end_jc1, "field 'endJc1'");
    view = finder.findRequiredView(source, R.id.start_day1, "field 'startDay1'");
    target.startDay1 = finder.castView(view, R.id.start_day1, "field 'startDay1'");
    view = finder.findRequiredView(source, R.id.airline_company1, "field 'airlineCompany1'");
    target.airlineCompany1 = finder.castView(view, R.id.airline_company1, "field 'airlineCompany1'");
    view = finder.findRequiredView(source, R.id.end_day1, "field 'endDay1'");
    target.endDay1 = finder.castView(view, R.id.end_day1, "field 'endDay1'");
    view = finder.findRequiredView(source, R.id.fly_time1, "field 'flyTime1'");
    target.flyTime1 = finder.castView(view, R.id.fly_time1, "field 'flyTime1'");
    view = finder.findRequiredView(source, R.id.huicheng_layout, "field 'huichengLayout'");
    target.huichengLayout = finder.castView(view, R.id.huicheng_layout, "field 'huichengLayout'");
    // tuipiao, pay and cancelOrder are stored as plain references. This binder attaches no click
    // listeners, so it adds no behaviour to these widgets.
    view = finder.findRequiredView(source, R.id.tuipiao, "field 'tuipiao'");
    target.tuipiao = finder.castView(view, R.id.tuipiao, "field 'tuipiao'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi1, "field 'zhifuxingxi1'");
    target.zhifuxingxi1 = finder.castView(view, R.id.zhifuxingxi1, "field 'zhifuxingxi1'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi2, "field 'zhifuxingxi2'");
    target.zhifuxingxi2 = finder.castView(view, R.id.zhifuxingxi2, "field 'zhifuxingxi2'");
    // Each id yields one widget. If the layout repeated an id such as lianxiren1, the lookup would
    // return just one of the matches, and only that one would be bound.
    view = finder.findRequiredView(source, R.id.chengjirens, "field 'chengjirens'");
    target.chengjirens = finder.castView(view, R.id.chengjirens, "field 'chengjirens'");
    view = finder.findRequiredView(source, R.id.lianxiren1, "field 'lianxiren1'");
    target.lianxiren1 = finder.castView(view, R.id.lianxiren1, "field 'lianxiren1'");
    view = finder.findRequiredView(source, R.id.lianxiren2, "field 'lianxiren2'");
    target.lianxiren2 = finder.castView(view, R.id.lianxiren2, "field 'lianxiren2'");
    view = finder.findRequiredView(source, R.id.lianxiren3, "field 'lianxiren3'");
    target.lianxiren3 = finder.castView(view, R.id.lianxiren3, "field 'lianxiren3'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // baoxiao1 to baoxiao5 and the bare baoxiao are six separate ids. A layout that defines the
    // numbered ones but not the bare one still fails, at the bare baoxiao lookup.
    view = finder.findRequiredView(source, R.id.baoxiao1, "field 'baoxiao1'");
    target.baoxiao1 = finder.castView(view, R.id.baoxiao1, "field 'baoxiao1'");
    view = finder.findRequiredView(source, R.id.baoxiao2, "field 'baoxiao2'");
    target.baoxiao2 = finder.castView(view, R.id.baoxiao2, "field 'baoxiao2'");
    view = finder.findRequiredView(source, R.id.baoxiao3, "field 'baoxiao3'");
    target.baoxiao3 = finder.castView(view, R.id.baoxiao3, "field 'baoxiao3'");
    view = finder.findRequiredView(source, R.id.baoxiao4, "field 'baoxiao4'");
    target.baoxiao4 = finder.castView(view, R.id.baoxiao4, "field 'baoxiao4'");
    view = finder.findRequiredView(source, R.id.baoxiao5, "field 'baoxiao5'");
    target.baoxiao5 = finder.castView(view, R.id.baoxiao5, "field 'baoxiao5'");
    view = finder.findRequiredView(source, R.id.baoxiao, "field 'baoxiao'");
    target.baoxiao = finder.castView(view, R.id.baoxiao, "field 'baoxiao'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi11, "field 'zhifuxingxi11'");
    target.zhifuxingxi11 = finder.castView(view, R.id.zhifuxingxi11, "field 'zhifuxingxi11'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi12, "field 'zhifuxingxi12'");
    target.zhifuxingxi12 = finder.castView(view, R.id.zhifuxingxi12, "field 'zhifuxingxi12'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi14, "field 'zhifuxingxi14'");
    target.zhifuxingxi14 = finder.castView(view, R.id.zhifuxingxi14, "field 'zhifuxingxi14'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi18, "field 'zhifuxingxi18'");
    target.zhifuxingxi18 = finder.castView(view, R.id.zhifuxingxi18, "field 'zhifuxingxi18'");
    // Generic ids such as linearLayout7 and textView75 are bound the same way. Renaming one in the
    // layout means changing both the R.id reference and the description, because the description
    // is only text and is never checked against the id.
    view = finder.findRequiredView(source, R.id.linearLayout7, "field 'linearLayout7'");
    target.linearLayout7 = finder.castView(view, R.id.linearLayout7, "field 'linearLayout7'");
    view = finder.findRequiredView(source, R.id.textView75, "field 'textView75'");
    target.textView75 = finder.castView(view, R.id.textView75, "field 'textView75'");
    view = finder.findRequiredView(source, R.id.jipiao_info_3, "field 'jipiaoInfo3'");
    target.jipiaoInfo3 = finder.castView(view, R.id.jipiao_info_3, "field 'jipiaoInfo3'");
    view = finder.findRequiredView(source, R.id.frameLayout2, "field 'frameLayout2'");
    target.frameLayout2 = finder.castView(view, R.id.frameLayout2, "field 'frameLayout2'");
    view = finder.findRequiredView(source, R.id.qucheng_layout, "field 'quchengLayout'");
    target.quchengLayout = finder.castView(view, R.id.qucheng_layout, "field 'quchengLayout'");
    view = finder.findRequiredView(source, R.id.frameLayout21, "field 'frameLayout21'");
    target.frameLayout21 = finder.castView(view, R.id.frameLayout21, "field 'frameLayout21'");
    view = finder.findRequiredView(source, R.id.quTxt1, "field 'quTxt1'");
    target.quTxt1 = finder.castView(view, R.id.quTxt1, "field 'quTxt1'");
    // tuipiao_info_layout, tuipiao_info_text_layout and the later tuipiao_info are three distinct
    // ids bound to three fields. Each must exist in the layout, even though the names share a
    // stem.
    view = finder.findRequiredView(source, R.id.tuipiao_info_layout, "field 'tuipiaoInfoLayout'");
    target.tuipiaoInfoLayout = finder.castView(view, R.id.tuipiao_info_layout, "field 'tuipiaoInfoLayout'");
    view = finder.findRequiredView(source, R.id.tuipiao_info_text_layout, "field 'tuipiaoInfoTextLayout'");
    target.tuipiaoInfoTextLayout = finder.castView(view, R.id.tuipiao_info_text_layout, "field 'tuipiaoInfoTextLayout'");
    view = finder.findRequiredView(source, R.id.scrollView12, "field 'scrollView12'");
    target.scrollView12 = finder.castView(view, R.id.scrollView12, "field 'scrollView12'");
    // The header widgets backBtn, title, previewBtn and rightBtn are looked up in the same source.
    // They must therefore sit inside the hierarchy the finder searches, or binding stops at the
    // first of them.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    // Here the id and the field have different names: R.id.rightBtn is stored in rightBtn1. The
    // description quotes rightBtn1, so an error names the field, not the id.
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.frameLayout1, "field 'frameLayout1'");
    target.frameLayout1 = finder.castView(view, R.id.frameLayout1, "field 'frameLayout1'");
    view = finder.findRequiredView(source, R.id.hangbang_layout, "field 'hangbangLayout'");
    target.hangbangLayout = finder.castView(view, R.id.hangbang_layout, "field 'hangbangLayout'");
    view = finder.findRequiredView(source, R.id.tuipiao_info, "field 'tuipiaoInfo'");
    target.tuipiaoInfo = finder.castView(view, R.id.tuipiao_info, "field 'tuipiaoInfo'");
    view = finder.findRequiredView(source, R.id.transfer_hint_linearLayout, "field 'transferHintLinearLayout'");
    target.transferHintLinearLayout = finder.castView(view, R.id.transfer_hint_linearLayout, "field 'transferHintLinearLayout'");
    view = finder.findRequiredView(source, R.id.transfer_hint_layout, "field 'transferHintLayout'");
    target.transferHintLayout = finder.castView(view, R.id.transfer_hint_layout, "field 'transferHintLayout'");
    view = finder.findRequiredView(source, R.id.zhuan1, "field 'zhuan1'");
    target.zhuan1 = finder.castView(view, R.id.zhuan1, "field 'zhuan1'");
    view = finder.findRequiredView(source, R.id.zhuan2, "field 'zhuan2'");
    target.zhuan2 = finder.castView(view, R.id.zhuan2, "field 'zhuan2'");
    // zhuan_circle_layout pairs with zhuan_circle_layout1 further down, matching the unsuffixed
    // and suffixed widget sets bound earlier.
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    target.zhuanCircleLayout = finder.castView(view, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    view = finder.findRequiredView(source, R.id.zhuan3, "field 'zhuan3'");
    target.zhuan3 = finder.castView(view, R.id.zhuan3, "field 'zhuan3'");
    view = finder.findRequiredView(source, R.id.zhuan4, "field 'zhuan4'");
    target.zhuan4 = finder.castView(view, R.id.zhuan4, "field 'zhuan4'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    target.zhuanCircleLayout1 = finder.castView(view, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi13, "field 'zhifuxingxi13'");
    target.zhifuxingxi13 = finder.castView(view, R.id.zhifuxingxi13, "field 'zhifuxingxi13'");
    view = finder.findRequiredView(source, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    target.viewXiangqingBtn = finder.castView(view, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    view = finder.findRequiredView(source, R.id.gaiqian, "field 'gaiqian'");
    target.gaiqian = finder.castView(view, R.id.gaiqian, "field 'gaiqian'");
    view = finder.findRequiredView(source, R.id.xingli, "field 'xingli'");
    target.xingli = finder.castView(view, R.id.xingli, "field 'xingli'");
    // luggage is stored without castView, so no type check happens and only the id has to exist.
    // The assignment compiles only because the field's declared type can hold a plain View.
    view = finder.findRequiredView(source, R.id.luggage, "field 'luggage'");
    target.luggage = view;
    view = finder.findRequiredView(source, R.id.air_bags_layout, "field 'airBagsLayout'");
    target.airBagsLayout = finder.castView(view, R.id.air_bags_layout, "field 'airBagsLayout'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi15, "field 'zhifuxingxi15'");
    target.zhifuxingxi15 = finder.castView(view, R.id.zhifuxingxi15, "field 'zhifuxingxi15'");
    view = finder.findRequiredView(source, R.id.zhifuxingxi16, "field 'zhifuxingxi16'");
    target.zhifuxingxi16 = finder.castView(view, R.id.zhifuxingxi16, "field 'zhifuxingxi16'");
    // findRequiredView is used for every entry and no optional lookup appears. A layout variant
    // that omits any of these hint layouts therefore fails to bind, rather than leaving that field
    // null.
    view = finder.findRequiredView(source, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    target.insuranceHintLayout = finder.castView(view, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    view = finder.findRequiredView(source, R.id.insurance_hint_dec_layout, "field 'insuranceHintDecLayout'");
    target.insuranceHintDecLayout = finder.castView(view, R.id.insurance_hint_dec_layout, "field 'insuranceHintDecLayout'");
    view = finder.findRequiredView(source, R.id.order_state_layout, "field 'orderStateLayout'");
    target.orderStateLayout = finder.castView(view, R.id.order_state_layout, "field 'orderStateLayout'");
    // Like luggage, insuranceButton is stored uncast, so any widget class with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.insurance_button, "field 'insuranceButton'");
    target.insuranceButton = view;
    // pickUpAirportButton is also stored uncast. The field receives whatever view carries
    // pick_up_airport_button, with no type check.
    view = finder.findRequiredView(source, R.id.pick_up_airport_button, "field 'pickUpAirportButton'");
    target.pickUpAirportButton = view;
    // insurance_layout goes through castView again, so its field type is checked, unlike the two
    // buttons just before it.
    view = finder.findRequiredView(source, R.id.insurance_layout, "field 'insuranceLayout'");
    target.insuranceLayout = finder.castView(view, R.id.insurance_layout, "field 'insuranceLayout'");
    view = finder.findRequiredView(source, R.id.oversea_student_hint_layout, "field 'overseaStudentHintLayout'");
    target.overseaStudentHintLayout = finder.castView(view, R.id.oversea_student_hint_layout, "field 'overseaStudentHintLayout'");
    view = finder.findRequiredView(source, R.id.life_insurance_hint_layout, "field 'lifeInsuranceHintLayout'");
    target.lifeInsuranceHintLayout = finder.castView(view, R.id.life_insurance_hint_layout, "field 'lifeInsuranceHintLayout'");
    view = finder.findRequiredView(source, R.id.life_insurance_hint_dec_layout, "field 'lifeInsuranceHintDecLayout'");
    target.lifeInsuranceHintDecLayout = finder.castView(view, R.id.life_insurance_hint_dec_layout, "field 'lifeInsuranceHintDecLayout'");
  }

  /**
   * unbind only drops the references that bind set. It does not detach views, remove listeners or
   * check that bind ever ran, so calling it twice, or before bind, just leaves the fields null.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them. A field added to bind but left out here
    // would keep pointing at its widget after unbind, holding that view tree for as long as the
    // activity object lives.
    target.zhifustate1 = null;
    target.zhifustate2 = null;
    target.zhifuxingxi17 = null;
    target.zhifustate25 = null;
    target.zhifustate3 = null;
    target.zhifustate4 = null;
    target.zhifustate1Icon = null;
    target.zhifustate2Icon = null;
    target.zhifustate25Icon = null;
    target.zhifustate3Icon = null;
    target.zhifustate4Icon = null;
    target.jipiaoInfo1 = null;
    target.jipiaoInfo2 = null;
    target.xiangqingLayout = null;
    target.startTime = null;
    target.endTime = null;
    target.zhuanCity = null;
    target.dayFlag = null;
    target.quTxt = null;
    target.startJc = null;
    target.endJc = null;
    target.startDay = null;
    target.airlineCompany = null;
    target.endDay = null;
    target.flyTime = null;
    target.startTime1 = null;
    target.endTime1 = null;
    target.zhuanCity1 = null;
    target.dayFlag1 = null;
    target.startJc1 = null;
    target.endJc1 = null;
    target.startDay1 = null;
    target.airlineCompany1 = null;
    target.endDay1 = null;
    target.flyTime1 = null;
    target.huichengLayout = null;
    target.tuipiao = null;
    target.pay = null;
    target.cancelOrder = null;
    target.payLayout = null;
    target.btnLayout = null;
    target.zhifuxingxi1 = null;
    target.zhifuxingxi2 = null;
    target.chengjirens = null;
    target.lianxiren1 = null;
    target.lianxiren2 = null;
    target.lianxiren3 = null;
    target.zzFrameLayout = null;
    target.baoxiao1 = null;
    target.baoxiao2 = null;
    target.baoxiao3 = null;
    target.baoxiao4 = null;
    target.baoxiao5 = null;
    target.baoxiao = null;
    target.zhifuxingxi11 = null;
    target.zhifuxingxi12 = null;
    target.zhifuxingxi14 = null;
    target.zhifuxingxi18 = null;
    target.linearLayout7 = null;
    target.textView75 = null;
    target.jipiaoInfo3 = null;
    target.frameLayout2 = null;
    target.quchengLayout = null;
    target.frameLayout21 = null;
    target.quTxt1 = null;
    target.tuipiaoInfoLayout = null;
    target.tuipiaoInfoTextLayout = null;
    target.scrollView12 = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    // The field is cleared by its own name, rightBtn1, even though bind found it under
    // R.id.rightBtn.
    target.rightBtn1 = null;
    target.frameLayout1 = null;
    target.hangbangLayout = null;
    target.tuipiaoInfo = null;
    target.transferHintLinearLayout = null;
    target.transferHintLayout = null;
    target.zhuan1 = null;
    target.zhuan2 = null;
    target.zhuanCircleLayout = null;
    target.zhuan3 = null;
    target.zhuan4 = null;
    target.zhuanCircleLayout1 = null;
    target.zhifuxingxi13 = null;
    target.viewXiangqingBtn = null;
    target.gaiqian = null;
    target.xingli = null;
    // luggage, insuranceButton and pickUpAirportButton are cleared the same way as the cast
    // fields; skipping the cast in bind makes no difference to release.
    target.luggage = null;
    target.airBagsLayout = null;
    target.zhifuxingxi15 = null;
    target.zhifuxingxi16 = null;
    target.insuranceHintLayout = null;
    target.insuranceHintDecLayout = null;
    target.orderStateLayout = null;
    target.insuranceButton = null;
    target.pickUpAirportButton = null;
    target.insuranceLayout = null;
    target.overseaStudentHintLayout = null;
    target.lifeInsuranceHintLayout = null;
    // This last field set in bind is also the last one cleared. After unbind, any code that reads
    // these fields gets null until bind runs again.
    target.lifeInsuranceHintDecLayout = null;
  }
}
