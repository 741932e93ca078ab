/*
 * Stores one short-video publish draft string in a private SharedPreferences file, reads it back,
 * and supplies a fixed sample JSON string. Save and get use the same file name and key, so a get
 * returns the last saved content.
 */
package com.evnora.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.ZZApplication;

public class ShortVideoPublishUtils {

    public static void saveShortVideoPublishDate(String content) {
        LogUtils.v("saveShortVideoPublishDate "+content);

        SharedPreferences sharedPref = ZZApplication.getInstance().getSharedPreferences("ShortVideoPublish", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("ShortVideoPublish", content);
            // apply writes to disk asynchronously, but the new value is visible to
            // getShortVideoPublish right away.
            editor.apply();
    }


    public static String getShortVideoPublish() {
        SharedPreferences sharedPref = ZZApplication.getInstance().getSharedPreferences("ShortVideoPublish", Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been saved.
        return sharedPref.getString("ShortVideoPublish","");
    }


    /**
     * Returns a hard-coded JSON sample with a description, a one-item media list, and place and
     * topic fields.
     */
    public static String getTestStr() {

        String t = "{\"description\":\"VS据此思绪局\",\"duration\":0,\"isVideo\":false,\"list\":[{\"duration\":15176,\"formatDuration\":\"00:15\",\"formateUpdateTime\":\"2021-02-08 11:28\",\"isSelected\":true,\"isTakePhoto\":false,\"isVideo\":true,\"path\":\"/storage/emulated/0/Pictures/Screenshots/SVID_20210208_112835_1.mp4\",\"selectNum\":1,\"updateTime\":1612754931000,\"videoHeight\":1280,\"videoThumbPath\":\"/storage/emulated/0/Android/data/com.braredex.norbeza/files/cover/1613715232761thumb.jpg\",\"videoWidth\":616}],\"pageName\":\"\",\"place\":\"{\\\"address\\\":\\\"示例市示例大街1号\\\",\\\"latlng\\\":\\\"0.000000,0.000000\\\",\\\"name\\\":\\\"示例大厦\\\"}\",\"selectBean\":{\"address\":\"示例大街1号\",\"cityname\":\"示例市\",\"distance\":\"31\",\"isSelect\":true,\"latlng\":\"0.000000,0.000000\",\"name\":\"示例大厦\"},\"title\":\"大概快高考vv看\",\"topicTitle\":\"留学省钱攻略\",\"topic_id\":\"37\"}";
        return t;

    }
}
