/*
 * Connects an XQBuyAndRentActivity instance to the views of its layout. bind looks up each
 * required id under the given source through the ButterKnife Finder, casts the view where the
 * field needs a narrower type, and stores it in the matching field of the target. unbind later
 * sets each of those same 81 fields back to null. bind must run before the target reads any of
 * these fields, and the fields must be reachable from this package because they are written
 * directly. Lookups run in a fixed order, so a missing id stops binding partway, with the earlier
 * fields already set.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The type parameter T lets one binder serve XQBuyAndRentActivity or any subclass, whose inherited
 * fields are the ones written here. The binder keeps no state of its own, so one instance can bind
 * several targets.
 */
public class XQBuyAndRentActivity$$ViewBinder<T extends XQBuyAndRentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids, and target receives the views. Nothing is
   * returned, so the only results are the fields set on target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds each found view only until it is stored in
    // its field.
    View view;
    // Each lookup is required: if no view with this id exists under source, the Finder throws with
    // the description text in its message. A layout lacking view_pager therefore stops binding
    // here, before any field is set.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView returns the view typed as the field expects. The string only labels the field in
    // the error raised when the view is not of that type.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.heart, "field 'heart'");
    target.heart = finder.castView(view, R.id.heart, "field 'heart'");
    view = finder.findRequiredView(source, R.id.fyName, "field 'fyName'");
    target.fyName = finder.castView(view, R.id.fyName, "field 'fyName'");
    view = finder.findRequiredView(source, R.id.container_label, "field 'containerLabel'");
    target.containerLabel = finder.castView(view, R.id.container_label, "field 'containerLabel'");
    view = finder.findRequiredView(source, R.id.fyNum, "field 'fyNum'");
    target.fyNum = finder.castView(view, R.id.fyNum, "field 'fyNum'");
    view = finder.findRequiredView(source, R.id.fy_postcode, "field 'fyPostcode'");
    target.fyPostcode = finder.castView(view, R.id.fy_postcode, "field 'fyPostcode'");
    // The icon and price ids are also looked up by the RoomAdapter row binder. Lookups are scoped
    // to source, so the same ids resolve to different views in each place.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // Both abautDes and abautDesTran are required. Removing either id from the layout makes bind
    // throw at its lookup, leaving every field after it unset.
    view = finder.findRequiredView(source, R.id.abaut_des, "field 'abautDes'");
    target.abautDes = finder.castView(view, R.id.abaut_des, "field 'abautDes'");
    view = finder.findRequiredView(source, R.id.abautDesTran, "field 'abautDesTran'");
    target.abautDesTran = finder.castView(view, R.id.abautDesTran, "field 'abautDesTran'");
    view = finder.findRequiredView(source, R.id.moreAbautDes, "field 'moreAbautDes'");
    target.moreAbautDes = finder.castView(view, R.id.moreAbautDes, "field 'moreAbautDes'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.value1, "field 'value1'");
    target.value1 = finder.castView(view, R.id.value1, "field 'value1'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    // value21 is looked up before value2, between title2 and value2. The order matters only for
    // which fields are already filled when a later lookup throws.
    view = finder.findRequiredView(source, R.id.value21, "field 'value21'");
    target.value21 = finder.castView(view, R.id.value21, "field 'value21'");
    view = finder.findRequiredView(source, R.id.value2, "field 'value2'");
    target.value2 = finder.castView(view, R.id.value2, "field 'value2'");
    view = finder.findRequiredView(source, R.id.title3, "field 'title3'");
    target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
    view = finder.findRequiredView(source, R.id.value3, "field 'value3'");
    target.value3 = finder.castView(view, R.id.value3, "field 'value3'");
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4 = finder.castView(view, R.id.title4, "field 'title4'");
    view = finder.findRequiredView(source, R.id.value4, "field 'value4'");
    target.value4 = finder.castView(view, R.id.value4, "field 'value4'");
    view = finder.findRequiredView(source, R.id.title5, "field 'title5'");
    target.title5 = finder.castView(view, R.id.title5, "field 'title5'");
    view = finder.findRequiredView(source, R.id.value5, "field 'value5'");
    target.value5 = finder.castView(view, R.id.value5, "field 'value5'");
    view = finder.findRequiredView(source, R.id.title6, "field 'title6'");
    target.title6 = finder.castView(view, R.id.title6, "field 'title6'");
    view = finder.findRequiredView(source, R.id.value6, "field 'value6'");
    target.value6 = finder.castView(view, R.id.value6, "field 'value6'");
    view = finder.findRequiredView(source, R.id.title7, "field 'title7'");
    target.title7 = finder.castView(view, R.id.title7, "field 'title7'");
    view = finder.findRequiredView(source, R.id.value7, "field 'value7'");
    target.value7 = finder.castView(view, R.id.value7, "field 'value7'");
    view = finder.findRequiredView(source, R.id.rlayout7, "field 'rlayout7'");
    target.rlayout7 = finder.castView(view, R.id.rlayout7, "field 'rlayout7'");
    view = finder.findRequiredView(source, R.id.peitao5, "field 'peitao5'");
    target.peitao5 = finder.castView(view, R.id.peitao5, "field 'peitao5'");
    view = finder.findRequiredView(source, R.id.peitao_xq, "field 'peitaoXq'");
    target.peitaoXq = finder.castView(view, R.id.peitao_xq, "field 'peitaoXq'");
    // No castView here: the view is stored as returned, which compiles only because peitaoLayout
    // is declared as View or a supertype of it. Any view type at this id is accepted.
    view = finder.findRequiredView(source, R.id.peitaoLayout, "field 'peitaoLayout'");
    target.peitaoLayout = view;
    // shortRentRoomsList and shortRentRoomsLayout are both required, so every layout this activity
    // binds against must contain both ids.
    view = finder.findRequiredView(source, R.id.short_rent_rooms_list, "field 'shortRentRoomsList'");
    target.shortRentRoomsList = finder.castView(view, R.id.short_rent_rooms_list, "field 'shortRentRoomsList'");
    view = finder.findRequiredView(source, R.id.short_rent_rooms_layout, "field 'shortRentRoomsLayout'");
    target.shortRentRoomsLayout = view;
    view = finder.findRequiredView(source, R.id.mapAddress, "field 'mapAddress'");
    target.mapAddress = finder.castView(view, R.id.mapAddress, "field 'mapAddress'");
    // zhoubianMap and navigation are stored uncast, like peitaoLayout, so only their presence is
    // checked, not their type.
    view = finder.findRequiredView(source, R.id.zhoubianMap, "field 'zhoubianMap'");
    target.zhoubianMap = view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = view;
    // neighborhoodMap is cast, while placeholder_neighborhood_map further down is stored uncast.
    // Both ids must exist in the same searched layout.
    view = finder.findRequiredView(source, R.id.neighborhood_map, "field 'neighborhoodMap'");
    target.neighborhoodMap = finder.castView(view, R.id.neighborhood_map, "field 'neighborhoodMap'");
    view = finder.findRequiredView(source, R.id.jjr_icon, "field 'jjrIcon'");
    target.jjrIcon = finder.castView(view, R.id.jjr_icon, "field 'jjrIcon'");
    view = finder.findRequiredView(source, R.id.jjr_star, "field 'jjrStar'");
    target.jjrStar = finder.castView(view, R.id.jjr_star, "field 'jjrStar'");
    view = finder.findRequiredView(source, R.id.jjr_info, "field 'jjrInfo'");
    target.jjrInfo = finder.castView(view, R.id.jjr_info, "field 'jjrInfo'");
    view = finder.findRequiredView(source, R.id.jjr_des, "field 'jjrDes'");
    target.jjrDes = finder.castView(view, R.id.jjr_des, "field 'jjrDes'");
    view = finder.findRequiredView(source, R.id.jjr_name, "field 'jjrName'");
    target.jjrName = finder.castView(view, R.id.jjr_name, "field 'jjrName'");
    view = finder.findRequiredView(source, R.id.jjr_xq, "field 'jjrXq'");
    target.jjrXq = finder.castView(view, R.id.jjr_xq, "field 'jjrXq'");
    view = finder.findRequiredView(source, R.id.zbfy_change, "field 'zbfyChange'");
    target.zbfyChange = finder.castView(view, R.id.zbfy_change, "field 'zbfyChange'");
    view = finder.findRequiredView(source, R.id.zbfy_listView1, "field 'zbfyListView1'");
    target.zbfyListView1 = finder.castView(view, R.id.zbfy_listView1, "field 'zbfyListView1'");
    view = finder.findRequiredView(source, R.id.nearbyHouse, "field 'nearbyHouse'");
    target.nearbyHouse = view;
    // scrollView1 and zzFrameLayout are required like every other id here. bind only ever calls
    // findRequiredView, so no view in this binder is optional.
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // backBtn, title and rightBtn1 are found in the same source as the content views, so they must
    // be reachable from it, either directly or through an included layout.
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
    view = finder.findRequiredView(source, R.id.layout_ershou_bottom_button, "field 'layoutErshouBottomButton'");
    target.layoutErshouBottomButton = finder.castView(view, R.id.layout_ershou_bottom_button, "field 'layoutErshouBottomButton'");
    // This description quotes the field name with its underscores as written, so an error message
    // names placeholder_neighborhood_map exactly as the field is spelled.
    view = finder.findRequiredView(source, R.id.placeholder_neighborhood_map, "field 'placeholder_neighborhood_map'");
    target.placeholder_neighborhood_map = view;
    view = finder.findRequiredView(source, R.id.service_center_second_hand, "field 'serviceCenterSecondHand'");
    target.serviceCenterSecondHand = finder.castView(view, R.id.service_center_second_hand, "field 'serviceCenterSecondHand'");
    view = finder.findRequiredView(source, R.id.booking_second_hand, "field 'bookingSecondHand'");
    target.bookingSecondHand = finder.castView(view, R.id.booking_second_hand, "field 'bookingSecondHand'");
    view = finder.findRequiredView(source, R.id.second_hand_house_booking_bottom_layout, "field 'layoutSecondHandHouseBookingBottom'");
    target.layoutSecondHandHouseBookingBottom = finder.castView(view, R.id.second_hand_house_booking_bottom_layout, "field 'layoutSecondHandHouseBookingBottom'");
    // The schoolPaiming and schoolName fields are bound in pairs for slots 1 to 4. A layout with
    // fewer slots fails at the first missing id; for example, without schoolPaiming3, binding
    // stops after schoolName2 and nothing after it is set.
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
    view = finder.findRequiredView(source, R.id.map_nearbyfacilities, "field 'map_nearbyfacilities'");
    target.map_nearbyfacilities = finder.castView(view, R.id.map_nearbyfacilities, "field 'map_nearbyfacilities'");
    view = finder.findRequiredView(source, R.id.map_nearbyfacilities_more_btn, "field 'map_nearbyfacilities_more_btn'");
    target.map_nearbyfacilities_more_btn = finder.castView(view, R.id.map_nearbyfacilities_more_btn, "field 'map_nearbyfacilities_more_btn'");
    // school_info_layout and the four school containers below are stored uncast, so any View
    // subtype at those ids is accepted.
    view = finder.findRequiredView(source, R.id.school_info_layout, "field 'school_info_layout'");
    target.school_info_layout = view;
    view = finder.findRequiredView(source, R.id.school1, "field 'school1'");
    target.school1 = view;
    view = finder.findRequiredView(source, R.id.school2, "field 'school2'");
    target.school2 = view;
    view = finder.findRequiredView(source, R.id.school3, "field 'school3'");
    target.school3 = view;
    view = finder.findRequiredView(source, R.id.school4, "field 'school4'");
    target.school4 = view;
    // The zbs views follow the same required pattern. zbs_layout is the only one in this group
    // stored without a cast.
    view = finder.findRequiredView(source, R.id.zbs_name, "field 'zbsName'");
    target.zbsName = finder.castView(view, R.id.zbs_name, "field 'zbsName'");
    view = finder.findRequiredView(source, R.id.zbs_name_es, "field 'zbsNameEs'");
    target.zbsNameEs = finder.castView(view, R.id.zbs_name_es, "field 'zbsNameEs'");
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
    // translationBtn is the last lookup, so it is set only when every earlier id was found and
    // cast.
    view = finder.findRequiredView(source, R.id.translationBtn, "field 'translationBtn'");
    target.translationBtn = finder.castView(view, R.id.translationBtn, "field 'translationBtn'");
  }

  /**
   * Writes null back to each field bind set, in the same order, so the target stops holding view
   * references once its views are no longer needed. No lookups happen here, so a missing view
   * cannot make this fail, and a second call only repeats the same null writes.
   */
  @Override public void unbind(T target) {
    // Any code in the target that reads these fields after unbind sees null, so such reads must
    // happen only while the target is bound.
    target.viewPager = null;
    target.price = null;
    target.heart = null;
    target.fyName = null;
    target.containerLabel = null;
    target.fyNum = null;
    target.fyPostcode = null;
    target.icon = null;
    target.abautDes = null;
    target.abautDesTran = null;
    target.moreAbautDes = null;
    target.title1 = null;
    target.value1 = null;
    target.title2 = null;
    target.value21 = null;
    target.value2 = null;
    target.title3 = null;
    target.value3 = null;
    target.title4 = null;
    target.value4 = null;
    target.title5 = null;
    target.value5 = null;
    target.title6 = null;
    target.value6 = null;
    target.title7 = null;
    target.value7 = null;
    target.rlayout7 = null;
    target.peitao5 = null;
    target.peitaoXq = null;
    target.peitaoLayout = null;
    target.shortRentRoomsList = null;
    target.shortRentRoomsLayout = null;
    target.mapAddress = null;
    target.zhoubianMap = null;
    target.navigation = null;
    target.neighborhoodMap = null;
    target.jjrIcon = null;
    target.jjrStar = null;
    target.jjrInfo = null;
    target.jjrDes = null;
    target.jjrName = null;
    target.jjrXq = null;
    target.zbfyChange = null;
    target.zbfyListView1 = null;
    target.nearbyHouse = null;
    target.scrollView1 = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn1 = null;
    target.zixunPhone = null;
    target.zixunOnline = null;
    target.layoutErshouBottomButton = null;
    target.placeholder_neighborhood_map = null;
    target.serviceCenterSecondHand = null;
    target.bookingSecondHand = null;
    target.layoutSecondHandHouseBookingBottom = null;
    target.schoolPaiming1 = null;
    target.schoolName1 = null;
    target.schoolPaiming2 = null;
    target.schoolName2 = null;
    target.schoolPaiming3 = null;
    target.schoolName3 = null;
    target.schoolPaiming4 = null;
    target.schoolName4 = null;
    target.school_list = null;
    target.map_nearbyfacilities = null;
    target.map_nearbyfacilities_more_btn = null;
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
    target.translationBtn = null;
  }
}
