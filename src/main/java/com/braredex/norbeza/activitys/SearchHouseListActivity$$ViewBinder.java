/*
 * Connects the search-list screen's views to fields on its activity. bind looks up each required
 * view by resource id in the given source, casts it to the type of the matching field, and stores
 * it on the target. unbind sets the same fields back to null. bind can only succeed after a layout
 * holding every one of these ids is present in the source. The two methods cover the same set of
 * fields, so a field added to one needs its matching line in the other.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The type bound lets this binder serve SearchHouseListActivity or any subclass of it. The fields
 * it writes are assigned directly from this package, so none of them can be private.
 */
public class SearchHouseListActivity$$ViewBinder<T extends SearchHouseListActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, for example as an activity or as a view tree, so
   * the same lookups work for either. Each pair of lines fails fast: findRequiredView throws when
   * the id is absent from source. A layout missing one id therefore stops binding at that id, with
   * earlier fields already set and later ones left as they were.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast on the next line.
    View view;
    // The quoted description names the field and appears in the exception message if the lookup or
    // cast fails, so it should stay in step with the field it guards.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    // castView takes its return type from the field being assigned, so a view whose class does not
    // fit that field fails here at bind time rather than later at first use.
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.city_school_tag, "field 'citySchoolTag'");
    target.citySchoolTag = finder.castView(view, R.id.city_school_tag, "field 'citySchoolTag'");
    view = finder.findRequiredView(source, R.id.topTag, "field 'topTag'");
    target.topTag = finder.castView(view, R.id.topTag, "field 'topTag'");
    view = finder.findRequiredView(source, R.id.city_txt1, "field 'cityTxt1'");
    target.cityTxt1 = finder.castView(view, R.id.city_txt1, "field 'cityTxt1'");
    view = finder.findRequiredView(source, R.id.city_select1, "field 'citySelect1'");
    target.citySelect1 = finder.castView(view, R.id.city_select1, "field 'citySelect1'");
    // The field name and the id name differ here: the view for tagBySearch1 comes from
    // tag_by_search, and the description uses the field name.
    view = finder.findRequiredView(source, R.id.tag_by_search, "field 'tagBySearch1'");
    target.tagBySearch1 = finder.castView(view, R.id.tag_by_search, "field 'tagBySearch1'");
    view = finder.findRequiredView(source, R.id.school_txt1, "field 'schoolTxt1'");
    target.schoolTxt1 = finder.castView(view, R.id.school_txt1, "field 'schoolTxt1'");
    view = finder.findRequiredView(source, R.id.school_select1, "field 'schoolSelect1'");
    target.schoolSelect1 = finder.castView(view, R.id.school_select1, "field 'schoolSelect1'");
    view = finder.findRequiredView(source, R.id.rent, "field 'rent'");
    target.rent = finder.castView(view, R.id.rent, "field 'rent'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view = finder.findRequiredView(source, R.id.liuxue_apament, "field 'liuxueApament'");
    target.liuxueApament = finder.castView(view, R.id.liuxue_apament, "field 'liuxueApament'");
    view = finder.findRequiredView(source, R.id.house_type_title, "field 'houseTypeTitle'");
    target.houseTypeTitle = finder.castView(view, R.id.house_type_title, "field 'houseTypeTitle'");
    view = finder.findRequiredView(source, R.id.house_all, "field 'houseAll'");
    target.houseAll = finder.castView(view, R.id.house_all, "field 'houseAll'");
    view = finder.findRequiredView(source, R.id.house_bieshu, "field 'houseBieshu'");
    target.houseBieshu = finder.castView(view, R.id.house_bieshu, "field 'houseBieshu'");
    view = finder.findRequiredView(source, R.id.house_gongyu, "field 'houseGongyu'");
    target.houseGongyu = finder.castView(view, R.id.house_gongyu, "field 'houseGongyu'");
    view = finder.findRequiredView(source, R.id.house_shuxin_title, "field 'houseShuxinTitle'");
    target.houseShuxinTitle = finder.castView(view, R.id.house_shuxin_title, "field 'houseShuxinTitle'");
    view = finder.findRequiredView(source, R.id.shuxin_0, "field 'shuxin0'");
    target.shuxin0 = finder.castView(view, R.id.shuxin_0, "field 'shuxin0'");
    view = finder.findRequiredView(source, R.id.shuxin_1, "field 'shuxin1'");
    target.shuxin1 = finder.castView(view, R.id.shuxin_1, "field 'shuxin1'");
    view = finder.findRequiredView(source, R.id.shuxin_2, "field 'shuxin2'");
    target.shuxin2 = finder.castView(view, R.id.shuxin_2, "field 'shuxin2'");
    view = finder.findRequiredView(source, R.id.tou_layout, "field 'touLayout'");
    target.touLayout = finder.castView(view, R.id.tou_layout, "field 'touLayout'");
    view = finder.findRequiredView(source, R.id.house_price_title, "field 'housePriceTitle'");
    target.housePriceTitle = finder.castView(view, R.id.house_price_title, "field 'housePriceTitle'");
    view = finder.findRequiredView(source, R.id.min, "field 'min'");
    target.min = finder.castView(view, R.id.min, "field 'min'");
    view = finder.findRequiredView(source, R.id.max, "field 'max'");
    target.max = finder.castView(view, R.id.max, "field 'max'");
    // SeekBarlayout keeps its capital initial in the id, the field and the description string
    // alike, so all three must change together if it is renamed.
    view = finder.findRequiredView(source, R.id.SeekBarlayout, "field 'SeekBarlayout'");
    target.SeekBarlayout = finder.castView(view, R.id.SeekBarlayout, "field 'SeekBarlayout'");
    view = finder.findRequiredView(source, R.id.shool_title, "field 'shoolTitle'");
    target.shoolTitle = finder.castView(view, R.id.shool_title, "field 'shoolTitle'");
    view = finder.findRequiredView(source, R.id.shool_layout, "field 'shoolLayout'");
    target.shoolLayout = finder.castView(view, R.id.shool_layout, "field 'shoolLayout'");
    view = finder.findRequiredView(source, R.id.neibu_layout_title, "field 'neibuLayoutTitle'");
    target.neibuLayoutTitle = finder.castView(view, R.id.neibu_layout_title, "field 'neibuLayoutTitle'");
    view = finder.findRequiredView(source, R.id.woshi_jian, "field 'woshiJian'");
    target.woshiJian = finder.castView(view, R.id.woshi_jian, "field 'woshiJian'");
    view = finder.findRequiredView(source, R.id.woshi_txt, "field 'woshiTxt'");
    target.woshiTxt = finder.castView(view, R.id.woshi_txt, "field 'woshiTxt'");
    view = finder.findRequiredView(source, R.id.woshi_jia, "field 'woshiJia'");
    target.woshiJia = finder.castView(view, R.id.woshi_jia, "field 'woshiJia'");
    view = finder.findRequiredView(source, R.id.weiyu_jian, "field 'weiyuJian'");
    target.weiyuJian = finder.castView(view, R.id.weiyu_jian, "field 'weiyuJian'");
    view = finder.findRequiredView(source, R.id.weiyu_txt, "field 'weiyuTxt'");
    target.weiyuTxt = finder.castView(view, R.id.weiyu_txt, "field 'weiyuTxt'");
    view = finder.findRequiredView(source, R.id.weiyu_jia, "field 'weiyuJia'");
    target.weiyuJia = finder.castView(view, R.id.weiyu_jia, "field 'weiyuJia'");
    view = finder.findRequiredView(source, R.id.fabulaiyuan_title, "field 'fabulaiyuanTitle'");
    target.fabulaiyuanTitle = finder.castView(view, R.id.fabulaiyuan_title, "field 'fabulaiyuanTitle'");
    view = finder.findRequiredView(source, R.id.fabulaiyuan_layout, "field 'fabulaiyuanLayout'");
    target.fabulaiyuanLayout = finder.castView(view, R.id.fabulaiyuan_layout, "field 'fabulaiyuanLayout'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    // The scroll view, search button and the layouts and buttons that follow are required like the
    // rest, so each id must exist somewhere under source or bind throws at that point.
    view = finder.findRequiredView(source, R.id.sousuo_scrollView, "field 'sousuoScrollView'");
    target.sousuoScrollView = finder.castView(view, R.id.sousuo_scrollView, "field 'sousuoScrollView'");
    view = finder.findRequiredView(source, R.id.sousuo_btn, "field 'sousuoBtn'");
    target.sousuoBtn = finder.castView(view, R.id.sousuo_btn, "field 'sousuoBtn'");
    view = finder.findRequiredView(source, R.id.tiaojian_layout, "field 'tiaojianLayout'");
    target.tiaojianLayout = finder.castView(view, R.id.tiaojian_layout, "field 'tiaojianLayout'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.resetBtn, "field 'resetBtn'");
    target.resetBtn = finder.castView(view, R.id.resetBtn, "field 'resetBtn'");
    view = finder.findRequiredView(source, R.id.paixunBtn, "field 'paixunBtn'");
    target.paixunBtn = finder.castView(view, R.id.paixunBtn, "field 'paixunBtn'");
    // From here through free_tag the fields use underscores exactly as their ids do, unlike the
    // camel-case fields above.
    view = finder.findRequiredView(source, R.id.option_title, "field 'option_title'");
    target.option_title = finder.castView(view, R.id.option_title, "field 'option_title'");
    view = finder.findRequiredView(source, R.id.option_layout, "field 'option_layout'");
    target.option_layout = finder.castView(view, R.id.option_layout, "field 'option_layout'");
    view = finder.findRequiredView(source, R.id.free_tag, "field 'free_tag'");
    target.free_tag = finder.castView(view, R.id.free_tag, "field 'free_tag'");
    // The lease group is looked up after the option group; the order only decides which fields are
    // already set if a lookup throws.
    view = finder.findRequiredView(source, R.id.lease_type_title, "field 'leaseTypeTitle'");
    target.leaseTypeTitle = finder.castView(view, R.id.lease_type_title, "field 'leaseTypeTitle'");
    view = finder.findRequiredView(source, R.id.lease_all, "field 'leaseAll'");
    target.leaseAll = finder.castView(view, R.id.lease_all, "field 'leaseAll'");
    view = finder.findRequiredView(source, R.id.lease_short, "field 'leaseShort'");
    target.leaseShort = finder.castView(view, R.id.lease_short, "field 'leaseShort'");
    view = finder.findRequiredView(source, R.id.lease_long, "field 'leaseLong'");
    target.leaseLong = finder.castView(view, R.id.lease_long, "field 'leaseLong'");
    view = finder.findRequiredView(source, R.id.lease_layout, "field 'leaseLayout'");
    target.leaseLayout = finder.castView(view, R.id.lease_layout, "field 'leaseLayout'");
    // title is the last lookup, so once it returns, every field that unbind clears has been
    // assigned.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Sets every field that bind assigns back to null, in the same order, so the target stops
   * holding references to the views. It never reads the views, so it runs without error even if
   * bind threw partway and left some fields unset.
   */
  @Override public void unbind(T target) {
    target.pullRefreshList = null;
    target.citySchoolTag = null;
    target.topTag = null;
    target.cityTxt1 = null;
    target.citySelect1 = null;
    target.tagBySearch1 = null;
    target.schoolTxt1 = null;
    target.schoolSelect1 = null;
    target.rent = null;
    target.buy = null;
    target.liuxueApament = null;
    target.houseTypeTitle = null;
    target.houseAll = null;
    target.houseBieshu = null;
    target.houseGongyu = null;
    target.houseShuxinTitle = null;
    target.shuxin0 = null;
    target.shuxin1 = null;
    target.shuxin2 = null;
    target.touLayout = null;
    target.housePriceTitle = null;
    target.min = null;
    target.max = null;
    target.SeekBarlayout = null;
    target.shoolTitle = null;
    target.shoolLayout = null;
    target.neibuLayoutTitle = null;
    target.woshiJian = null;
    target.woshiTxt = null;
    target.woshiJia = null;
    target.weiyuJian = null;
    target.weiyuTxt = null;
    target.weiyuJia = null;
    target.fabulaiyuanTitle = null;
    target.fabulaiyuanLayout = null;
    target.endLayout = null;
    target.sousuoScrollView = null;
    target.sousuoBtn = null;
    target.tiaojianLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.resetBtn = null;
    target.paixunBtn = null;
    target.option_title = null;
    target.option_layout = null;
    target.free_tag = null;
    target.leaseTypeTitle = null;
    target.leaseAll = null;
    target.leaseShort = null;
    target.leaseLong = null;
    target.leaseLayout = null;
    target.title = null;
  }
}
