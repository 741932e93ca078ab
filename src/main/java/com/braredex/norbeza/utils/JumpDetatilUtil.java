/*
 * Opens detail screens. A house listing goes to one of four activities chosen by its type id, with
 * the id, type and school id passed as intent extras; ad clicks and URL checks are passed to
 * AdRouter.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.Intent;

import com.braredex.norbeza.activitys.XQApartmentActivity;
import com.braredex.norbeza.activitys.XQBuyAndRentActivity;
import com.braredex.norbeza.activitys.XQBuyNewHouseActivity;
import com.braredex.norbeza.activitys.XQRentActivity;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseItem;

/**
 * 跳转到详情页：房源打开其类型的详情页（XQ*Activity），广告由 AdRouter 完成跳转。
 */
public class JumpDetatilUtil {

    /** 房源详情：typeid 1 出租、2 二手房、3 公寓、4 新房，其他类型不打开；schoolId 可为空。 */
    public static void toHouseDetail(Context context, String typeid, String id, String schoolId) {
        // Type ids are compared as exact strings, so "01" or " 1" match no activity and the method
        // returns without opening a screen.
        Class<?> screen = "1".equals(typeid) ? XQRentActivity.class : "2".equals(typeid) ? XQBuyAndRentActivity.class
                : "3".equals(typeid) ? XQApartmentActivity.class : "4".equals(typeid) ? XQBuyNewHouseActivity.class : null;
        if (screen == null) {
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("id", id);
        intent.putExtra("type", typeid);
        intent.putExtra("schoolId", schoolId);
        context.startActivity(intent);
    }

    /** 房源详情（列表里的房源条目），没有学校时不传学校 id。 */
    public static void toHouseDetail(HouseItem houseItem, Context context) {
        // The numeric ids are converted to strings; a school id of 0 counts as no school, so null
        // is sent as the school id.
        toHouseDetail(context, String.valueOf(houseItem.type_id), String.valueOf(houseItem.house_id),
                houseItem.school == null || houseItem.school.school_id == 0 ? null : String.valueOf(houseItem.school.school_id));
    }

    /** 广告点击。 */
    public static void guanggao(Context context, GuangGao guangGao) {
        AdRouter.route(context, guangGao);
    }

    /** 是否网页地址。 */
    public static boolean IsUrl(String url) {
        return AdRouter.isWebUrl(url);
    }
}
