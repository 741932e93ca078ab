/*
 * Opens the destination of an ad or a house listing from a Context. route reads the ad's linktype
 * and does one of three things: it hands the link to openHouseDetail, it opens the link in an
 * external viewer, the in-app web view or DeepLinkRouter, or it plays the link as a video
 * depending on the network. openHouseDetail accepts only house types "1" and "3", and both open
 * the same Weex propertyDetail page; openHouseItem feeds it from a HouseItem.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.activitys.VideoPlayActivity;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseItem;
import com.braredex.norbeza.model.bean.Video;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.HashMap;
import java.util.Map;

public class AdRouter {
    /**
     * matches() requires the whole string to fit the platform's web URL pattern, so a link with
     * extra leading or trailing text is not treated as web and goes to DeepLinkRouter instead. A
     * null uri throws here, and route's outer catch absorbs it.
     */
    public static boolean isWebUrl(String uri) {
        return Patterns.WEB_URL.matcher(uri).matches();
    }

    /**
     * Dispatches on linktype: "1" opens a house detail with adlink as the house id, "2" opens a
     * link, and "3" plays a video. Any other value, including null or empty, does nothing. The
     * whole body sits in a catch that discards exceptions, so a failed startActivity or a null
     * field leaves the user on the current screen with no message.
     */
    public static void route(Context context, GuangGao guangGao) {
        try {
            if (CommonUtils.isEqualNonEmpty(guangGao.linktype, "1")) {
                openHouseDetail(context, guangGao.housetype, guangGao.adlink, null);
            } else if (CommonUtils.isEqualNonEmpty(guangGao.linktype, "2")) {
                if (isWebUrl(guangGao.adlink)) {
                    // PickUp跳转
                    if (guangGao.adlink.contains("pickup")){
                        // A link containing "pickup" anywhere goes to whatever app handles
                        // ACTION_VIEW for that URI instead of the in-app web view; if no app
                        // handles it, startActivity throws and the outer catch swallows the
                        // exception.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(guangGao.adlink));
                        context.startActivity(intent);

                    }else{
                        Intent intent = new Intent(context, VRWebviewActivity.class);
                        intent.putExtra("title", guangGao.title);
                        intent.putExtra("url", guangGao.adlink);
                        // The ad object itself travels with the intent under "guangGaoJson", next
                        // to its title and url.
                        intent.putExtra("guangGaoJson", guangGao);
                        context.startActivity(intent);
                    }
                } else {
                    // Non-web links, such as app-scheme URIs, get DeepLinkRouter's login check and
                    // full routing.
                    DeepLinkRouter.routeWithLoginCheck(context, guangGao.adlink);
                }
            } else if (CommonUtils.isEqualNonEmpty(guangGao.linktype, "3")) {
                // The ad fields are copied into one Video so that VideoPlayActivity receives the
                // same "object" extra on both network paths below.
                Video video = new Video();
                video.video_url = guangGao.adlink;
                video.title = guangGao.title;
                video.thumb_url = guangGao.icon_pic;
                video.description = guangGao.description;
                video.tags = guangGao.tags;
                // On Wi-Fi playback starts at once and on 4G the user must confirm first; on any
                // other connection, or none, nothing happens.
                if (NetworkUtils.isWifi(context)) {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("object", video);
                    context.startActivity(intent);
                } else if (NetworkUtils.is4G(context)) {
                    // Only onPositive starts playback; cancel or dismissal just closes the dialog.
                    // The callback captures context and video, so the player starts from the
                    // context given to route.
                    new MaterialDialog.Builder(context).content(R.string.is4gNet).positiveText(R.string.confirm)
                            .negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtra("object", video);
                            context.startActivity(intent);
                        }
                    }).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards with a null agent id and a null share channel.
     */
    public static void openHouseDetail(final Context context, String housetype, String house_id, String school_id) {
        openHouseDetail(context, housetype, house_id, school_id, null, null);
    }

    /**
     * Returns without doing anything when type or id is null or empty. Only types "1" and "3" open
     * a page, the same Weex propertyDetail page with a single house_id entry. For example, type
     * "3" with id "812" opens propertyDetail with {house_id: "812"}, while type "2" does nothing.
     */
    public static void openHouseDetail(final Context context, String type, String id, String school, String agentId, String shareChannel) {
        if (CommonUtils.isNullOrEmpty(type) || CommonUtils.isNullOrEmpty(id)) {
            return;
        }
        if (CommonUtils.isEqualNonEmpty(type, "1") || CommonUtils.isEqualNonEmpty(type, "3")) {
            Map<String, Object> room = new HashMap<>(10);
            room.put("house_id", id);
            WXPageActivity.startWeexPage(context, "propertyDetail", room);
        }
    }

    /**
     * The item's ids are turned into strings with String.valueOf before openHouseDetail, whose
     * type check decides whether anything opens.
     */
    public static void openHouseItem(HouseItem houseItem, Context context) {
        if (houseItem.school == null || houseItem.school.school_id == 0) { // 没有学校时不传学校 id
            openHouseDetail(context, String.valueOf(houseItem.type_id), String.valueOf(houseItem.house_id), null);
        } else {
            openHouseDetail(context, String.valueOf(houseItem.type_id), String.valueOf(houseItem.house_id),
                    String.valueOf(houseItem.school.school_id));
        }
    }
}
