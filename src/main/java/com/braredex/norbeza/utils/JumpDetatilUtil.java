package com.braredex.norbeza.utils;

import android.content.Context;

import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseItem;

/**
 * 跳转到详情页（房源、广告），由 AdRouter 完成实际跳转。
 */
public class JumpDetatilUtil {

    /** 房源详情：typeid 为房源类型，schoolId 可为空。 */
    public static void toHouseDetail(Context context, String typeid, String id, String schoolId) {
        AdRouter.openHouseDetail(context, typeid, id, schoolId);
    }

    /** 房源详情（列表里的房源条目）。 */
    public static void toHouseDetail(HouseItem houseItem, Context context) {
        AdRouter.openHouseItem(houseItem, context);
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
