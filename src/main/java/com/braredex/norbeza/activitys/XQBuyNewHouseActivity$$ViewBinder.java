/*
 * Connects the views of a screen's layout to the matching fields of an XQBuyNewHouseActivity, or
 * of a subclass, and later clears those fields again. bind walks one fixed list of resource ids.
 * For each id it asks the ButterKnife Finder to locate the view in source and, for most of them,
 * to cast it to the field's declared type before storing it on target. unbind sets the same 84
 * fields back to null, in the same order. The binder keeps no state of its own; everything lives
 * on the target, so bind must run before the activity reads any of these fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The bound type parameter lets one binder serve the activity and any subclass. Because every
 * field is written directly as target.name, each of these fields has to be visible from this
 * package rather than private.
 */
public class XQBuyNewHouseActivity$$ViewBinder<T extends XQBuyNewHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides how source is searched, so source is typed as Object and the Finder decides
   * how to look inside it. Each field is assigned as soon as its view is found. If a lookup or
   * cast throws partway down the list, the fields above it stay set and the fields below it keep
   * their old values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so it only ever holds the most recently found
    // view. It exists to pass that view from findRequiredView into castView or into a direct
    // assignment.
    View view;
    // Every lookup in this method uses findRequiredView, so none of these views is optional. A
    // layout that lacks any one of these ids aborts binding with an exception instead of leaving a
    // null field, and the message is built from the description string.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView infers its return type from the field on the left-hand side, so the type checked is
    // whatever the activity declares for viewPager. If the view found at R.id.view_pager is not of
    // that type, binding fails here with a message naming field 'viewPager'.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.image_heart, "field 'heart'");
    target.heart = finder.castView(view, R.id.image_heart, "field 'heart'");
    view = finder.findRequiredView(source, R.id.tv_housename, "field 'tvHousename'");
    target.tvHousename = finder.castView(view, R.id.tv_housename, "field 'tvHousename'");
    // The description passed to both calls must stay identical and must name the field. It appears
    // only in error messages, so a mismatch would not break binding but would mislead whoever
    // reads the failure.
    view = finder.findRequiredView(source, R.id.container_label, "field 'containerLabel'");
    target.containerLabel = finder.castView(view, R.id.container_label, "field 'containerLabel'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_sku, "field 'tvSku'");
    target.tvSku = finder.castView(view, R.id.tv_sku, "field 'tvSku'");
    view = finder.findRequiredView(source, R.id.image_kfs, "field 'imageKfs'");
    target.imageKfs = finder.castView(view, R.id.image_kfs, "field 'imageKfs'");
    view = finder.findRequiredView(source, R.id.tv_kfs_des, "field 'tv_kfs_des'");
    target.tv_kfs_des = finder.castView(view, R.id.tv_kfs_des, "field 'tv_kfs_des'");
    view = finder.findRequiredView(source, R.id.kfsTranslationBtn, "field 'kfsTranslationBtn'");
    target.kfsTranslationBtn = finder.castView(view, R.id.kfsTranslationBtn, "field 'kfsTranslationBtn'");
    view = finder.findRequiredView(source, R.id.kfsMoreBtn, "field 'kfsMoreBtn'");
    target.kfsMoreBtn = finder.castView(view, R.id.kfsMoreBtn, "field 'kfsMoreBtn'");
    // This is a second pager, separate from viewPager at the top. Each pager gets its own id and
    // its own field, so the activity can drive the two independently.
    view = finder.findRequiredView(source, R.id.vp_huxing, "field 'vpHuxing'");
    target.vpHuxing = finder.castView(view, R.id.vp_huxing, "field 'vpHuxing'");
    view = finder.findRequiredView(source, R.id.tv_fangjianshu, "field 'tvFangjianshu'");
    target.tvFangjianshu = finder.castView(view, R.id.tv_fangjianshu, "field 'tvFangjianshu'");
    view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
    target.tvMianji = finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage'");
    target.tvJiage = finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
    view = finder.findRequiredView(source, R.id.decorationStyleTxt, "field 'decorationStyleTxt'");
    target.decorationStyleTxt = finder.castView(view, R.id.decorationStyleTxt, "field 'decorationStyleTxt'");
    // The description names the field, not the id. A missing R.id.zhoubian_map is therefore
    // reported as field 'mapView', and a missing R.id.want_evaluate further down is reported as
    // 'btnWantEvaluate'. Search by field name when tracing such an error back here.
    view = finder.findRequiredView(source, R.id.zhoubian_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.zhoubian_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.map2, "field 'map2'");
    target.map2 = finder.castView(view, R.id.map2, "field 'map2'");
    view = finder.findRequiredView(source, R.id.lv_zhoubianfangyuan, "field 'lvZhoubianfangyuan'");
    target.lvZhoubianfangyuan = finder.castView(view, R.id.lv_zhoubianfangyuan, "field 'lvZhoubianfangyuan'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.zixun_phone, "field 'zixunPhone'");
    target.zixunPhone = finder.castView(view, R.id.zixun_phone, "field 'zixunPhone'");
    view = finder.findRequiredView(source, R.id.zixun_online, "field 'zixunOnline'");
    target.zixunOnline = finder.castView(view, R.id.zixun_online, "field 'zixunOnline'");
    view = finder.findRequiredView(source, R.id.ll_dot_group, "field 'll_dot_group'");
    target.ll_dot_group = finder.castView(view, R.id.ll_dot_group, "field 'll_dot_group'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    // This entry is stored without castView, so the field must be declared as a plain View (or a
    // supertype) and no type check happens. The same pattern is used for commentLayout,
    // houseInfoLayout, zhoubianMap, navigation, school_info_layout, school1 to school4, zbs_layout
    // and decorationLayout.
    view = finder.findRequiredView(source, R.id.ll_zhoubianfangyuan, "field 'll_zhoubianfangyuan'");
    target.ll_zhoubianfangyuan = view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.watch_all_comment, "field 'watchAllComment'");
    target.watchAllComment = finder.castView(view, R.id.watch_all_comment, "field 'watchAllComment'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = view;
    view = finder.findRequiredView(source, R.id.jiaofangshijian, "field 'jiaofangshijian'");
    target.jiaofangshijian = finder.castView(view, R.id.jiaofangshijian, "field 'jiaofangshijian'");
    view = finder.findRequiredView(source, R.id.chanquanleixing, "field 'chanquanleixing'");
    target.chanquanleixing = finder.castView(view, R.id.chanquanleixing, "field 'chanquanleixing'");
    view = finder.findRequiredView(source, R.id.chanquannianxian, "field 'chanquannianxian'");
    target.chanquannianxian = finder.castView(view, R.id.chanquannianxian, "field 'chanquannianxian'");
    view = finder.findRequiredView(source, R.id.ll_jiaofangshijian, "field 'll_jiaofangshijian'");
    target.ll_jiaofangshijian = finder.castView(view, R.id.ll_jiaofangshijian, "field 'll_jiaofangshijian'");
    view = finder.findRequiredView(source, R.id.ll_chanquanleixing, "field 'll_chanquanleixing'");
    target.ll_chanquanleixing = finder.castView(view, R.id.ll_chanquanleixing, "field 'll_chanquanleixing'");
    view = finder.findRequiredView(source, R.id.ll_chanquannianxian, "field 'll_chanquannianxian'");
    target.ll_chanquannianxian = finder.castView(view, R.id.ll_chanquannianxian, "field 'll_chanquannianxian'");
    view = finder.findRequiredView(source, R.id.evaluation_num, "field 'evaluationNum'");
    target.evaluationNum = finder.castView(view, R.id.evaluation_num, "field 'evaluationNum'");
    // The block of comment views from here down to watch_more is all required. The layout must
    // include these views even when there is nothing to show in them, because a missing one fails
    // the whole bind.
    view = finder.findRequiredView(source, R.id.want_evaluate, "field 'btnWantEvaluate'");
    target.btnWantEvaluate = finder.castView(view, R.id.want_evaluate, "field 'btnWantEvaluate'");
    view = finder.findRequiredView(source, R.id.container_single_evaluation, "field 'containerSingleEvaluation'");
    target.containerSingleEvaluation = finder.castView(view, R.id.container_single_evaluation, "field 'containerSingleEvaluation'");
    view = finder.findRequiredView(source, R.id.critic_pic, "field 'criticPic'");
    target.criticPic = finder.castView(view, R.id.critic_pic, "field 'criticPic'");
    view = finder.findRequiredView(source, R.id.critic_name, "field 'criticName'");
    target.criticName = finder.castView(view, R.id.critic_name, "field 'criticName'");
    view = finder.findRequiredView(source, R.id.critic_time, "field 'criticTime'");
    target.criticTime = finder.castView(view, R.id.critic_time, "field 'criticTime'");
    view = finder.findRequiredView(source, R.id.critic_comment, "field 'criticComment'");
    target.criticComment = finder.castView(view, R.id.critic_comment, "field 'criticComment'");
    view = finder.findRequiredView(source, R.id.watch_more, "field 'btnWatchMore'");
    target.btnWatchMore = finder.castView(view, R.id.watch_more, "field 'btnWatchMore'");
    view = finder.findRequiredView(source, R.id.service_center_second_hand, "field 'serviceCenterSecondHand'");
    target.serviceCenterSecondHand = finder.castView(view, R.id.service_center_second_hand, "field 'serviceCenterSecondHand'");
    view = finder.findRequiredView(source, R.id.booking_second_hand, "field 'bookingSecondHand'");
    target.bookingSecondHand = finder.castView(view, R.id.booking_second_hand, "field 'bookingSecondHand'");
    // Both bottom layouts, this one and layoutNewBottomButton below, are looked up
    // unconditionally. The layout therefore has to contain both, and any choice between them has
    // to be made by the activity after binding, not here.
    view = finder.findRequiredView(source, R.id.second_hand_house_booking_bottom_layout, "field 'layoutSecondHandHouseBookingBottom'");
    target.layoutSecondHandHouseBookingBottom = finder.castView(view, R.id.second_hand_house_booking_bottom_layout, "field 'layoutSecondHandHouseBookingBottom'");
    view = finder.findRequiredView(source, R.id.layout_new_bottom_button, "field 'layoutNewBottomButton'");
    target.layoutNewBottomButton = finder.castView(view, R.id.layout_new_bottom_button, "field 'layoutNewBottomButton'");
    // Four rank and name pairs are bound through separate, numbered ids rather than a list.
    // Supporting a fifth entry means adding an id to the layout, a field, a lookup pair here and a
    // null-out in unbind.
    view = finder.findRequiredView(source, R.id.schoolPaiming1, "field 'schoolPaiming1'");
    target.schoolPaiming1 = finder.castView(view, R.id.schoolPaiming1, "field 'schoolPaiming1'");
    view = finder.findRequiredView(source, R.id.schoolName1, "field 'schoolName1'");
    target.schoolName1 = finder.castView(view, R.id.schoolName1, "field 'schoolName1'");
    view = finder.findRequiredView(source, R.id.schoolPaiming2, "field 'schoolPaiming2'");
    target.schoolPaiming2 = finder.castView(view, R.id.schoolPaiming2, "field 'schoolPaiming2'");
    view = finder.findRequiredView(source, R.id.schoolName2, "field 'schoolName2'");
    target.schoolName2 = finder.castView(view, R.id.schoolName2, "field 'schoolName2'");
    view = finder.findRequiredView(source, R.id.schoolPaiming3, "field 'schoolPaiming3'");
    target.schoolPaiming3 = finder.castView(view, R.id.schoolPaiming3, "field 'schoolPaiming3'");
    view = finder.findRequiredView(source, R.id.schoolName3, "field 'schoolName3'");
    target.schoolName3 = finder.castView(view, R.id.schoolName3, "field 'schoolName3'");
    view = finder.findRequiredView(source, R.id.schoolPaiming4, "field 'schoolPaiming4'");
    target.schoolPaiming4 = finder.castView(view, R.id.schoolPaiming4, "field 'schoolPaiming4'");
    view = finder.findRequiredView(source, R.id.schoolName4, "field 'schoolName4'");
    target.schoolName4 = finder.castView(view, R.id.schoolName4, "field 'schoolName4'");
    view = finder.findRequiredView(source, R.id.school_list, "field 'school_list'");
    target.school_list = finder.castView(view, R.id.school_list, "field 'school_list'");
    // houseInfoLayout is kept as an untyped View, so only the methods on View can be called on it
    // without a further cast in the activity.
    view = finder.findRequiredView(source, R.id.houseInfoLayout, "field 'houseInfoLayout'");
    target.houseInfoLayout = view;
    view = finder.findRequiredView(source, R.id.mapTranslationBtn, "field 'mapTranslationBtn'");
    target.mapTranslationBtn = finder.castView(view, R.id.mapTranslationBtn, "field 'mapTranslationBtn'");
    view = finder.findRequiredView(source, R.id.decorationTranslationBtn, "field 'decorationTranslationBtn'");
    target.decorationTranslationBtn = finder.castView(view, R.id.decorationTranslationBtn, "field 'decorationTranslationBtn'");
    view = finder.findRequiredView(source, R.id.decorationMoreBtn, "field 'decorationMoreBtn'");
    target.decorationMoreBtn = finder.castView(view, R.id.decorationMoreBtn, "field 'decorationMoreBtn'");
    view = finder.findRequiredView(source, R.id.tv_kfsName, "field 'tvKfsName'");
    target.tvKfsName = finder.castView(view, R.id.tv_kfsName, "field 'tvKfsName'");
    view = finder.findRequiredView(source, R.id.zbs_shengxuelv, "field 'zbsShengxuelv'");
    target.zbsShengxuelv = finder.castView(view, R.id.zbs_shengxuelv, "field 'zbsShengxuelv'");
    view = finder.findRequiredView(source, R.id.mapAddress, "field 'mapAddress'");
    target.mapAddress = finder.castView(view, R.id.mapAddress, "field 'mapAddress'");
    // zhoubianMap is a different id and field from mapView (R.id.zhoubian_map) above. Confusing
    // the two ids when editing would either bind the wrong view or fail the cast for mapView.
    view = finder.findRequiredView(source, R.id.zhoubianMap, "field 'zhoubianMap'");
    target.zhoubianMap = view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = view;
    view = finder.findRequiredView(source, R.id.mapMoreInfo, "field 'mapMoreInfo'");
    target.mapMoreInfo = finder.castView(view, R.id.mapMoreInfo, "field 'mapMoreInfo'");
    view = finder.findRequiredView(source, R.id.mapMoreBtn, "field 'mapMoreBtn'");
    target.mapMoreBtn = finder.castView(view, R.id.mapMoreBtn, "field 'mapMoreBtn'");
    view = finder.findRequiredView(source, R.id.project_des, "field 'project_des'");
    target.project_des = finder.castView(view, R.id.project_des, "field 'project_des'");
    view = finder.findRequiredView(source, R.id.project_des_more_btn, "field 'project_des_more_btn'");
    target.project_des_more_btn = finder.castView(view, R.id.project_des_more_btn, "field 'project_des_more_btn'");
    view = finder.findRequiredView(source, R.id.school_info_layout, "field 'school_info_layout'");
    target.school_info_layout = view;
    // school1 to school4 are bound as plain views under their own ids. They are independent of the
    // schoolName and schoolPaiming fields above, and changing one group does not update the other.
    view = finder.findRequiredView(source, R.id.school1, "field 'school1'");
    target.school1 = view;
    view = finder.findRequiredView(source, R.id.school2, "field 'school2'");
    target.school2 = view;
    view = finder.findRequiredView(source, R.id.school3, "field 'school3'");
    target.school3 = view;
    view = finder.findRequiredView(source, R.id.school4, "field 'school4'");
    target.school4 = view;
    view = finder.findRequiredView(source, R.id.zbs_name, "field 'zbsName'");
    target.zbsName = finder.castView(view, R.id.zbs_name, "field 'zbsName'");
    view = finder.findRequiredView(source, R.id.zbs_name_es, "field 'zbsNameEs'");
    target.zbsNameEs = finder.castView(view, R.id.zbs_name_es, "field 'zbsNameEs'");
    // The zbs entries are each resolved from their own id and depend on no earlier lookup.
    // Reordering these lines changes only which missing id is reported first.
    view = finder.findRequiredView(source, R.id.zbs_image, "field 'zbsImage'");
    target.zbsImage = finder.castView(view, R.id.zbs_image, "field 'zbsImage'");
    view = finder.findRequiredView(source, R.id.zbs_address, "field 'zbsAddress'");
    target.zbsAddress = finder.castView(view, R.id.zbs_address, "field 'zbsAddress'");
    view = finder.findRequiredView(source, R.id.zbs_paiming, "field 'zbsPaiming'");
    target.zbsPaiming = finder.castView(view, R.id.zbs_paiming, "field 'zbsPaiming'");
    view = finder.findRequiredView(source, R.id.zbs_xq, "field 'zbsXq'");
    target.zbsXq = finder.castView(view, R.id.zbs_xq, "field 'zbsXq'");
    view = finder.findRequiredView(source, R.id.zbs_layout, "field 'zbs_layout'");
    target.zbs_layout = view;
    view = finder.findRequiredView(source, R.id.decorationLayout, "field 'decorationLayout'");
    target.decorationLayout = view;
    // This is the last lookup. When any earlier id is missing, execution never reaches this line
    // and tvPostcode keeps whatever value it had before bind was called.
    view = finder.findRequiredView(source, R.id.tv_postcode, "field 'tvPostcode'");
    target.tvPostcode = finder.castView(view, R.id.tv_postcode, "field 'tvPostcode'");
  }

  /**
   * unbind needs neither a Finder nor a source because it only writes fields. It clears the
   * references the target holds to its views so they are no longer reachable through the activity.
   * Running it without a prior bind, or running it twice, just writes nulls again.
   */
  @Override public void unbind(T target) {
    // Every field that bind assigns must also be cleared here. A field added to bind but left out
    // of this list would keep pointing at its view after unbind.
    target.viewPager = null;
    target.price = null;
    target.heart = null;
    target.tvHousename = null;
    target.containerLabel = null;
    target.tvCountry = null;
    target.tvSku = null;
    target.imageKfs = null;
    target.tv_kfs_des = null;
    target.kfsTranslationBtn = null;
    target.kfsMoreBtn = null;
    target.vpHuxing = null;
    target.tvFangjianshu = null;
    target.tvMianji = null;
    target.tvJiage = null;
    target.decorationStyleTxt = null;
    target.mapView = null;
    target.map2 = null;
    target.lvZhoubianfangyuan = null;
    target.scrollView1 = null;
    target.zzFrameLayout = null;
    target.zixunPhone = null;
    target.zixunOnline = null;
    target.ll_dot_group = null;
    target.rightBtn1 = null;
    target.ll_zhoubianfangyuan = null;
    target.backBtn = null;
    target.ratingBar = null;
    target.watchAllComment = null;
    target.commentLayout = null;
    target.jiaofangshijian = null;
    target.chanquanleixing = null;
    target.chanquannianxian = null;
    target.ll_jiaofangshijian = null;
    target.ll_chanquanleixing = null;
    target.ll_chanquannianxian = null;
    target.evaluationNum = null;
    target.btnWantEvaluate = null;
    target.containerSingleEvaluation = null;
    target.criticPic = null;
    target.criticName = null;
    target.criticTime = null;
    target.criticComment = null;
    target.btnWatchMore = null;
    target.serviceCenterSecondHand = null;
    target.bookingSecondHand = null;
    target.layoutSecondHandHouseBookingBottom = null;
    target.layoutNewBottomButton = null;
    target.schoolPaiming1 = null;
    target.schoolName1 = null;
    target.schoolPaiming2 = null;
    target.schoolName2 = null;
    target.schoolPaiming3 = null;
    target.schoolName3 = null;
    target.schoolPaiming4 = null;
    target.schoolName4 = null;
    target.school_list = null;
    target.houseInfoLayout = null;
    target.mapTranslationBtn = null;
    target.decorationTranslationBtn = null;
    target.decorationMoreBtn = null;
    target.tvKfsName = null;
    target.zbsShengxuelv = null;
    target.mapAddress = null;
    target.zhoubianMap = null;
    target.navigation = null;
    target.mapMoreInfo = null;
    target.mapMoreBtn = null;
    target.project_des = null;
    target.project_des_more_btn = null;
    target.school_info_layout = null;
    target.school1 = null;
    target.school2 = null;
    target.school3 = null;
    target.school4 = null;
    target.zbsName = null;
    target.zbsNameEs = null;
    target.zbsImage = null;
    target.zbsAddress = null;
    target.zbsPaiming = null;
    target.zbsXq = null;
    target.zbs_layout = null;
    target.decorationLayout = null;
    // This is the final field cleared, matching the final lookup in bind. Keeping both lists in
    // the same order makes a missing entry easy to spot by reading them side by side.
    target.tvPostcode = null;
  }
}
