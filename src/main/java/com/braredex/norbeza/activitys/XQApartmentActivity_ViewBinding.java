/*
 * Binds the views of XQApartmentActivity's layout to fields on that activity and later releases
 * them, using the ButterKnife Unbinder contract. Each constructor looks up every view by resource
 * ID under a root view, checks its class, and stores it straight into the activity, so all the
 * activity's fields are filled once construction returns. The only state the binding keeps is its
 * reference to the activity. unbind uses that reference to null every field the constructor set,
 * then clears it, so each binding can be unbound only once. Calls must come in order: construct
 * after the layout is in place, use the fields, then unbind.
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
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Each instance binds exactly one activity, but the fields it fills live on the activity itself. A
 * second binding for the same activity overwrites them with freshly found views, and calling
 * unbind on either binding nulls them for both.
 */
public class XQApartmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads it as the guard that tells a first
     * call from a repeated one, so nothing else should reset it.
     */
    private XQApartmentActivity target;

    @UiThread
    public XQApartmentActivity_ViewBinding(XQApartmentActivity target) {
        // Searching from the window's decor view covers all the content the activity has set. This
        // form therefore only succeeds once the layout is in place. Before that, the first lookup
        // finds nothing and throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the lookups can be confined to any inflated hierarchy. Every ID
     * below must exist under source with a compatible class, or construction stops at the first
     * one that fails.
     */
    @UiThread
    public XQApartmentActivity_ViewBinding(XQApartmentActivity target, View source) {
        // Stored before any lookup, so the binding always points at its activity. If a later
        // lookup throws, the constructor never returns, and the fields assigned above the failing
        // line stay set on the activity.
        this.target = target;

        // Each call finds the view by ID under source and casts it to the given class; the quoted
        // text only feeds the exception message. For example, if R.id.viewPager is absent, the
        // error names field 'viewPager' rather than a bare number. If the view is present but is
        // not an AutoScrollViewPager or a subclass of it, a cast error is raised instead.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
        target.imageNum = Utils.findRequiredViewAsType(source, R.id.imageNum, "field 'imageNum'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", FrameLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        // The ID and the field name differ here (container_label and containerLabel), as on
        // several lines below. When renaming, the R.id reference must match the layout, while the
        // quoted description only needs to match the field for readable errors; nothing checks the
        // description.
        target.containerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'containerLabel'", TagFlowLayout.class);
        target.labelViewGroup = Utils.findRequiredViewAsType(source, R.id.labelViewGroup, "field 'labelViewGroup'", LinearLayout.class);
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
        // An ID written with underscores maps to a camel-case field. The ID is resolved from R at
        // compile time, so a wrong ID name fails the build, whereas a missing view with a valid ID
        // only fails at runtime.
        target.trafficAddressLayout = Utils.findRequiredViewAsType(source, R.id.traffic_address_layout, "field 'trafficAddressLayout'", FrameLayout.class);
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
        // Bound as the custom CircleImageView, not as ImageView. A plain ImageView in the layout
        // would fail the cast, because the check accepts the requested class or its subclasses,
        // never a parent class.
        target.tingshuoPic = Utils.findRequiredViewAsType(source, R.id.tingshuoPic, "field 'tingshuoPic'", CircleImageView.class);
        target.tingshuoName = Utils.findRequiredViewAsType(source, R.id.tingshuoName, "field 'tingshuoName'", TextView.class);
        target.tingshuoContent = Utils.findRequiredViewAsType(source, R.id.tingshuoContent, "field 'tingshuoContent'", TextView.class);
        // The class passed must be the same RecyclerView class the layout inflates, here the one
        // from the support library. A view from another package with the same simple name would
        // fail the cast.
        target.tingshuoListPic = Utils.findRequiredViewAsType(source, R.id.tingshuoListPic, "field 'tingshuoListPic'", RecyclerView.class);
        target.tingshuoLayout = Utils.findRequiredViewAsType(source, R.id.tingshuoLayout, "field 'tingshuoLayout'", LinearLayout.class);
        // MyFixedListView is a custom class, so the layout must declare that exact view or a
        // subclass of it at this ID.
        target.roomList = Utils.findRequiredViewAsType(source, R.id.roomList, "field 'roomList'", MyFixedListView.class);
        target.peitaoItemLayout = Utils.findRequiredViewAsType(source, R.id.peitaoItemLayout, "field 'peitaoItemLayout'", LinearLayout.class);
        target.peitaoMore = Utils.findRequiredViewAsType(source, R.id.peitaoMore, "field 'peitaoMore'", ImageView.class);
        target.peitaoLayout = Utils.findRequiredViewAsType(source, R.id.peitaoLayout, "field 'peitaoLayout'", LinearLayout.class);
        target.shoufeiEdit = Utils.findRequiredViewAsType(source, R.id.shoufeiEdit, "field 'shoufeiEdit'", TextView.class);
        target.shoufeiLayout = Utils.findRequiredViewAsType(source, R.id.shoufeiLayout, "field 'shoufeiLayout'", LinearLayout.class);
        // ExpandableTextView comes from an external library. It is bound twice in this layout
        // under different IDs (here and mapMoreInfo below), and each ID needs its own entry.
        target.houseDetailText = Utils.findRequiredViewAsType(source, R.id.houseDetailText, "field 'houseDetailText'", ExpandableTextView.class);
        // No listener is registered anywhere in this binding. Every view, buttons included, is
        // only looked up and stored, so any click handling must be attached to the fields after
        // construction.
        target.houseDetailFanyi = Utils.findRequiredViewAsType(source, R.id.houseDetailFanyi, "field 'houseDetailFanyi'", Button.class);
        target.houseDetailMore = Utils.findRequiredViewAsType(source, R.id.houseDetailMore, "field 'houseDetailMore'", Button.class);
        target.houseDetailLayout = Utils.findRequiredViewAsType(source, R.id.houseDetailLayout, "field 'houseDetailLayout'", LinearLayout.class);
        // The WebView is bound like any other view. The binding only stores the reference and
        // configures nothing on it, so any settings or loading have to be applied to the field
        // after construction.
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
        target.findRoommateTitle = Utils.findRequiredViewAsType(source, R.id.findRoommateTitle, "field 'findRoommateTitle'", TextView.class);
        // For the GridView, as for the other list views bound here, only the view is stored and no
        // adapter is set.
        target.findRoommateList = Utils.findRequiredViewAsType(source, R.id.findRoommateList, "field 'findRoommateList'", GridView.class);
        target.moreRoommateBtn = Utils.findRequiredViewAsType(source, R.id.moreRoommateBtn, "field 'moreRoommateBtn'", ImageView.class);
        target.findRoommateListLayout = Utils.findRequiredViewAsType(source, R.id.findRoommateList_layout, "field 'findRoommateListLayout'", LinearLayout.class);
        target.zhaoshiyouGroup = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouGroup, "field 'zhaoshiyouGroup'", TextView.class);
        target.zhaoshiyouHaveDataView = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouHaveDataView, "field 'zhaoshiyouHaveDataView'", LinearLayout.class);
        target.zhaoshiyouBtn = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouBtn, "field 'zhaoshiyouBtn'", Button.class);
        target.zhaoshiyouNoDataView = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouNoDataView, "field 'zhaoshiyouNoDataView'", LinearLayout.class);
        target.zhaoshiyouLayout = Utils.findRequiredViewAsType(source, R.id.zhaoshiyouLayout, "field 'zhaoshiyouLayout'", LinearLayout.class);
        target.developerName = Utils.findRequiredViewAsType(source, R.id.developerName, "field 'developerName'", TextView.class);
        target.developerDes = Utils.findRequiredViewAsType(source, R.id.developerDes, "field 'developerDes'", TextView.class);
        target.developerLayout = Utils.findRequiredViewAsType(source, R.id.developerLayout, "field 'developerLayout'", RelativeLayout.class);
        // Reuses the AutoScrollViewPager type already bound for viewPager. The two fields refer to
        // distinct views only because they resolve different IDs, so swapping the IDs would still
        // compile and run but would wire each pager into the other's field.
        target.nearbyHouseList = Utils.findRequiredViewAsType(source, R.id.nearbyHouseList, "field 'nearbyHouseList'", AutoScrollViewPager.class);
        target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'viewPagerContainer'", LinearLayout.class);
        target.zhoubianApartment = Utils.findRequiredViewAsType(source, R.id.zhoubian_apartment, "field 'zhoubianApartment'", LinearLayout.class);
        target.fyNum = Utils.findRequiredViewAsType(source, R.id.fyNum, "field 'fyNum'", TextView.class);
        // ObservableScrollView and ZZFrameLayout on the next line are custom classes. The cast
        // accepts the exact class or any subclass, so the layout may use a derived view without
        // any change here.
        target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ObservableScrollView.class);
        target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
        target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
        target.advisoryTxt = Utils.findRequiredViewAsType(source, R.id.advisoryTxt, "field 'advisoryTxt'", TextView.class);
        target.norbezaOnline = Utils.findRequiredViewAsType(source, R.id.norbezaOnline, "field 'norbezaOnline'", LinearLayout.class);
        target.advisoryBtn = Utils.findRequiredViewAsType(source, R.id.advisoryBtn, "field 'advisoryBtn'", Button.class);
        target.advisoryLayout = Utils.findRequiredViewAsType(source, R.id.advisoryLayout, "field 'advisoryLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
        target.subwayLayout = Utils.findRequiredViewAsType(source, R.id.subway_layout, "field 'subwayLayout'", LinearLayout.class);
        target.llRoomType = Utils.findRequiredViewAsType(source, R.id.ll_room_type, "field 'llRoomType'", LinearLayout.class);
        target.horizontalPicker = Utils.findRequiredViewAsType(source, R.id.horizontalPicker, "field 'horizontalPicker'", HorizontalPicker.class);
        target.baseinforLayout = Utils.findRequiredViewAsType(source, R.id.baseinfor_layout, "field 'baseinforLayout'", LinearLayout.class);
        target.priceDiscountTxt = Utils.findRequiredViewAsType(source, R.id.priceDiscountTxt, "field 'priceDiscountTxt'", TextView.class);
        target.phoneAdvisory = Utils.findRequiredViewAsType(source, R.id.phone_advisory, "field 'phoneAdvisory'", Button.class);
        target.onlineAdvisory = Utils.findRequiredViewAsType(source, R.id.online_advisory, "field 'onlineAdvisory'", Button.class);
        target.rentOutAdvisory = Utils.findRequiredViewAsType(source, R.id.rent_out_advisory, "field 'rentOutAdvisory'", LinearLayout.class);
        target.tvLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_low_price_guarantee, "field 'tvLowPriceGuarantee'", TextView.class);
        target.llLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.ll_low_price_guarantee, "field 'llLowPriceGuarantee'", LinearLayout.class);
        target.ivLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.iv_low_price_guarantee, "field 'ivLowPriceGuarantee'", ImageView.class);
        target.tvCheckActivity = Utils.findRequiredViewAsType(source, R.id.tv_check_activity, "field 'tvCheckActivity'", TextView.class);
        target.llCashBackActivity = Utils.findRequiredViewAsType(source, R.id.ll_cash_back_activity, "field 'llCashBackActivity'", LinearLayout.class);
        target.llExclusiveOffer = Utils.findRequiredViewAsType(source, R.id.ll_exclusive_offer, "field 'llExclusiveOffer'", LinearLayout.class);
        // tvHours, tvMinutes and tvSeconds, and the tvTop variants further down, are six separate
        // TextViews. The binding treats each one independently and keeps nothing that ties them
        // together.
        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
        target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
        target.tvDownlaod = Utils.findRequiredViewAsType(source, R.id.tv_downlaod, "field 'tvDownlaod'", TextView.class);
        target.tvActivityShare = Utils.findRequiredViewAsType(source, R.id.tv_activity_share, "field 'tvActivityShare'", TextView.class);
        target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'tvOfferTitle'", TextView.class);
        target.tvOfferNum = Utils.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'tvOfferNum'", TextView.class);
        target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        target.tvTopHours = Utils.findRequiredViewAsType(source, R.id.tv_top_hours, "field 'tvTopHours'", TextView.class);
        target.tvTopMinutes = Utils.findRequiredViewAsType(source, R.id.tv_top_minutes, "field 'tvTopMinutes'", TextView.class);
        target.tvTopSeconds = Utils.findRequiredViewAsType(source, R.id.tv_top_seconds, "field 'tvTopSeconds'", TextView.class);
        target.llTimeExprie = Utils.findRequiredViewAsType(source, R.id.ll_time_exprie, "field 'llTimeExprie'", LinearLayout.class);
        target.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activity_status, "field 'tvActivityStatus'", TextView.class);
        // This is the last required lookup. Any new field added to the activity needs a line here
        // and a matching null in unbind; otherwise it stays null after binding or keeps its view
        // after unbind.
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    }

    /**
     * CallSuper requires any override to call this implementation, since only this method clears
     * the activity's fields and the stored target.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the field can be cleared while the local still reaches the
        // activity's fields for the nulling below.
        XQApartmentActivity target = this.target;
        // A second call finds target already null and throws. Callers must therefore unbind
        // exactly once per binding: calling unbind twice from teardown code fails on the second
        // call, after the first has already cleared everything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on the binding holds no reference to the activity, even though the activity's
        // own fields are not yet cleared.
        this.target = null;

        // Nulls the fields in the same order the constructor set them, one line per bound view, so
        // the activity holds no view references after unbind. Any later read of these fields
        // returns null, and calling a method on one throws NullPointerException.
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
        target.roomList = null;
        target.peitaoItemLayout = null;
        target.peitaoMore = null;
        target.peitaoLayout = null;
        target.shoufeiEdit = null;
        target.shoufeiLayout = null;
        target.houseDetailText = null;
        target.houseDetailFanyi = null;
        target.houseDetailMore = null;
        target.houseDetailLayout = null;
        // Only the field is cleared here. unbind does not stop or destroy the WebView itself.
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
        target.findRoommateTitle = null;
        target.findRoommateList = null;
        target.moreRoommateBtn = null;
        target.findRoommateListLayout = null;
        target.zhaoshiyouGroup = null;
        target.zhaoshiyouHaveDataView = null;
        target.zhaoshiyouBtn = null;
        target.zhaoshiyouNoDataView = null;
        target.zhaoshiyouLayout = null;
        target.developerName = null;
        target.developerDes = null;
        target.developerLayout = null;
        target.nearbyHouseList = null;
        target.viewPagerContainer = null;
        target.zhoubianApartment = null;
        target.fyNum = null;
        target.scrollView1 = null;
        target.zzFrameLayout = null;
        target.backBtn = null;
        target.heart = null;
        target.share = null;
        target.bar = null;
        target.advisoryTxt = null;
        target.norbezaOnline = null;
        target.advisoryBtn = null;
        target.advisoryLayout = null;
        target.title = null;
        target.labelLayout = null;
        target.subwayLayout = null;
        target.llRoomType = null;
        target.horizontalPicker = null;
        target.baseinforLayout = null;
        target.priceDiscountTxt = null;
        target.phoneAdvisory = null;
        target.onlineAdvisory = null;
        target.rentOutAdvisory = null;
        target.tvLowPriceGuarantee = null;
        target.llLowPriceGuarantee = null;
        target.ivLowPriceGuarantee = null;
        target.tvCheckActivity = null;
        target.llCashBackActivity = null;
        target.llExclusiveOffer = null;
        target.tvHours = null;
        target.tvMinutes = null;
        target.tvSeconds = null;
        target.tvActivityTitle = null;
        target.tvActivityDesc = null;
        target.tvDownlaod = null;
        target.tvActivityShare = null;
        target.tvOfferTitle = null;
        target.tvOfferNum = null;
        target.tvPriceDesc = null;
        target.tvTopHours = null;
        target.tvTopMinutes = null;
        target.tvTopSeconds = null;
        target.llTimeExprie = null;
        target.tvActivityStatus = null;
        // Last of the nulls, matching the last lookup in the constructor. The two lists must stay
        // in step whenever fields are added or removed.
        target.tvTimeDesc = null;
    }
}
