/*
 * Finds each view FindRoommateHouseDetailActivity reads by its layout id, checks its type and
 * stores it in the matching activity field; unbind later sets those same fields back to null.
 * Binding must happen once the activity's layout is in place, because every lookup runs against
 * the decor view or the given source view and throws on an absent id. The lookups do not depend on
 * each other. One can be added or removed alone, as long as the constructor and unbind stay in
 * step.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;

public class FindRoommateHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null on unbind, which is how a repeated unbind
   * is detected.
   */
  private FindRoommateHouseDetailActivity target;

  @UiThread
  public FindRoommateHouseDetailActivity_ViewBinding(FindRoommateHouseDetailActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity window, including
    // its content layout, are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoommateHouseDetailActivity_ViewBinding(FindRoommateHouseDetailActivity target,
      View source) {
    this.target = target;

    // Bound as AutoScrollViewPager; if the view under this id is of another class, the lookup
    // throws here instead of failing later at a cast.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    target.imageNum = Utils.findRequiredViewAsType(source, R.id.imageNum, "field 'imageNum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvStartRentTime = Utils.findRequiredViewAsType(source, R.id.tv_start_rent_time, "field 'tvStartRentTime'", TextView.class);
    target.tvShortRentTime = Utils.findRequiredViewAsType(source, R.id.tv_short_rent_time, "field 'tvShortRentTime'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.goSchoolTime = Utils.findRequiredViewAsType(source, R.id.goSchoolTime, "field 'goSchoolTime'", TextView.class);
    target.driveTime = Utils.findRequiredViewAsType(source, R.id.drive_time, "field 'driveTime'", TextView.class);
    target.busTime = Utils.findRequiredViewAsType(source, R.id.bus_time, "field 'busTime'", TextView.class);
    target.bicycleTime = Utils.findRequiredViewAsType(source, R.id.bicycle_time, "field 'bicycleTime'", TextView.class);
    target.walkTime = Utils.findRequiredViewAsType(source, R.id.walk_time, "field 'walkTime'", TextView.class);
    // trafficLayout, subwayLayout and trafficTimeLayout come from three separate ids and are held
    // as separate LinearLayout fields, so each is reached on its own.
    target.trafficLayout = Utils.findRequiredViewAsType(source, R.id.trafficLayout, "field 'trafficLayout'", LinearLayout.class);
    target.subwayLayout = Utils.findRequiredViewAsType(source, R.id.subway_layout, "field 'subwayLayout'", LinearLayout.class);
    target.trafficTimeLayout = Utils.findRequiredViewAsType(source, R.id.traffic_time_layout, "field 'trafficTimeLayout'", LinearLayout.class);
    target.peitaoItemLayout = Utils.findRequiredViewAsType(source, R.id.peitaoItemLayout, "field 'peitaoItemLayout'", LinearLayout.class);
    target.peitaoMore = Utils.findRequiredViewAsType(source, R.id.peitaoMore, "field 'peitaoMore'", ImageView.class);
    target.peitaoLayout = Utils.findRequiredViewAsType(source, R.id.peitaoLayout, "field 'peitaoLayout'", LinearLayout.class);
    // houseDetailText is typed as ExpandableTextView, not a plain TextView; if the widget class in
    // the layout changes, this type must change with it or the lookup throws.
    target.houseDetailText = Utils.findRequiredViewAsType(source, R.id.houseDetailText, "field 'houseDetailText'", ExpandableTextView.class);
    target.houseDetailFanyi = Utils.findRequiredViewAsType(source, R.id.houseDetailFanyi, "field 'houseDetailFanyi'", Button.class);
    target.houseDetailMore = Utils.findRequiredViewAsType(source, R.id.houseDetailMore, "field 'houseDetailMore'", Button.class);
    target.houseDetailLayout = Utils.findRequiredViewAsType(source, R.id.houseDetailLayout, "field 'houseDetailLayout'", LinearLayout.class);
    // mapView is a BridgeWebView from the jsbridge library, and mapClickLayer is a separate
    // ImageView bound from its own id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", BridgeWebView.class);
    target.mapClickLayer = Utils.findRequiredViewAsType(source, R.id.mapClickLayer, "field 'mapClickLayer'", ImageView.class);
    target.mapBtn = Utils.findRequiredViewAsType(source, R.id.mapBtn, "field 'mapBtn'", Button.class);
    target.navigationBtn = Utils.findRequiredViewAsType(source, R.id.navigationBtn, "field 'navigationBtn'", Button.class);
    target.mapAddress = Utils.findRequiredViewAsType(source, R.id.mapAddress, "field 'mapAddress'", TextView.class);
    target.findRoommateTitle = Utils.findRequiredViewAsType(source, R.id.findRoommateTitle, "field 'findRoommateTitle'", TextView.class);
    // findRoommateList is a GridView; only the reference is stored here, and no adapter or
    // listener is attached.
    target.findRoommateList = Utils.findRequiredViewAsType(source, R.id.findRoommateList, "field 'findRoommateList'", GridView.class);
    target.moreRoommateBtn = Utils.findRequiredViewAsType(source, R.id.moreRoommateBtn, "field 'moreRoommateBtn'", ImageView.class);
    target.findRoommateListLayout = Utils.findRequiredViewAsType(source, R.id.findRoommateList_layout, "field 'findRoommateListLayout'", LinearLayout.class);
    target.zhaoshiyouHaveDataView = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouHaveDataView, "field 'zhaoshiyouHaveDataView'", LinearLayout.class);
    target.zhaoshiyouBtn = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouBtn, "field 'zhaoshiyouBtn'", Button.class);
    target.zhaoshiyouNoDataView = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouNoDataView, "field 'zhaoshiyouNoDataView'", LinearLayout.class);
    target.zhaoshiyouLayout = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouLayout, "field 'zhaoshiyouLayout'", LinearLayout.class);
    target.developerDes = Utils.findRequiredViewAsType(source, R.id.developerDes, "field 'developerDes'", TextView.class);
    target.rlContactRoommate = Utils.findRequiredViewAsType(source, R.id.rl_contact_roommate, "field 'rlContactRoommate'", RelativeLayout.class);
    // A second AutoScrollViewPager field, bound from its own id independently of viewPager, so the
    // two pagers are distinct objects.
    target.nearbyHouseList = Utils.findRequiredViewAsType(source, R.id.nearbyHouseList, "field 'nearbyHouseList'", AutoScrollViewPager.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'viewPagerContainer'", LinearLayout.class);
    target.zhoubianApartment = Utils.findRequiredViewAsType(source, R.id.zhoubian_apartment, "field 'zhoubianApartment'", LinearLayout.class);
    target.fyNum = Utils.findRequiredViewAsType(source, R.id.fyNum, "field 'fyNum'", TextView.class);
    // scrollView1 is bound as the project's ObservableScrollView, so the field can be used with
    // that type directly.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ObservableScrollView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.advisoryTxt = Utils.findRequiredViewAsType(source, R.id.advisoryTxt, "field 'advisoryTxt'", TextView.class);
    target.norbezaOnline = Utils.findRequiredViewAsType(source, R.id.norbezaOnline, "field 'norbezaOnline'", LinearLayout.class);
    target.advisoryBtn = Utils.findRequiredViewAsType(source, R.id.advisoryBtn, "field 'advisoryBtn'", Button.class);
    target.advisoryLayout = Utils.findRequiredViewAsType(source, R.id.advisoryLayout, "field 'advisoryLayout'", LinearLayout.class);
    target.tvRoommateDescrip = Utils.findRequiredViewAsType(source, R.id.tv_roommate_descrip, "field 'tvRoommateDescrip'", TextView.class);
    // iconUser is typed as MySimpleDraweeView from the project's views package, not a plain
    // ImageView.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", MySimpleDraweeView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    // Last lookup. If any earlier id throws, the fields after it are never assigned, leaving the
    // activity only partly bound.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing this.target, so the fields can still be nulled
    // below.
    FindRoommateHouseDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing, since this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor sets is nulled here in the same order, so the activity keeps no
    // view references after unbind. A field added to one list has to be added to the other.
    target.viewPager = null;
    target.imageNum = null;
    target.name = null;
    target.price = null;
    target.tvStartRentTime = null;
    target.tvShortRentTime = null;
    target.tvDeposit = null;
    target.goSchoolTime = null;
    target.driveTime = null;
    target.busTime = null;
    target.bicycleTime = null;
    target.walkTime = null;
    target.trafficLayout = null;
    target.subwayLayout = null;
    target.trafficTimeLayout = null;
    target.peitaoItemLayout = null;
    target.peitaoMore = null;
    target.peitaoLayout = null;
    target.houseDetailText = null;
    target.houseDetailFanyi = null;
    target.houseDetailMore = null;
    target.houseDetailLayout = null;
    target.mapView = null;
    target.mapClickLayer = null;
    target.mapBtn = null;
    target.navigationBtn = null;
    target.mapAddress = null;
    target.findRoommateTitle = null;
    target.findRoommateList = null;
    target.moreRoommateBtn = null;
    target.findRoommateListLayout = null;
    target.zhaoshiyouHaveDataView = null;
    target.zhaoshiyouBtn = null;
    target.zhaoshiyouNoDataView = null;
    target.zhaoshiyouLayout = null;
    target.developerDes = null;
    target.rlContactRoommate = null;
    target.nearbyHouseList = null;
    target.viewPagerContainer = null;
    target.zhoubianApartment = null;
    target.fyNum = null;
    target.scrollView1 = null;
    target.backBtn = null;
    target.title = null;
    target.bar = null;
    target.advisoryTxt = null;
    target.norbezaOnline = null;
    target.advisoryBtn = null;
    target.advisoryLayout = null;
    target.tvRoommateDescrip = null;
    target.iconUser = null;
    target.tvAge = null;
    target.tvSex = null;
    target.heart = null;
    // Last field cleared; only the references are dropped, and the views themselves are not
    // detached or changed.
    target.share = null;
  }
}
