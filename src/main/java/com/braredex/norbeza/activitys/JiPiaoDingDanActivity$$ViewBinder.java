/*
 * Connects an inflated layout to the view fields of JiPiaoDingDanActivity through ButterKnife,
 * then disconnects them again. bind walks a fixed list of resource ids, fetches each view with the
 * finder, casts it to the type of the matching field and stores it on the target. unbind sets the
 * same 99 fields to null in the same order. The class keeps no state of its own; everything lives
 * on the target activity, so bind must run after that activity's layout is in place and unbind
 * after the activity has stopped using its views. Only fields are assigned, and no listeners are
 * attached anywhere here.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * ButterKnife finds this binder by adding $$ViewBinder to the target class's name, so the class
 * must stay in the activity's package and keep that exact name. It writes the target's fields
 * directly from the same package, so none of those fields may be private. The bound T lets one
 * binder serve the activity and any subclass, because every access goes through fields the
 * activity declares.
 */
public class JiPiaoDingDanActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.JiPiaoDingDanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly top to bottom, and each pair fetches and assigns one view on its
   * own, so the order only matters when a lookup fails. The finder decides how ids resolve against
   * source, for example through findViewById on an activity or a view. A failure throws out of
   * bind at that pair. If R.id.phone were missing, the error would name field 'phone', startTime
   * through lianxirenEdit would already be set, and phoneQuhao onward would stay as they were.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it only carries the view found for the
    // current pair until the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the tree
    // searched from source. The quoted description is the text used in that error, so a wrong id
    // shows up at once as a crash naming this field, not as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    // castView infers its result type from the field being assigned, so the cast goes to whatever
    // class the activity declares for startTime. If the layout holds a different widget class
    // under start_time, castView raises an error naming the field rather than storing a mismatched
    // view.
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.zhuan2, "field 'zhuan2'");
    target.zhuan2 = finder.castView(view, R.id.zhuan2, "field 'zhuan2'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    target.zhuanCircleLayout = finder.castView(view, R.id.zhuan_circle_layout, "field 'zhuanCircleLayout'");
    view = finder.findRequiredView(source, R.id.zhuan_city, "field 'zhuanCity'");
    target.zhuanCity = finder.castView(view, R.id.zhuan_city, "field 'zhuanCity'");
    view = finder.findRequiredView(source, R.id.day_flag, "field 'dayFlag'");
    target.dayFlag = finder.castView(view, R.id.day_flag, "field 'dayFlag'");
    view = finder.findRequiredView(source, R.id.start_jc, "field 'startJc'");
    target.startJc = finder.castView(view, R.id.start_jc, "field 'startJc'");
    view = finder.findRequiredView(source, R.id.end_jc, "field 'endJc'");
    target.endJc = finder.castView(view, R.id.end_jc, "field 'endJc'");
    view = finder.findRequiredView(source, R.id.start_day, "field 'startDay'");
    target.startDay = finder.castView(view, R.id.start_day, "field 'startDay'");
    view = finder.findRequiredView(source, R.id.go_start_text, "field 'goStartText'");
    target.goStartText = finder.castView(view, R.id.go_start_text, "field 'goStartText'");
    view = finder.findRequiredView(source, R.id.airline_company, "field 'airlineCompany'");
    target.airlineCompany = finder.castView(view, R.id.airline_company, "field 'airlineCompany'");
    view = finder.findRequiredView(source, R.id.fly_time, "field 'flyTime'");
    target.flyTime = finder.castView(view, R.id.fly_time, "field 'flyTime'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    // From here to flyTime1 a second set of ids is bound. Most of them are earlier ids with a 1
    // suffix, with zhuan4 standing where zhuan2 stood. Each needs its own id in the layout,
    // because with a duplicated id findViewById returns only the first match in the tree.
    view = finder.findRequiredView(source, R.id.start_day1, "field 'startDay1'");
    target.startDay1 = finder.castView(view, R.id.start_day1, "field 'startDay1'");
    view = finder.findRequiredView(source, R.id.go_start_text1, "field 'goStartText1'");
    target.goStartText1 = finder.castView(view, R.id.go_start_text1, "field 'goStartText1'");
    view = finder.findRequiredView(source, R.id.start_time1, "field 'startTime1'");
    target.startTime1 = finder.castView(view, R.id.start_time1, "field 'startTime1'");
    view = finder.findRequiredView(source, R.id.end_time1, "field 'endTime1'");
    target.endTime1 = finder.castView(view, R.id.end_time1, "field 'endTime1'");
    view = finder.findRequiredView(source, R.id.zhuan4, "field 'zhuan4'");
    target.zhuan4 = finder.castView(view, R.id.zhuan4, "field 'zhuan4'");
    view = finder.findRequiredView(source, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    target.zhuanCircleLayout1 = finder.castView(view, R.id.zhuan_circle_layout1, "field 'zhuanCircleLayout1'");
    view = finder.findRequiredView(source, R.id.zhuan_city1, "field 'zhuanCity1'");
    target.zhuanCity1 = finder.castView(view, R.id.zhuan_city1, "field 'zhuanCity1'");
    view = finder.findRequiredView(source, R.id.day_flag1, "field 'dayFlag1'");
    target.dayFlag1 = finder.castView(view, R.id.day_flag1, "field 'dayFlag1'");
    view = finder.findRequiredView(source, R.id.start_jc1, "field 'startJc1'");
    target.startJc1 = finder.castView(view, R.id.start_jc1, "field 'startJc1'");
    view = finder.findRequiredView(source, R.id.end_jc1, "field 'endJc1'");
    target.endJc1 = finder.castView(view, R.id.end_jc1, "field 'endJc1'");
    view = finder.findRequiredView(source, R.id.airline_company1, "field 'airlineCompany1'");
    target.airlineCompany1 = finder.castView(view, R.id.airline_company1, "field 'airlineCompany1'");
    view = finder.findRequiredView(source, R.id.fly_time1, "field 'flyTime1'");
    target.flyTime1 = finder.castView(view, R.id.fly_time1, "field 'flyTime1'");
    // Container layouts such as huicheng_layout are bound exactly like the widgets inside them.
    // The finder searches the whole hierarchy from source, so a parent and its children are
    // fetched independently and no lookup depends on another having run.
    view = finder.findRequiredView(source, R.id.huicheng_layout, "field 'huichengLayout'");
    target.huichengLayout = finder.castView(view, R.id.huicheng_layout, "field 'huichengLayout'");
    view = finder.findRequiredView(source, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    target.viewXiangqingBtn = finder.castView(view, R.id.view_xiangqing_btn, "field 'viewXiangqingBtn'");
    view = finder.findRequiredView(source, R.id.adultLayout, "field 'adultLayout'");
    target.adultLayout = finder.castView(view, R.id.adultLayout, "field 'adultLayout'");
    view = finder.findRequiredView(source, R.id.chengren_piaojia, "field 'chengrenPiaojia'");
    target.chengrenPiaojia = finder.castView(view, R.id.chengren_piaojia, "field 'chengrenPiaojia'");
    view = finder.findRequiredView(source, R.id.chengren_shuifei, "field 'chengrenShuifei'");
    target.chengrenShuifei = finder.castView(view, R.id.chengren_shuifei, "field 'chengrenShuifei'");
    view = finder.findRequiredView(source, R.id.chengren_zongjia, "field 'chengrenZongjia'");
    target.chengrenZongjia = finder.castView(view, R.id.chengren_zongjia, "field 'chengrenZongjia'");
    view = finder.findRequiredView(source, R.id.chengrenpiao_leixing, "field 'chengrenpiaoLeixing'");
    target.chengrenpiaoLeixing = finder.castView(view, R.id.chengrenpiao_leixing, "field 'chengrenpiaoLeixing'");
    view = finder.findRequiredView(source, R.id.adult_cabin, "field 'adultCabin'");
    target.adultCabin = finder.castView(view, R.id.adult_cabin, "field 'adultCabin'");
    // Lookups ignore visibility, so a view marked GONE is still found and bound; only a view
    // missing from the tree triggers the required-view error.
    view = finder.findRequiredView(source, R.id.childLayout, "field 'childLayout'");
    target.childLayout = finder.castView(view, R.id.childLayout, "field 'childLayout'");
    view = finder.findRequiredView(source, R.id.ertong_zongjia, "field 'ertongZongjia'");
    target.ertongZongjia = finder.castView(view, R.id.ertong_zongjia, "field 'ertongZongjia'");
    view = finder.findRequiredView(source, R.id.ertong_piaojia, "field 'ertongPiaojia'");
    target.ertongPiaojia = finder.castView(view, R.id.ertong_piaojia, "field 'ertongPiaojia'");
    view = finder.findRequiredView(source, R.id.ertong_shuifei, "field 'ertongShuifei'");
    target.ertongShuifei = finder.castView(view, R.id.ertong_shuifei, "field 'ertongShuifei'");
    view = finder.findRequiredView(source, R.id.ertongpiao_leixing, "field 'ertongpiaoLeixing'");
    target.ertongpiaoLeixing = finder.castView(view, R.id.ertongpiao_leixing, "field 'ertongpiaoLeixing'");
    view = finder.findRequiredView(source, R.id.child_cabin, "field 'childCabin'");
    target.childCabin = finder.castView(view, R.id.child_cabin, "field 'childCabin'");
    view = finder.findRequiredView(source, R.id.oversea_student, "field 'overseaStudent'");
    target.overseaStudent = finder.castView(view, R.id.oversea_student, "field 'overseaStudent'");
    view = finder.findRequiredView(source, R.id.gaiqian, "field 'gaiqian'");
    target.gaiqian = finder.castView(view, R.id.gaiqian, "field 'gaiqian'");
    view = finder.findRequiredView(source, R.id.chengjiren, "field 'chengjiren'");
    target.chengjiren = finder.castView(view, R.id.chengjiren, "field 'chengjiren'");
    view = finder.findRequiredView(source, R.id.shengpiao, "field 'shengpiao'");
    target.shengpiao = finder.castView(view, R.id.shengpiao, "field 'shengpiao'");
    view = finder.findRequiredView(source, R.id.add_chengjiren, "field 'addChengjiren'");
    target.addChengjiren = finder.castView(view, R.id.add_chengjiren, "field 'addChengjiren'");
    view = finder.findRequiredView(source, R.id.chengjiren_bottomline, "field 'chengjirenBottomline'");
    target.chengjirenBottomline = finder.castView(view, R.id.chengjiren_bottomline, "field 'chengjirenBottomline'");
    // The list view is bound only as a reference and nothing here gives it an adapter, so the
    // activity has to attach one itself after bind returns.
    view = finder.findRequiredView(source, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    target.chengjirenlistView = finder.castView(view, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    view = finder.findRequiredView(source, R.id.imageView31, "field 'imageView31'");
    target.imageView31 = finder.castView(view, R.id.imageView31, "field 'imageView31'");
    view = finder.findRequiredView(source, R.id.lianxiren_edit, "field 'lianxirenEdit'");
    target.lianxirenEdit = finder.castView(view, R.id.lianxiren_edit, "field 'lianxirenEdit'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, R.id.email_edit, "field 'emailEdit'");
    // No view in this method gets a listener. Handlers for switch_post or the edit fields must be
    // registered by the activity after bind, since until then these fields hold no views.
    view = finder.findRequiredView(source, R.id.switch_post, "field 'switchPost'");
    target.switchPost = finder.castView(view, R.id.switch_post, "field 'switchPost'");
    view = finder.findRequiredView(source, R.id.textView102, "field 'textView102'");
    target.textView102 = finder.castView(view, R.id.textView102, "field 'textView102'");
    view = finder.findRequiredView(source, R.id.rcpt_content, "field 'rcptContent'");
    target.rcptContent = finder.castView(view, R.id.rcpt_content, "field 'rcptContent'");
    view = finder.findRequiredView(source, R.id.textView103, "field 'textView103'");
    target.textView103 = finder.castView(view, R.id.textView103, "field 'textView103'");
    view = finder.findRequiredView(source, R.id.post_arrive_date, "field 'postArriveDate'");
    target.postArriveDate = finder.castView(view, R.id.post_arrive_date, "field 'postArriveDate'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'postName'");
    target.postName = finder.castView(view, R.id.post_name, "field 'postName'");
    view = finder.findRequiredView(source, R.id.post_phone, "field 'postPhone'");
    target.postPhone = finder.castView(view, R.id.post_phone, "field 'postPhone'");
    view = finder.findRequiredView(source, R.id.post_province, "field 'postProvince'");
    target.postProvince = finder.castView(view, R.id.post_province, "field 'postProvince'");
    view = finder.findRequiredView(source, R.id.post_address, "field 'postAddress'");
    target.postAddress = finder.castView(view, R.id.post_address, "field 'postAddress'");
    view = finder.findRequiredView(source, R.id.post_layout, "field 'postLayout'");
    target.postLayout = finder.castView(view, R.id.post_layout, "field 'postLayout'");
    view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
    target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");
    view = finder.findRequiredView(source, R.id.keyong_num, "field 'keyongNum'");
    target.keyongNum = finder.castView(view, R.id.keyong_num, "field 'keyongNum'");
    view = finder.findRequiredView(source, R.id.shiyong_des, "field 'shiyongDes'");
    target.shiyongDes = finder.castView(view, R.id.shiyong_des, "field 'shiyongDes'");
    view = finder.findRequiredView(source, R.id.daijinquan, "field 'daijinquan'");
    target.daijinquan = finder.castView(view, R.id.daijinquan, "field 'daijinquan'");
    // Every id named in this method must exist in each layout variant the activity can load, for
    // example a landscape or size-specific one, because none of these lookups is optional.
    view = finder.findRequiredView(source, R.id.life_insurance_hint_layout, "field 'lifeInsuranceHintLayout'");
    target.lifeInsuranceHintLayout = finder.castView(view, R.id.life_insurance_hint_layout, "field 'lifeInsuranceHintLayout'");
    view = finder.findRequiredView(source, R.id.life_insurance_person, "field 'lifeInsurancePerson'");
    target.lifeInsurancePerson = finder.castView(view, R.id.life_insurance_person, "field 'lifeInsurancePerson'");
    view = finder.findRequiredView(source, R.id.switch_life_insurance, "field 'switchLifeInsurance'");
    target.switchLifeInsurance = finder.castView(view, R.id.switch_life_insurance, "field 'switchLifeInsurance'");
    view = finder.findRequiredView(source, R.id.life_insurance_select_layout, "field 'lifeInsuranceSelectLayout'");
    target.lifeInsuranceSelectLayout = finder.castView(view, R.id.life_insurance_select_layout, "field 'lifeInsuranceSelectLayout'");
    view = finder.findRequiredView(source, R.id.life_insurance_select, "field 'lifeInsuranceSelect'");
    target.lifeInsuranceSelect = finder.castView(view, R.id.life_insurance_select, "field 'lifeInsuranceSelect'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // If the activity declares a field as plain View, castView's cast to it always succeeds; the
    // runtime type check can only fail for narrower field types.
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay'");
    target.goPay = finder.castView(view, R.id.go_pay, "field 'goPay'");
    view = finder.findRequiredView(source, R.id.arrow_up, "field 'arrowUp'");
    target.arrowUp = finder.castView(view, R.id.arrow_up, "field 'arrowUp'");
    view = finder.findRequiredView(source, R.id.tijiao_layout, "field 'tijiaoLayout'");
    target.tijiaoLayout = finder.castView(view, R.id.tijiao_layout, "field 'tijiaoLayout'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // backBtn and title resolve like every other id, so they may come from a layout pulled in with
    // include. findViewById reaches views inside included layouts, provided the include tag does
    // not replace the id of the included root.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    // Fetching scrollView11 does not narrow the lookups that follow; each of them starts again
    // from source, so views inside and outside the scroll container are found the same way.
    view = finder.findRequiredView(source, R.id.scrollView11, "field 'scrollView11'");
    target.scrollView11 = finder.castView(view, R.id.scrollView11, "field 'scrollView11'");
    view = finder.findRequiredView(source, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    target.insuranceHintLayout = finder.castView(view, R.id.insurance_hint_layout, "field 'insuranceHintLayout'");
    view = finder.findRequiredView(source, R.id.insurance_person, "field 'insurancePerson'");
    target.insurancePerson = finder.castView(view, R.id.insurance_person, "field 'insurancePerson'");
    view = finder.findRequiredView(source, R.id.switch_insurance, "field 'switchInsurance'");
    target.switchInsurance = finder.castView(view, R.id.switch_insurance, "field 'switchInsurance'");
    view = finder.findRequiredView(source, R.id.insurance_select, "field 'insuranceSelect'");
    target.insuranceSelect = finder.castView(view, R.id.insurance_select, "field 'insuranceSelect'");
    view = finder.findRequiredView(source, R.id.insurance_select_layout, "field 'insuranceSelectLayout'");
    target.insuranceSelectLayout = finder.castView(view, R.id.insurance_select_layout, "field 'insuranceSelectLayout'");
    view = finder.findRequiredView(source, R.id.xingli, "field 'xingli'");
    target.xingli = finder.castView(view, R.id.xingli, "field 'xingli'");
    // Both icon ids are separate required lookups, so a layout that carries only one of them makes
    // bind fail at the missing one.
    view = finder.findRequiredView(source, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    target.airlineCompanyIcon = finder.castView(view, R.id.airline_company_icon, "field 'airlineCompanyIcon'");
    view = finder.findRequiredView(source, R.id.airline_company_icon1, "field 'airlineCompanyIcon1'");
    target.airlineCompanyIcon1 = finder.castView(view, R.id.airline_company_icon1, "field 'airlineCompanyIcon1'");
    view = finder.findRequiredView(source, R.id.close_tishi, "field 'closeTishi'");
    target.closeTishi = finder.castView(view, R.id.close_tishi, "field 'closeTishi'");
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    view = finder.findRequiredView(source, R.id.price_has_changed_text, "field 'priceHasChangedText'");
    target.priceHasChangedText = finder.castView(view, R.id.price_has_changed_text, "field 'priceHasChangedText'");
    view = finder.findRequiredView(source, R.id.use_gold_hint, "field 'useGoldHint'");
    target.useGoldHint = finder.castView(view, R.id.use_gold_hint, "field 'useGoldHint'");
    // This is the last pair. Once it returns, all 99 fields hold views cast to their declared
    // types, which is the only way bind completes normally.
    view = finder.findRequiredView(source, R.id.use_gold_switch, "field 'useGoldSwitch'");
    target.useGoldSwitch = finder.castView(view, R.id.use_gold_switch, "field 'useGoldSwitch'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity no longer references
   * the views. It touches only the fields and leaves the views unchanged, and it has no listeners
   * to undo because bind adds none. Calling it twice does no harm, since each line just stores
   * null again.
   */
  @Override public void unbind(T target) {
    // After unbind, any activity code that reads one of these fields gets null, so view access
    // must stop here; a later bind fills every field again.
    target.startTime = null;
    target.endTime = null;
    target.zhuan2 = null;
    target.zhuanCircleLayout = null;
    target.zhuanCity = null;
    target.dayFlag = null;
    target.startJc = null;
    target.endJc = null;
    target.startDay = null;
    target.goStartText = null;
    target.airlineCompany = null;
    target.flyTime = null;
    target.line1 = null;
    target.startDay1 = null;
    target.goStartText1 = null;
    target.startTime1 = null;
    target.endTime1 = null;
    target.zhuan4 = null;
    target.zhuanCircleLayout1 = null;
    target.zhuanCity1 = null;
    target.dayFlag1 = null;
    target.startJc1 = null;
    target.endJc1 = null;
    target.airlineCompany1 = null;
    target.flyTime1 = null;
    target.huichengLayout = null;
    target.viewXiangqingBtn = null;
    target.adultLayout = null;
    target.chengrenPiaojia = null;
    target.chengrenShuifei = null;
    target.chengrenZongjia = null;
    target.chengrenpiaoLeixing = null;
    target.adultCabin = null;
    target.childLayout = null;
    target.ertongZongjia = null;
    target.ertongPiaojia = null;
    target.ertongShuifei = null;
    target.ertongpiaoLeixing = null;
    target.childCabin = null;
    target.overseaStudent = null;
    target.gaiqian = null;
    target.chengjiren = null;
    target.shengpiao = null;
    target.addChengjiren = null;
    target.chengjirenBottomline = null;
    target.chengjirenlistView = null;
    target.imageView31 = null;
    target.lianxirenEdit = null;
    target.phone = null;
    target.phoneQuhao = null;
    target.phoneEdit = null;
    target.email = null;
    target.emailEdit = null;
    target.switchPost = null;
    target.textView102 = null;
    target.rcptContent = null;
    target.textView103 = null;
    target.postArriveDate = null;
    target.postName = null;
    target.postPhone = null;
    target.postProvince = null;
    target.postAddress = null;
    target.postLayout = null;
    target.textView29 = null;
    target.keyongNum = null;
    target.shiyongDes = null;
    target.daijinquan = null;
    target.lifeInsuranceHintLayout = null;
    target.lifeInsurancePerson = null;
    target.switchLifeInsurance = null;
    target.lifeInsuranceSelectLayout = null;
    target.lifeInsuranceSelect = null;
    target.sign = null;
    target.price = null;
    target.goPay = null;
    target.arrowUp = null;
    target.tijiaoLayout = null;
    target.person = null;
    target.personLayout = null;
    target.hintText = null;
    target.hintLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn1 = null;
    target.scrollView11 = null;
    target.insuranceHintLayout = null;
    target.insurancePerson = null;
    target.switchInsurance = null;
    target.insuranceSelect = null;
    target.insuranceSelectLayout = null;
    target.xingli = null;
    target.airlineCompanyIcon = null;
    target.airlineCompanyIcon1 = null;
    target.closeTishi = null;
    target.tishi = null;
    target.priceHasChangedText = null;
    target.useGoldHint = null;
    // A field added to bind needs a matching null line here, or that one view stays referenced
    // after unbind while all the others are released.
    target.useGoldSwitch = null;
  }
}
