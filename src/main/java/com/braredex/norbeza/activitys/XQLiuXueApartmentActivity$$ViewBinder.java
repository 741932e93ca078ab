/*
 * Fills the view fields of an XQLiuXueApartmentActivity from its layout through a ButterKnife
 * finder, and clears them again. bind looks up each id in source and casts the view to the type of
 * the field it goes into. It then stores the view straight into that field. unbind nulls the same
 * fields, in the same order. bind needs the layout already in place in source. Once unbind has
 * run, every field here reads null until bind is called again.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.R;

/**
 * The bound on T lets this binder serve the activity or any subclass. Because the fields are
 * assigned directly from this class, they must not be private.
 */
public class XQLiuXueApartmentActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.XQLiuXueApartmentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, and for an activity the source is usually the activity
   * itself. Each findRequiredView throws if its id is absent. A missing id therefore stops binding
   * part way: fields assigned above it stay set and those below stay null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup, and it only carries a view from its find to its
    // cast.
    View view;
    // The quoted text is used only in the exception message, so a failure names the field that
    // could not be bound.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView takes its target type from the field. If the layout holds a different view class,
    // binding fails here with the field's name rather than later with a bare ClassCastException.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.heart, "field 'heart'");
    target.heart = finder.castView(view, R.id.heart, "field 'heart'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // Every id in this method must exist in the inflated layout. A layout variant that drops one
    // of them makes bind throw.
    view = finder.findRequiredView(source, R.id.container_label, "field 'containerLabel'");
    target.containerLabel = finder.castView(view, R.id.container_label, "field 'containerLabel'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.watch_all_comment, "field 'watchAllComment'");
    target.watchAllComment = finder.castView(view, R.id.watch_all_comment, "field 'watchAllComment'");
    view = finder.findRequiredView(source, R.id.fyNum, "field 'fyNum'");
    target.fyNum = finder.castView(view, R.id.fyNum, "field 'fyNum'");
    view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
    target.juli = finder.castView(view, R.id.juli, "field 'juli'");
    view = finder.findRequiredView(source, R.id.youbian, "field 'youbian'");
    target.youbian = finder.castView(view, R.id.youbian, "field 'youbian'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.findRoommateTitle, "field 'findRoommateTitle'");
    target.findRoommateTitle = finder.castView(view, R.id.findRoommateTitle, "field 'findRoommateTitle'");
    view = finder.findRequiredView(source, R.id.findRoommateList, "field 'findRoommateList'");
    target.findRoommateList = finder.castView(view, R.id.findRoommateList, "field 'findRoommateList'");
    view = finder.findRequiredView(source, R.id.moreRoommateBtn, "field 'moreRoommateBtn'");
    target.moreRoommateBtn = finder.castView(view, R.id.moreRoommateBtn, "field 'moreRoommateBtn'");
    view = finder.findRequiredView(source, R.id.findRoommateBtn, "field 'findRoommateBtn'");
    target.findRoommateBtn = finder.castView(view, R.id.findRoommateBtn, "field 'findRoommateBtn'");
    view = finder.findRequiredView(source, R.id.gongyu_des, "field 'gongyuDes'");
    target.gongyuDes = finder.castView(view, R.id.gongyu_des, "field 'gongyuDes'");
    view = finder.findRequiredView(source, R.id.moreDes, "field 'moreDes'");
    target.moreDes = finder.castView(view, R.id.moreDes, "field 'moreDes'");
    view = finder.findRequiredView(source, R.id.chakan2, "field 'chakan2'");
    target.chakan2 = finder.castView(view, R.id.chakan2, "field 'chakan2'");
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.evaluation_num, "field 'evaluationNum'");
    target.evaluationNum = finder.castView(view, R.id.evaluation_num, "field 'evaluationNum'");
    view = finder.findRequiredView(source, R.id.want_evaluate, "field 'btnWantEvaluate'");
    target.btnWantEvaluate = finder.castView(view, R.id.want_evaluate, "field 'btnWantEvaluate'");
    // The single-evaluation container and the critic views after it are bound separately, so the
    // activity can fill them without searching inside the container.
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
    // Both the map placeholder and the map itself are required, so the layout has to contain both
    // ids at once.
    view = finder.findRequiredView(source, R.id.placeholder_neighborhood_map, "field 'placeholderNeighborhoodMap'");
    target.placeholderNeighborhoodMap = finder.castView(view, R.id.placeholder_neighborhood_map, "field 'placeholderNeighborhoodMap'");
    view = finder.findRequiredView(source, R.id.neighborhood_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.neighborhood_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.change2, "field 'change2'");
    target.change2 = finder.castView(view, R.id.change2, "field 'change2'");
    view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.zixun_phone, "field 'zixunPhone'");
    target.zixunPhone = finder.castView(view, R.id.zixun_phone, "field 'zixunPhone'");
    view = finder.findRequiredView(source, R.id.zixun_online, "field 'zixunOnline'");
    target.zixunOnline = finder.castView(view, R.id.zixun_online, "field 'zixunOnline'");
    // This is assigned with no cast, so the field holds the found view as it is. The same applies
    // to zhoubianMap and navigation below.
    view = finder.findRequiredView(source, R.id.zhoubian_apartment, "field 'zhoubian_apartment'");
    target.zhoubian_apartment = view;
    view = finder.findRequiredView(source, R.id.mapAddress, "field 'mapAddress'");
    target.mapAddress = finder.castView(view, R.id.mapAddress, "field 'mapAddress'");
    view = finder.findRequiredView(source, R.id.zhoubianMap, "field 'zhoubianMap'");
    target.zhoubianMap = view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = view;
    view = finder.findRequiredView(source, R.id.mapMoreInfo, "field 'mapMoreInfo'");
    target.mapMoreInfo = finder.castView(view, R.id.mapMoreInfo, "field 'mapMoreInfo'");
    view = finder.findRequiredView(source, R.id.moreBtn, "field 'moreBtn'");
    target.moreBtn = finder.castView(view, R.id.moreBtn, "field 'moreBtn'");
    view = finder.findRequiredView(source, R.id.translationBtn, "field 'translationBtn'");
    target.translationBtn = finder.castView(view, R.id.translationBtn, "field 'translationBtn'");
    // The broker views form their own group of required ids. Removing the broker block from the
    // layout would break binding from this point on.
    view = finder.findRequiredView(source, R.id.broker_pic, "field 'mBrokerPic'");
    target.mBrokerPic = finder.castView(view, R.id.broker_pic, "field 'mBrokerPic'");
    view = finder.findRequiredView(source, R.id.broker_name, "field 'mBrokerName'");
    target.mBrokerName = finder.castView(view, R.id.broker_name, "field 'mBrokerName'");
    view = finder.findRequiredView(source, R.id.broker_ratingBar, "field 'mBrokerRatingBar'");
    target.mBrokerRatingBar = finder.castView(view, R.id.broker_ratingBar, "field 'mBrokerRatingBar'");
    view = finder.findRequiredView(source, R.id.broker_lan, "field 'mBrokerLan'");
    target.mBrokerLan = finder.castView(view, R.id.broker_lan, "field 'mBrokerLan'");
    view = finder.findRequiredView(source, R.id.broker_comment, "field 'mBrokerComment'");
    target.mBrokerComment = finder.castView(view, R.id.broker_comment, "field 'mBrokerComment'");
    view = finder.findRequiredView(source, R.id.broker_detail, "field 'mBrokerDetail'");
    target.mBrokerDetail = finder.castView(view, R.id.broker_detail, "field 'mBrokerDetail'");
    view = finder.findRequiredView(source, R.id.peitao5, "field 'mPeitao5'");
    target.mPeitao5 = finder.castView(view, R.id.peitao5, "field 'mPeitao5'");
    view = finder.findRequiredView(source, R.id.peitaoLayout, "field 'mPeitaoLayout'");
    target.mPeitaoLayout = finder.castView(view, R.id.peitaoLayout, "field 'mPeitaoLayout'");
    // To bind another view, add a find and cast pair like these here and a matching null
    // assignment in unbind. The unbind step is what stops the new field outliving the view.
    view = finder.findRequiredView(source, R.id.aboutApaertmentTran, "field 'mAboutApaertmentTran'");
    target.mAboutApaertmentTran = finder.castView(view, R.id.aboutApaertmentTran, "field 'mAboutApaertmentTran'");
  }

  /**
   * unbind mirrors bind field for field. It drops the activity's references to the views and does
   * nothing to the views themselves.
   */
  @Override public void unbind(T target) {
    // Clearing follows the same order as binding, which keeps the two lists easy to compare when a
    // field is added or removed.
    target.viewPager = null;
    target.heart = null;
    target.pic = null;
    target.name = null;
    target.containerLabel = null;
    target.ratingBar = null;
    target.watchAllComment = null;
    target.fyNum = null;
    target.juli = null;
    target.youbian = null;
    target.address = null;
    target.findRoommateTitle = null;
    target.findRoommateList = null;
    target.moreRoommateBtn = null;
    target.findRoommateBtn = null;
    target.gongyuDes = null;
    target.moreDes = null;
    target.chakan2 = null;
    target.listView1 = null;
    target.evaluationNum = null;
    target.btnWantEvaluate = null;
    target.containerSingleEvaluation = null;
    target.criticPic = null;
    target.criticName = null;
    target.criticTime = null;
    target.criticComment = null;
    target.btnWatchMore = null;
    target.placeholderNeighborhoodMap = null;
    target.mapView = null;
    target.change2 = null;
    target.listView2 = null;
    target.scrollView1 = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn1 = null;
    target.zixunPhone = null;
    target.zixunOnline = null;
    target.zhoubian_apartment = null;
    target.mapAddress = null;
    target.zhoubianMap = null;
    target.navigation = null;
    target.mapMoreInfo = null;
    target.moreBtn = null;
    target.translationBtn = null;
    target.mBrokerPic = null;
    target.mBrokerName = null;
    target.mBrokerRatingBar = null;
    target.mBrokerLan = null;
    target.mBrokerComment = null;
    target.mBrokerDetail = null;
    target.mPeitao5 = null;
    target.mPeitaoLayout = null;
    // From here on, any use of these fields by the activity throws a NullPointerException unless
    // bind has run again.
    target.mAboutApaertmentTran = null;
  }
}
