/*
 * Copies the activity's layout views into the fields of YulanFangyuanActivity and later clears
 * them. bind looks up each view by resource id through the supplied Finder, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null, so
 * a field added to one method must also be added to the other. The activity's initView starts the
 * binding with ButterKnife.bind(this), and after that call every field the activity marks with
 * Bind holds a view.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mapbox.mapboxsdk.maps.MapView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.MyListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * The binder lives in the activity's package because the bound fields have default access. The
 * bound on T lets the same binder serve the activity or a subclass, with each assignment going to
 * the inherited fields.
 */
public class YulanFangyuanActivity$$ViewBinder<T extends YulanFangyuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in sequence and nothing catches their errors. The first id missing from source
   * (IllegalStateException from findRequiredView) or holding the wrong view class
   * (ClassCastException from the cast) ends the method. Fields bound before that point stay set
   * and the rest stay null. Quoted strings such as "field 'viewPager'" only feed the error
   * messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup and only carries the found view from
    // findRequiredView to the matching castView call.
    View view;
    // Every binding here is required, since none of the activity's fields is marked optional, so
    // the view tree behind source must contain each of these ids.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // The explicit cast on this line checks the view against the field type, so an id whose view
    // has a different class fails here rather than when the activity first uses it.
    target.viewPager = (AutoScrollViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    // icon is bound as the project's MySimpleDraweeView; the activity sets the broker's profile
    // image URI on it, and on jjrIcon further down.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (MySimpleDraweeView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.zbs_name, "field 'zbsName'");
    target.zbsName = (TextView) finder.castView(view, R.id.zbs_name, "field 'zbsName'");
    view = finder.findRequiredView(source, R.id.zbs_name_es, "field 'zbsNameEs'");
    target.zbsNameEs = (TextView) finder.castView(view, R.id.zbs_name_es, "field 'zbsNameEs'");
    view = finder.findRequiredView(source, R.id.zbs_image, "field 'zbsImage'");
    target.zbsImage = (MySimpleDraweeView) finder.castView(view, R.id.zbs_image, "field 'zbsImage'");
    view = finder.findRequiredView(source, R.id.zbs_address, "field 'zbsAddress'");
    target.zbsAddress = (TextView) finder.castView(view, R.id.zbs_address, "field 'zbsAddress'");
    view = finder.findRequiredView(source, R.id.zbs_paiming, "field 'zbsPaiming'");
    target.zbsPaiming = (TextView) finder.castView(view, R.id.zbs_paiming, "field 'zbsPaiming'");
    view = finder.findRequiredView(source, R.id.zbs_shengxuelv, "field 'zbsShengxuelv'");
    target.zbsShengxuelv = (TextView) finder.castView(view, R.id.zbs_shengxuelv, "field 'zbsShengxuelv'");
    view = finder.findRequiredView(source, R.id.zbs_xq, "field 'zbsXq'");
    target.zbsXq = (Button) finder.castView(view, R.id.zbs_xq, "field 'zbsXq'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = (TextView) finder.castView(view, R.id.textView6, "field 'textView6'");
    // weizhiMap is the Mapbox MapView. This line only stores the reference; the activity forwards
    // the map's lifecycle calls and requests the map through getMapAsync.
    view = finder.findRequiredView(source, R.id.weizhi_map, "field 'weizhiMap'");
    target.weizhiMap = (MapView) finder.castView(view, R.id.weizhi_map, "field 'weizhiMap'");
    view = finder.findRequiredView(source, R.id.map1, "field 'map1'");
    target.map1 = (ImageView) finder.castView(view, R.id.map1, "field 'map1'");
    view = finder.findRequiredView(source, R.id.juli_address, "field 'juliAddress'");
    target.juliAddress = (TextView) finder.castView(view, R.id.juli_address, "field 'juliAddress'");
    view = finder.findRequiredView(source, R.id.juli_count, "field 'juliCount'");
    target.juliCount = (TextView) finder.castView(view, R.id.juli_count, "field 'juliCount'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = (TextView) finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.abaut_des, "field 'abautDes'");
    target.abautDes = (TextView) finder.castView(view, R.id.abaut_des, "field 'abautDes'");
    view = finder.findRequiredView(source, R.id.abaut_btn, "field 'abautBtn'");
    target.abautBtn = (Button) finder.castView(view, R.id.abaut_btn, "field 'abautBtn'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = (TextView) finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.value1, "field 'value1'");
    target.value1 = (TextView) finder.castView(view, R.id.value1, "field 'value1'");
    // rlayout1 through rlayout7 are bound as RelativeLayout. Of these the activity only changes
    // rlayout7, which it hides when it fills six detail rows instead of seven.
    view = finder.findRequiredView(source, R.id.rlayout1, "field 'rlayout1'");
    target.rlayout1 = (RelativeLayout) finder.castView(view, R.id.rlayout1, "field 'rlayout1'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = (TextView) finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.value21, "field 'value21'");
    target.value21 = (TextView) finder.castView(view, R.id.value21, "field 'value21'");
    view = finder.findRequiredView(source, R.id.value2, "field 'value2'");
    target.value2 = (TextView) finder.castView(view, R.id.value2, "field 'value2'");
    view = finder.findRequiredView(source, R.id.rlayout2, "field 'rlayout2'");
    target.rlayout2 = (RelativeLayout) finder.castView(view, R.id.rlayout2, "field 'rlayout2'");
    view = finder.findRequiredView(source, R.id.title3, "field 'title3'");
    target.title3 = (TextView) finder.castView(view, R.id.title3, "field 'title3'");
    view = finder.findRequiredView(source, R.id.value3, "field 'value3'");
    target.value3 = (TextView) finder.castView(view, R.id.value3, "field 'value3'");
    view = finder.findRequiredView(source, R.id.rlayout3, "field 'rlayout3'");
    target.rlayout3 = (RelativeLayout) finder.castView(view, R.id.rlayout3, "field 'rlayout3'");
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4 = (TextView) finder.castView(view, R.id.title4, "field 'title4'");
    view = finder.findRequiredView(source, R.id.value4, "field 'value4'");
    target.value4 = (TextView) finder.castView(view, R.id.value4, "field 'value4'");
    view = finder.findRequiredView(source, R.id.rlayout4, "field 'rlayout4'");
    target.rlayout4 = (RelativeLayout) finder.castView(view, R.id.rlayout4, "field 'rlayout4'");
    view = finder.findRequiredView(source, R.id.title5, "field 'title5'");
    target.title5 = (TextView) finder.castView(view, R.id.title5, "field 'title5'");
    view = finder.findRequiredView(source, R.id.value5, "field 'value5'");
    target.value5 = (TextView) finder.castView(view, R.id.value5, "field 'value5'");
    view = finder.findRequiredView(source, R.id.rlayout5, "field 'rlayout5'");
    target.rlayout5 = (RelativeLayout) finder.castView(view, R.id.rlayout5, "field 'rlayout5'");
    view = finder.findRequiredView(source, R.id.title6, "field 'title6'");
    target.title6 = (TextView) finder.castView(view, R.id.title6, "field 'title6'");
    view = finder.findRequiredView(source, R.id.value6, "field 'value6'");
    target.value6 = (TextView) finder.castView(view, R.id.value6, "field 'value6'");
    view = finder.findRequiredView(source, R.id.rlayout6, "field 'rlayout6'");
    target.rlayout6 = (RelativeLayout) finder.castView(view, R.id.rlayout6, "field 'rlayout6'");
    view = finder.findRequiredView(source, R.id.title7, "field 'title7'");
    target.title7 = (TextView) finder.castView(view, R.id.title7, "field 'title7'");
    view = finder.findRequiredView(source, R.id.value7, "field 'value7'");
    target.value7 = (TextView) finder.castView(view, R.id.value7, "field 'value7'");
    view = finder.findRequiredView(source, R.id.rlayout7, "field 'rlayout7'");
    target.rlayout7 = (RelativeLayout) finder.castView(view, R.id.rlayout7, "field 'rlayout7'");
    view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
    target.textView10 = (TextView) finder.castView(view, R.id.textView10, "field 'textView10'");
    // peitao1 to peitao4 are bound here and also fetched again with findViewById into the
    // activity's peitaos array. The facility loop in the activity writes through that array.
    view = finder.findRequiredView(source, R.id.peitao1, "field 'peitao1'");
    target.peitao1 = (MySimpleDraweeView) finder.castView(view, R.id.peitao1, "field 'peitao1'");
    view = finder.findRequiredView(source, R.id.peitao2, "field 'peitao2'");
    target.peitao2 = (MySimpleDraweeView) finder.castView(view, R.id.peitao2, "field 'peitao2'");
    view = finder.findRequiredView(source, R.id.peitao3, "field 'peitao3'");
    target.peitao3 = (MySimpleDraweeView) finder.castView(view, R.id.peitao3, "field 'peitao3'");
    view = finder.findRequiredView(source, R.id.peitao4, "field 'peitao4'");
    target.peitao4 = (MySimpleDraweeView) finder.castView(view, R.id.peitao4, "field 'peitao4'");
    // Unlike the other peitao ids, peitao5 is cast to TextView; the activity shows the "+N" count
    // of facilities beyond four in it.
    view = finder.findRequiredView(source, R.id.peitao5, "field 'peitao5'");
    target.peitao5 = (TextView) finder.castView(view, R.id.peitao5, "field 'peitao5'");
    view = finder.findRequiredView(source, R.id.peitao_xq, "field 'peitaoXq'");
    target.peitaoXq = (Button) finder.castView(view, R.id.peitao_xq, "field 'peitaoXq'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = (TextView) finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.zbfy_change, "field 'zbfyChange'");
    target.zbfyChange = (Button) finder.castView(view, R.id.zbfy_change, "field 'zbfyChange'");
    // zbfyListView1 uses the project's MyListView. The activity calls its
    // setListViewHeightBasedOnChildren after it fills the similar-houses adapter.
    view = finder.findRequiredView(source, R.id.zbfy_listView1, "field 'zbfyListView1'");
    target.zbfyListView1 = (MyListView) finder.castView(view, R.id.zbfy_listView1, "field 'zbfyListView1'");
    view = finder.findRequiredView(source, R.id.jjr_icon, "field 'jjrIcon'");
    target.jjrIcon = (MySimpleDraweeView) finder.castView(view, R.id.jjr_icon, "field 'jjrIcon'");
    // jjrStar is a RatingBar whose rating the activity parses from the broker's star string.
    view = finder.findRequiredView(source, R.id.jjr_star, "field 'jjrStar'");
    target.jjrStar = (RatingBar) finder.castView(view, R.id.jjr_star, "field 'jjrStar'");
    view = finder.findRequiredView(source, R.id.jjr_info, "field 'jjrInfo'");
    target.jjrInfo = (TextView) finder.castView(view, R.id.jjr_info, "field 'jjrInfo'");
    view = finder.findRequiredView(source, R.id.jjr_xq, "field 'jjrXq'");
    target.jjrXq = (Button) finder.castView(view, R.id.jjr_xq, "field 'jjrXq'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = (ScrollView) finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // zixunPhone and zixunOnline are the two buttons whose clicks the activity routes to its own
    // onClick.
    view = finder.findRequiredView(source, R.id.zixun_phone, "field 'zixunPhone'");
    target.zixunPhone = (Button) finder.castView(view, R.id.zixun_phone, "field 'zixunPhone'");
    view = finder.findRequiredView(source, R.id.textView17, "field 'textView17'");
    target.textView17 = (TextView) finder.castView(view, R.id.textView17, "field 'textView17'");
    view = finder.findRequiredView(source, R.id.zixun_online, "field 'zixunOnline'");
    target.zixunOnline = (Button) finder.castView(view, R.id.zixun_online, "field 'zixunOnline'");
    // fyName and fyNum receive the listing title and the labelled sku once the detail request
    // succeeds.
    view = finder.findRequiredView(source, R.id.fyName, "field 'fyName'");
    target.fyName = (TextView) finder.castView(view, R.id.fyName, "field 'fyName'");
    view = finder.findRequiredView(source, R.id.fyNum, "field 'fyNum'");
    target.fyNum = (TextView) finder.castView(view, R.id.fyNum, "field 'fyNum'");
    // Both bottom bars are bound, and initView makes exactly one of them visible depending on type
    // and hasPrice.
    view = finder.findRequiredView(source, R.id.layout_ershou_bottom_button, "field 'layoutErshouBottomButton'");
    target.layoutErshouBottomButton = (LinearLayout) finder.castView(view, R.id.layout_ershou_bottom_button, "field 'layoutErshouBottomButton'");
    view = finder.findRequiredView(source, R.id.layout_rent_bottom_button, "field 'layoutRentBottomButton'");
    target.layoutRentBottomButton = (LinearLayout) finder.castView(view, R.id.layout_rent_bottom_button, "field 'layoutRentBottomButton'");
    view = finder.findRequiredView(source, R.id.nearbyHouse, "field 'nearbyHouse'");
    target.nearbyHouse = (LinearLayout) finder.castView(view, R.id.nearbyHouse, "field 'nearbyHouse'");
    // The activity hides facilities when the detail data lists no facilities, and hides
    // nearbyHouse above it in the same way when there are no similar houses.
    view = finder.findRequiredView(source, R.id.facilities, "field 'facilities'");
    target.facilities = (LinearLayout) finder.castView(view, R.id.facilities, "field 'facilities'");
    view = finder.findRequiredView(source, R.id.mapAddress, "field 'mapAddress'");
    target.mapAddress = (TextView) finder.castView(view, R.id.mapAddress, "field 'mapAddress'");
    view = finder.findRequiredView(source, R.id.zhoubianMap, "field 'zhoubianMap'");
    target.zhoubianMap = (Button) finder.castView(view, R.id.zhoubianMap, "field 'zhoubianMap'");
    // This is the last lookup; once bind gets past it, every field that unbind clears has been
    // assigned.
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = (Button) finder.castView(view, R.id.navigation, "field 'navigation'");
  }

  /**
   * Drops the target's references to the bound views. It only nulls fields and calls nothing on
   * the views, so the activity still has to handle the map lifecycle (weizhiMap.onDestroy) itself.
   * Reading any of these fields after this returns null.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the order they were bound; the order has no effect because each
    // statement stands alone.
    target.viewPager = null;
    target.price = null;
    target.icon = null;
    target.textView1 = null;
    target.zbsName = null;
    target.zbsNameEs = null;
    target.zbsImage = null;
    target.zbsAddress = null;
    target.zbsPaiming = null;
    target.zbsShengxuelv = null;
    target.zbsXq = null;
    target.textView6 = null;
    // Once this runs, any later lifecycle call the activity forwards to weizhiMap would hit a null
    // reference, so unbinding has to come after the map's onDestroy.
    target.weizhiMap = null;
    target.map1 = null;
    target.juliAddress = null;
    target.juliCount = null;
    target.textView8 = null;
    target.abautDes = null;
    target.abautBtn = null;
    target.title1 = null;
    target.value1 = null;
    target.rlayout1 = null;
    target.title2 = null;
    target.value21 = null;
    target.value2 = null;
    target.rlayout2 = null;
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
    target.textView10 = null;
    // Only the four bound peitao fields are cleared. The activity's peitaos array is filled
    // separately and still refers to the same views.
    target.peitao1 = null;
    target.peitao2 = null;
    target.peitao3 = null;
    target.peitao4 = null;
    target.peitao5 = null;
    target.peitaoXq = null;
    target.textView11 = null;
    target.zbfyChange = null;
    target.zbfyListView1 = null;
    target.jjrIcon = null;
    target.jjrStar = null;
    target.jjrInfo = null;
    target.jjrXq = null;
    target.scrollView1 = null;
    target.zzFrameLayout = null;
    target.zixunPhone = null;
    target.textView17 = null;
    target.zixunOnline = null;
    target.fyName = null;
    target.fyNum = null;
    target.layoutErshouBottomButton = null;
    target.layoutRentBottomButton = null;
    target.nearbyHouse = null;
    target.facilities = null;
    target.mapAddress = null;
    target.zhoubianMap = null;
    target.navigation = null;
  }
}
