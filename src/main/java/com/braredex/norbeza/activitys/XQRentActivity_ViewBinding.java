/*
 * Wires an XQRentActivity to the views of its layout. A constructor finds each view by resource id
 * under a root view, checks its type and stores it in the activity field of the same name; unbind
 * later sets all of those fields back to null. The two constructors differ only in the root they
 * search: the one-argument form uses the activity window's decor view, so the layout must already
 * be on the window. The only state is the target reference, which ties construction to a single
 * allowed unbind call. Every field assigned in the constructor is cleared in unbind, in the same
 * order.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.CircleImageView;
import com.braredex.norbeza.views.HorizontalPicker;
import com.braredex.norbeza.views.MyFixedListView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.RingView;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep the instance returned at bind time
 * and call unbind when its views should no longer be reachable from its fields. Each field written
 * here must be visible from this package, since assignments go straight to target fields rather
 * than through setters.
 */
public class XQRentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose view fields this instance populated. It stays non-null from construction until
   * the first unbind, and unbind uses its null state to detect a second call.
   */
  private XQRentActivity target;

  /**
   * Convenience form that searches the whole window content. getDecorView is called right away, so
   * this must run after the activity has inflated its layout, typically after setContentView.
   * Otherwise the first required lookup finds nothing and the constructor throws. The UiThread
   * annotation marks that view lookups belong on the main thread.
   */
  @UiThread
  public XQRentActivity_ViewBinding(XQRentActivity target) {
    // Delegates to the two-argument constructor so that both entry points share one list of
    // lookups and cannot drift apart.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds using an explicit root view, which lets the lookups run against any hierarchy that
   * contains all the listed ids. Every lookup is required: a missing id or a view of the wrong
   * class makes Utils throw an IllegalStateException, which aborts the rest of the constructor. In
   * that case, fields already assigned above the failing line keep their views.
   */
  @UiThread
  public XQRentActivity_ViewBinding(XQRentActivity target, View source) {
    // Stored before any lookup so that unbind has a target even if the caller keeps this instance
    // after a lookup failure. Fields bound before the failure can then still be cleared.
    this.target = target;

    // Each lookup takes the root, an id, a description used only in the error message, and the
    // expected class. For example, if R.id.viewPager resolved to a plain TextView, the cast to
    // AutoScrollViewPager would fail, and the exception would name field 'viewPager' instead of
    // surfacing as a bare ClassCastException.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    target.imageNum = Utils.findRequiredViewAsType(source, R.id.imageNum, "field 'imageNum'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // TagFlowLayout comes from the com.zhy flow-layout library. Its declared type in the layout
    // must match exactly or a subclass, since the cast is checked.
    target.containerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'containerLabel'", TagFlowLayout.class);
    target.labelViewGroup = Utils.findRequiredViewAsType(source, R.id.labelViewGroup, "field 'labelViewGroup'", LinearLayout.class);
    // These nine lookups follow a repeating pattern: a value TextView, a second TextView whose
    // name ends in des, and a LinearLayout whose name ends in Item. If a group gains or loses a
    // view, the matching line in unbind must change too.
    target.shoufu = Utils.findRequiredViewAsType(source, R.id.shoufu, "field 'shoufu'", TextView.class);
    target.shoufudes = Utils.findRequiredViewAsType(source, R.id.shoufudes, "field 'shoufudes'", TextView.class);
    target.shoufuItem = Utils.findRequiredViewAsType(source, R.id.shoufuItem, "field 'shoufuItem'", LinearLayout.class);
    target.huibaolv = Utils.findRequiredViewAsType(source, R.id.huibaolv, "field 'huibaolv'", TextView.class);
    target.huibaolvdes = Utils.findRequiredViewAsType(source, R.id.huibaolvdes, "field 'huibaolvdes'", TextView.class);
    target.huibaolvItem = Utils.findRequiredViewAsType(source, R.id.huibaolvItem, "field 'huibaolvItem'", LinearLayout.class);
    target.zujin = Utils.findRequiredViewAsType(source, R.id.zujin, "field 'zujin'", TextView.class);
    target.zujindes = Utils.findRequiredViewAsType(source, R.id.zujindes, "field 'zujindes'", TextView.class);
    target.zujinItem = Utils.findRequiredViewAsType(source, R.id.zujinItem, "field 'zujinItem'", LinearLayout.class);
    target.shouyiLayout = Utils.findRequiredViewAsType(source, R.id.shouyiLayout, "field 'shouyiLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.trafficAddressLayout = Utils.findRequiredViewAsType(source, R.id.traffic_address_layout, "field 'trafficAddressLayout'", FrameLayout.class);
    // Four TextViews bound one after another from ids with underscores, mapped to camel-case field
    // names. The id name and the field name need not match; only the R.id constant passed here
    // links them.
    target.goSchoolTime = Utils.findRequiredViewAsType(source, R.id.goSchoolTime, "field 'goSchoolTime'", TextView.class);
    target.driveTime = Utils.findRequiredViewAsType(source, R.id.drive_time, "field 'driveTime'", TextView.class);
    target.busTime = Utils.findRequiredViewAsType(source, R.id.bus_time, "field 'busTime'", TextView.class);
    target.bicycleTime = Utils.findRequiredViewAsType(source, R.id.bicycle_time, "field 'bicycleTime'", TextView.class);
    target.walkTime = Utils.findRequiredViewAsType(source, R.id.walk_time, "field 'walkTime'", TextView.class);
    target.trafficLayout = Utils.findRequiredViewAsType(source, R.id.trafficLayout, "field 'trafficLayout'", LinearLayout.class);
    target.trafficTimeLayout = Utils.findRequiredViewAsType(source, R.id.traffic_time_layout, "field 'trafficTimeLayout'", LinearLayout.class);
    target.tuijianLayout = Utils.findRequiredViewAsType(source, R.id.tuijianLayout, "field 'tuijianLayout'", LinearLayout.class);
    target.tuijianCard = Utils.findRequiredViewAsType(source, R.id.tuijianCard, "field 'tuijianCard'", LinearLayout.class);
    target.tingshuoTitle = Utils.findRequiredViewAsType(source, R.id.tingshuoTitle, "field 'tingshuoTitle'", TextView.class);
    // CircleImageView is the app's own view class. Binding it as that class rather than ImageView
    // lets the activity call its specific methods without a cast.
    target.tingshuoPic = Utils.findRequiredViewAsType(source, R.id.tingshuoPic, "field 'tingshuoPic'", CircleImageView.class);
    target.tingshuoName = Utils.findRequiredViewAsType(source, R.id.tingshuoName, "field 'tingshuoName'", TextView.class);
    target.tingshuoContent = Utils.findRequiredViewAsType(source, R.id.tingshuoContent, "field 'tingshuoContent'", TextView.class);
    // RecyclerView here is the android.support.v7 class. A layout using a different RecyclerView
    // package would fail the type check even though the id is found.
    target.tingshuoListPic = Utils.findRequiredViewAsType(source, R.id.tingshuoListPic, "field 'tingshuoListPic'", RecyclerView.class);
    target.tingshuoLayout = Utils.findRequiredViewAsType(source, R.id.tingshuoLayout, "field 'tingshuoLayout'", LinearLayout.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.bedNum = Utils.findRequiredViewAsType(source, R.id.bed_num, "field 'bedNum'", TextView.class);
    target.bedTxt = Utils.findRequiredViewAsType(source, R.id.bed_txt, "field 'bedTxt'", TextView.class);
    target.bedLayout = Utils.findRequiredViewAsType(source, R.id.bed_layout, "field 'bedLayout'", LinearLayout.class);
    target.parkingNum = Utils.findRequiredViewAsType(source, R.id.parking_num, "field 'parkingNum'", TextView.class);
    target.parkingTxt = Utils.findRequiredViewAsType(source, R.id.parking_txt, "field 'parkingTxt'", TextView.class);
    target.parkingLayout = Utils.findRequiredViewAsType(source, R.id.parking_layout, "field 'parkingLayout'", LinearLayout.class);
    target.bathroomNum = Utils.findRequiredViewAsType(source, R.id.bathroom_num, "field 'bathroomNum'", TextView.class);
    target.bathroomTxt = Utils.findRequiredViewAsType(source, R.id.bathroom_txt, "field 'bathroomTxt'", TextView.class);
    target.bathroomLayout = Utils.findRequiredViewAsType(source, R.id.bathroom_layout, "field 'bathroomLayout'", LinearLayout.class);
    target.llBedParkWashroom = Utils.findRequiredViewAsType(source, R.id.ll_bed_park_washroom, "field 'llBedParkWashroom'", LinearLayout.class);
    // The rows from title1 to rlayout7 mostly come in threes: a title TextView, a value TextView
    // and the RelativeLayout holding them. Row 2 and its DayPrice variant carry an extra value21
    // TextView, so those rows bind four views each.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    // value21 and value2 are separate ids and separate fields; both are bound, and neither
    // replaces the other.
    target.value21 = Utils.findRequiredViewAsType(source, R.id.value21, "field 'value21'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.rlayout2 = Utils.findRequiredViewAsType(source, R.id.rlayout2, "field 'rlayout2'", RelativeLayout.class);
    target.title2DayPrice = Utils.findRequiredViewAsType(source, R.id.title2_day_price, "field 'title2DayPrice'", TextView.class);
    target.value21DayPrice = Utils.findRequiredViewAsType(source, R.id.value21_day_price, "field 'value21DayPrice'", TextView.class);
    target.value2DayPrice = Utils.findRequiredViewAsType(source, R.id.value2_day_price, "field 'value2DayPrice'", TextView.class);
    target.rlayout2DayPrice = Utils.findRequiredViewAsType(source, R.id.rlayout2_day_price, "field 'rlayout2DayPrice'", RelativeLayout.class);
    target.titleAvaiabletime = Utils.findRequiredViewAsType(source, R.id.title_avaiabletime, "field 'titleAvaiabletime'", TextView.class);
    target.valueAvaiabletime = Utils.findRequiredViewAsType(source, R.id.value_avaiabletime, "field 'valueAvaiabletime'", TextView.class);
    target.rlayoutAvaiabletime = Utils.findRequiredViewAsType(source, R.id.rlayout_avaiabletime, "field 'rlayoutAvaiabletime'", RelativeLayout.class);
    target.policyTitle = Utils.findRequiredViewAsType(source, R.id.policyTitle, "field 'policyTitle'", TextView.class);
    target.policyValue = Utils.findRequiredViewAsType(source, R.id.policyValue, "field 'policyValue'", TextView.class);
    target.policyLayout = Utils.findRequiredViewAsType(source, R.id.policyLayout, "field 'policyLayout'", RelativeLayout.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.rlayout3 = Utils.findRequiredViewAsType(source, R.id.rlayout3, "field 'rlayout3'", RelativeLayout.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.rlayout4 = Utils.findRequiredViewAsType(source, R.id.rlayout4, "field 'rlayout4'", RelativeLayout.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'value5'", TextView.class);
    target.rlayout5 = Utils.findRequiredViewAsType(source, R.id.rlayout5, "field 'rlayout5'", RelativeLayout.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
    target.value6 = Utils.findRequiredViewAsType(source, R.id.value6, "field 'value6'", TextView.class);
    target.rlayout6 = Utils.findRequiredViewAsType(source, R.id.rlayout6, "field 'rlayout6'", RelativeLayout.class);
    target.title7 = Utils.findRequiredViewAsType(source, R.id.title7, "field 'title7'", TextView.class);
    target.value7 = Utils.findRequiredViewAsType(source, R.id.value7, "field 'value7'", TextView.class);
    target.rlayout7 = Utils.findRequiredViewAsType(source, R.id.rlayout7, "field 'rlayout7'", RelativeLayout.class);
    target.zufanginfoLayout = Utils.findRequiredViewAsType(source, R.id.zufanginfoLayout, "field 'zufanginfoLayout'", LinearLayout.class);
    target.peitaoItemLayout = Utils.findRequiredViewAsType(source, R.id.peitaoItemLayout, "field 'peitaoItemLayout'", LinearLayout.class);
    target.peitaoMore = Utils.findRequiredViewAsType(source, R.id.peitaoMore, "field 'peitaoMore'", ImageView.class);
    target.peitaoLayout = Utils.findRequiredViewAsType(source, R.id.peitaoLayout, "field 'peitaoLayout'", LinearLayout.class);
    // ExpandableTextView is from the at.blogc library. Both houseDetailText and mapMoreInfo use
    // it, so each must be declared with that class in the layout.
    target.houseDetailText = Utils.findRequiredViewAsType(source, R.id.houseDetailText, "field 'houseDetailText'", ExpandableTextView.class);
    target.houseDetailFanyi = Utils.findRequiredViewAsType(source, R.id.houseDetailFanyi, "field 'houseDetailFanyi'", Button.class);
    target.houseDetailMore = Utils.findRequiredViewAsType(source, R.id.houseDetailMore, "field 'houseDetailMore'", Button.class);
    target.houseDetailLayout = Utils.findRequiredViewAsType(source, R.id.houseDetailLayout, "field 'houseDetailLayout'", LinearLayout.class);
    target.shoufeiEdit = Utils.findRequiredViewAsType(source, R.id.shoufeiEdit, "field 'shoufeiEdit'", TextView.class);
    target.shoufeiLayout = Utils.findRequiredViewAsType(source, R.id.shoufeiLayout, "field 'shoufeiLayout'", LinearLayout.class);
    // The map is bound as a plain WebView. Nulling it later in unbind only drops this reference;
    // it does not call any WebView teardown method.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", WebView.class);
    target.mapClickLayer = Utils.findRequiredViewAsType(source, R.id.mapClickLayer, "field 'mapClickLayer'", ImageView.class);
    target.mapBtn = Utils.findRequiredViewAsType(source, R.id.mapBtn, "field 'mapBtn'", Button.class);
    target.navigationBtn = Utils.findRequiredViewAsType(source, R.id.navigationBtn, "field 'navigationBtn'", Button.class);
    target.mapAddress = Utils.findRequiredViewAsType(source, R.id.mapAddress, "field 'mapAddress'", TextView.class);
    target.mapTransportationTitle = Utils.findRequiredViewAsType(source, R.id.mapTransportationTitle, "field 'mapTransportationTitle'", TextView.class);
    target.mapTransportation = Utils.findRequiredViewAsType(source, R.id.mapTransportation, "field 'mapTransportation'", TextView.class);
    target.tvRoundLife = Utils.findRequiredViewAsType(source, R.id.tv_round_life, "field 'tvRoundLife'", TextView.class);
    target.mapMoreInfo = Utils.findRequiredViewAsType(source, R.id.mapMoreInfo, "field 'mapMoreInfo'", ExpandableTextView.class);
    target.translationBtn = Utils.findRequiredViewAsType(source, R.id.translationBtn, "field 'translationBtn'", Button.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", Button.class);
    target.llMapInfo = Utils.findRequiredViewAsType(source, R.id.ll_map_info, "field 'llMapInfo'", LinearLayout.class);
    // Index-suffixed pairs 0 to 2: each realEstateItemN TextView is bound next to its priceItemN
    // LinearLayout. Fields are fixed, so a fourth entry would need new ids, fields, lookups and
    // unbind lines.
    target.realEstateItem0 = Utils.findRequiredViewAsType(source, R.id.real_estate_item0, "field 'realEstateItem0'", TextView.class);
    target.priceItem0 = Utils.findRequiredViewAsType(source, R.id.price_item0, "field 'priceItem0'", LinearLayout.class);
    target.realEstateItem1 = Utils.findRequiredViewAsType(source, R.id.real_estate_item1, "field 'realEstateItem1'", TextView.class);
    target.priceItem1 = Utils.findRequiredViewAsType(source, R.id.price_item1, "field 'priceItem1'", LinearLayout.class);
    target.realEstateItem2 = Utils.findRequiredViewAsType(source, R.id.real_estate_item2, "field 'realEstateItem2'", TextView.class);
    target.priceItem2 = Utils.findRequiredViewAsType(source, R.id.price_item2, "field 'priceItem2'", LinearLayout.class);
    target.realEstateLayout = Utils.findRequiredViewAsType(source, R.id.real_estate_layout, "field 'realEstateLayout'", LinearLayout.class);
    // The comm lookups alternate between a TextView whose name ends in Txt and the LinearLayout it
    // belongs to, matching the pairing seen in unbind. The same pattern appears again with
    // commUnemploymentRate further down.
    target.commIncomeTxt = Utils.findRequiredViewAsType(source, R.id.comm_income_txt, "field 'commIncomeTxt'", TextView.class);
    target.commIncome = Utils.findRequiredViewAsType(source, R.id.comm_income, "field 'commIncome'", LinearLayout.class);
    target.commPopulationTxt = Utils.findRequiredViewAsType(source, R.id.comm_population_txt, "field 'commPopulationTxt'", TextView.class);
    target.commPopulation = Utils.findRequiredViewAsType(source, R.id.comm_population, "field 'commPopulation'", LinearLayout.class);
    target.commProfessionTxt = Utils.findRequiredViewAsType(source, R.id.comm_profession_txt, "field 'commProfessionTxt'", TextView.class);
    target.commProfession = Utils.findRequiredViewAsType(source, R.id.comm_profession, "field 'commProfession'", LinearLayout.class);
    target.commCollegeEducationTxt = Utils.findRequiredViewAsType(source, R.id.comm_college_education_txt, "field 'commCollegeEducationTxt'", TextView.class);
    target.commCollegeEducation = Utils.findRequiredViewAsType(source, R.id.comm_college_education, "field 'commCollegeEducation'", LinearLayout.class);
    target.commSafetyIndexTxt = Utils.findRequiredViewAsType(source, R.id.comm_safety_index_txt, "field 'commSafetyIndexTxt'", TextView.class);
    target.commSafetyIndex = Utils.findRequiredViewAsType(source, R.id.comm_safety_index, "field 'commSafetyIndex'", LinearLayout.class);
    target.commInfoLayout = Utils.findRequiredViewAsType(source, R.id.comm_info_layout, "field 'commInfoLayout'", LinearLayout.class);
    // RingView is the app's own class, bound under the field name mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", RingView.class);
    target.ethnicLayout = Utils.findRequiredViewAsType(source, R.id.ethnic_layout, "field 'ethnicLayout'", LinearLayout.class);
    target.schoolNoData = Utils.findRequiredViewAsType(source, R.id.school_no_data, "field 'schoolNoData'", TextView.class);
    target.schoolList = Utils.findRequiredViewAsType(source, R.id.school_list, "field 'schoolList'", ListView.class);
    target.schoolInfoLayout = Utils.findRequiredViewAsType(source, R.id.schoolInfoLayout, "field 'schoolInfoLayout'", LinearLayout.class);
    target.developerName = Utils.findRequiredViewAsType(source, R.id.developerName, "field 'developerName'", TextView.class);
    target.developerDes = Utils.findRequiredViewAsType(source, R.id.developerDes, "field 'developerDes'", TextView.class);
    target.developerLayout = Utils.findRequiredViewAsType(source, R.id.developerLayout, "field 'developerLayout'", RelativeLayout.class);
    // A second AutoScrollViewPager, distinct from viewPager. The two are told apart only by their
    // ids, so swapping the ids in the layout would silently swap the fields.
    target.nearbyHouseList = Utils.findRequiredViewAsType(source, R.id.nearbyHouseList, "field 'nearbyHouseList'", AutoScrollViewPager.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'viewPagerContainer'", LinearLayout.class);
    target.zhoubianApartment = Utils.findRequiredViewAsType(source, R.id.zhoubian_apartment, "field 'zhoubianApartment'", LinearLayout.class);
    target.fyNum = Utils.findRequiredViewAsType(source, R.id.fyNum, "field 'fyNum'", TextView.class);
    // ObservableScrollView is the app's scroll container class. The cast requires the layout to
    // declare that exact class or a subclass.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ObservableScrollView.class);
    target.advisoryTxt = Utils.findRequiredViewAsType(source, R.id.advisoryTxt, "field 'advisoryTxt'", TextView.class);
    target.norbezaOnline = Utils.findRequiredViewAsType(source, R.id.norbezaOnline, "field 'norbezaOnline'", LinearLayout.class);
    target.advisoryBtn = Utils.findRequiredViewAsType(source, R.id.advisoryBtn, "field 'advisoryBtn'", Button.class);
    target.advisoryLayout = Utils.findRequiredViewAsType(source, R.id.advisoryLayout, "field 'advisoryLayout'", LinearLayout.class);
    // ZZFrameLayout is the app's own FrameLayout-named class; it must be declared with that class
    // for this cast to pass.
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // R.id.title here is the app's R class imported above, not android.R.id.title. A layout using
    // the platform id would fail this lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.commUnemploymentRateTxt = Utils.findRequiredViewAsType(source, R.id.comm_unemployment_rate_txt, "field 'commUnemploymentRateTxt'", TextView.class);
    target.commUnemploymentRate = Utils.findRequiredViewAsType(source, R.id.comm_unemployment_rate, "field 'commUnemploymentRate'", LinearLayout.class);
    // The school rows come in threes: a rankings TextView, a name TextView and the LinearLayout
    // holding them, repeated for university, secondary and primary.
    target.universityRankings = Utils.findRequiredViewAsType(source, R.id.university_rankings, "field 'universityRankings'", TextView.class);
    target.universityName = Utils.findRequiredViewAsType(source, R.id.university_name, "field 'universityName'", TextView.class);
    target.universitySchool = Utils.findRequiredViewAsType(source, R.id.university_school, "field 'universitySchool'", LinearLayout.class);
    target.secondaryRankings = Utils.findRequiredViewAsType(source, R.id.secondary_rankings, "field 'secondaryRankings'", TextView.class);
    target.secondaryName = Utils.findRequiredViewAsType(source, R.id.secondary_name, "field 'secondaryName'", TextView.class);
    target.secondarySchool = Utils.findRequiredViewAsType(source, R.id.secondary_school, "field 'secondarySchool'", LinearLayout.class);
    target.primaryRankings = Utils.findRequiredViewAsType(source, R.id.primary_rankings, "field 'primaryRankings'", TextView.class);
    target.primaryName = Utils.findRequiredViewAsType(source, R.id.primary_name, "field 'primaryName'", TextView.class);
    target.primarySchool = Utils.findRequiredViewAsType(source, R.id.primary_school, "field 'primarySchool'", LinearLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    target.subwayLayout = Utils.findRequiredViewAsType(source, R.id.subway_layout, "field 'subwayLayout'", LinearLayout.class);
    target.findRoommateTitle = Utils.findRequiredViewAsType(source, R.id.findRoommateTitle, "field 'findRoommateTitle'", TextView.class);
    target.findRoommateList = Utils.findRequiredViewAsType(source, R.id.findRoommateList, "field 'findRoommateList'", GridView.class);
    target.moreRoommateBtn = Utils.findRequiredViewAsType(source, R.id.moreRoommateBtn, "field 'moreRoommateBtn'", ImageView.class);
    target.findRoommateListLayout = Utils.findRequiredViewAsType(source, R.id.findRoommateList_layout, "field 'findRoommateListLayout'", LinearLayout.class);
    target.zhaoshiyouBtn = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouBtn, "field 'zhaoshiyouBtn'", Button.class);
    target.zhaoshiyouNoDataView = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouNoDataView, "field 'zhaoshiyouNoDataView'", LinearLayout.class);
    target.zhaoshiyouLayout = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouLayout, "field 'zhaoshiyouLayout'", LinearLayout.class);
    // HorizontalPicker and MyFixedListView are app classes. The roomList field is typed as
    // MyFixedListView, so a plain ListView in the layout would throw here.
    target.horizontalPicker = Utils.findRequiredViewAsType(source, R.id.horizontalPicker, "field 'horizontalPicker'", HorizontalPicker.class);
    target.roomList = Utils.findRequiredViewAsType(source, R.id.roomList, "field 'roomList'", MyFixedListView.class);
    target.zhaoshiyouHaveDataView = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouHaveDataView, "field 'zhaoshiyouHaveDataView'", LinearLayout.class);
    target.llHouseType = Utils.findRequiredViewAsType(source, R.id.ll_house_type, "field 'llHouseType'", LinearLayout.class);
    target.baseinforLayout = Utils.findRequiredViewAsType(source, R.id.baseinfor_layout, "field 'baseinforLayout'", LinearLayout.class);
    target.llRoomType = Utils.findRequiredViewAsType(source, R.id.ll_room_type, "field 'llRoomType'", LinearLayout.class);
    target.zixunPhone = Utils.findRequiredViewAsType(source, R.id.zixun_phone, "field 'zixunPhone'", Button.class);
    target.zixunOnline = Utils.findRequiredViewAsType(source, R.id.zixun_online, "field 'zixunOnline'", Button.class);
    target.layoutErshouBottomButton = Utils.findRequiredViewAsType(source, R.id.layout_ershou_bottom_button, "field 'layoutErshouBottomButton'", LinearLayout.class);
    // Last lookup. If every line above succeeds, all fields listed in unbind are non-null at this
    // point.
    target.llCashBackActivity = Utils.findRequiredViewAsType(source, R.id.ll_cash_back_activity, "field 'llCashBackActivity'", LinearLayout.class);
  }

  /**
   * Clears the bindings exactly once. CallSuper requires any subclass that overrides this to call
   * it, so these fields are still nulled. A second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the field itself can be cleared first while the nulling
    // below still reaches the activity.
    XQRentActivity target = this.target;
    // Guards against repeat calls. After the first unbind the field is null, so calling unbind
    // again, for example from both onDestroy and a cleanup path, fails with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields; this line is what makes the guard above fire on any later
    // call.
    this.target = null;

    // Each assignment drops the activity's reference to a view, so the activity no longer keeps
    // those views reachable through its fields. Code in the activity that runs after unbind and
    // touches any of these fields will see null.
    target.viewPager = null;
    target.imageNum = null;
    target.headLayout = null;
    target.name = null;
    target.price = null;
    target.containerLabel = null;
    target.labelViewGroup = null;
    target.shoufu = null;
    target.shoufudes = null;
    target.shoufuItem = null;
    target.huibaolv = null;
    target.huibaolvdes = null;
    target.huibaolvItem = null;
    target.zujin = null;
    target.zujindes = null;
    target.zujinItem = null;
    target.shouyiLayout = null;
    target.address = null;
    target.trafficAddressLayout = null;
    target.goSchoolTime = null;
    target.driveTime = null;
    target.busTime = null;
    target.bicycleTime = null;
    target.walkTime = null;
    target.trafficLayout = null;
    target.trafficTimeLayout = null;
    target.tuijianLayout = null;
    target.tuijianCard = null;
    target.tingshuoTitle = null;
    target.tingshuoPic = null;
    target.tingshuoName = null;
    target.tingshuoContent = null;
    target.tingshuoListPic = null;
    target.tingshuoLayout = null;
    target.textView8 = null;
    target.bedNum = null;
    target.bedTxt = null;
    target.bedLayout = null;
    target.parkingNum = null;
    target.parkingTxt = null;
    target.parkingLayout = null;
    target.bathroomNum = null;
    target.bathroomTxt = null;
    target.bathroomLayout = null;
    target.llBedParkWashroom = null;
    target.title1 = null;
    target.value1 = null;
    target.rlayout1 = null;
    target.title2 = null;
    target.value21 = null;
    target.value2 = null;
    target.rlayout2 = null;
    target.title2DayPrice = null;
    target.value21DayPrice = null;
    target.value2DayPrice = null;
    target.rlayout2DayPrice = null;
    target.titleAvaiabletime = null;
    target.valueAvaiabletime = null;
    target.rlayoutAvaiabletime = null;
    target.policyTitle = null;
    target.policyValue = null;
    target.policyLayout = null;
    target.title3 = null;
    target.value3 = null;
    target.rlayout3 = null;
    target.title4 = null;
    target.value4 = null;
    target.rlayout4 = null;
    target.title5 = null;
    target.value5 = null;
    target.rlayout5 = null;
    target.title6 = null;
    target.value6 = null;
    target.rlayout6 = null;
    target.title7 = null;
    target.value7 = null;
    target.rlayout7 = null;
    target.zufanginfoLayout = null;
    target.peitaoItemLayout = null;
    target.peitaoMore = null;
    target.peitaoLayout = null;
    target.houseDetailText = null;
    target.houseDetailFanyi = null;
    target.houseDetailMore = null;
    target.houseDetailLayout = null;
    target.shoufeiEdit = null;
    target.shoufeiLayout = null;
    // Setting the field to null does not stop or destroy the WebView. Any teardown it needs has to
    // happen in the activity before unbind.
    target.mapView = null;
    target.mapClickLayer = null;
    target.mapBtn = null;
    target.navigationBtn = null;
    target.mapAddress = null;
    target.mapTransportationTitle = null;
    target.mapTransportation = null;
    target.tvRoundLife = null;
    target.mapMoreInfo = null;
    target.translationBtn = null;
    target.moreBtn = null;
    target.llMapInfo = null;
    target.realEstateItem0 = null;
    target.priceItem0 = null;
    target.realEstateItem1 = null;
    target.priceItem1 = null;
    target.realEstateItem2 = null;
    target.priceItem2 = null;
    target.realEstateLayout = null;
    target.commIncomeTxt = null;
    target.commIncome = null;
    target.commPopulationTxt = null;
    target.commPopulation = null;
    target.commProfessionTxt = null;
    target.commProfession = null;
    target.commCollegeEducationTxt = null;
    target.commCollegeEducation = null;
    target.commSafetyIndexTxt = null;
    target.commSafetyIndex = null;
    target.commInfoLayout = null;
    target.mChart = null;
    target.ethnicLayout = null;
    target.schoolNoData = null;
    target.schoolList = null;
    target.schoolInfoLayout = null;
    target.developerName = null;
    target.developerDes = null;
    target.developerLayout = null;
    target.nearbyHouseList = null;
    target.viewPagerContainer = null;
    target.zhoubianApartment = null;
    target.fyNum = null;
    target.scrollView1 = null;
    target.advisoryTxt = null;
    target.norbezaOnline = null;
    target.advisoryBtn = null;
    target.advisoryLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.heart = null;
    target.share = null;
    // The title field is reset here like the rest. Activity code that reads title after unbind
    // must tolerate null.
    target.title = null;
    target.bar = null;
    target.commUnemploymentRateTxt = null;
    target.commUnemploymentRate = null;
    target.universityRankings = null;
    target.universityName = null;
    target.universitySchool = null;
    target.secondaryRankings = null;
    target.secondaryName = null;
    target.secondarySchool = null;
    target.primaryRankings = null;
    target.primaryName = null;
    target.primarySchool = null;
    target.labelLayout = null;
    target.subwayLayout = null;
    target.findRoommateTitle = null;
    target.findRoommateList = null;
    target.moreRoommateBtn = null;
    target.findRoommateListLayout = null;
    target.zhaoshiyouBtn = null;
    target.zhaoshiyouNoDataView = null;
    target.zhaoshiyouLayout = null;
    target.horizontalPicker = null;
    target.roomList = null;
    target.zhaoshiyouHaveDataView = null;
    target.llHouseType = null;
    target.baseinforLayout = null;
    target.llRoomType = null;
    target.zixunPhone = null;
    target.zixunOnline = null;
    target.layoutErshouBottomButton = null;
    // Last field cleared; it mirrors the last lookup in the constructor, keeping both lists the
    // same length and order.
    target.llCashBackActivity = null;
  }
}
