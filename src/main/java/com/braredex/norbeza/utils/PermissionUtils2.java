/*
 * Reports which permissions the app holds as a list of PermissionBean type/status pairs.
 * getPermissionList checks each group through hasPermissions, except the overlay flag on newer
 * systems, then always adds the camera entry and adds location, voice, photo, float and calendar
 * entries only when AppConfig2.hideOptionalPermissions is false.
 */
package com.braredex.norbeza.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.model.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils2 {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    /**
     * Photo uses the same camera permission, so the "photo" and "camera" statuses match.
     */
    public static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA};

    public static final String[] FLOAT_PERMISSIONS = {Manifest.permission.SYSTEM_ALERT_WINDOW};
    public static String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};



    //检查多个权限
    public static boolean hasPermissions(Context context, String[] permissions){
        // Stops at the first permission not granted; true needs every one granted, and an empty
        // array yields true.
        for (String permisson: permissions){
            if (ContextCompat.checkSelfPermission(context, permisson) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static List<PermissionBean> getPermissionList(Context context){
        List<PermissionBean> permissionList = new ArrayList<>();

        boolean cameraPermission = hasPermissions(context, CAMERA_PERMISSIONS);
        boolean locationPermission = hasPermissions(context, LOCATION_PERMISSIONS);
        boolean audioPermission = hasPermissions(context, AUDIO_PERMISSIONS);
        boolean photoPermission = hasPermissions(context, PHOTO_PERMISSIONS);
        // From Android 6.0 the overlay grant is a special setting read through
        // Settings.canDrawOverlays rather than a runtime permission, so checkSelfPermission is
        // used only on older versions.
        boolean floatPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? Settings.canDrawOverlays(context)
                : hasPermissions(context, FLOAT_PERMISSIONS);
        boolean calendarPermission = hasPermissions(context, CALENDAR_PERMISSIONS);

        PermissionBean cameraBean = new PermissionBean();
        cameraBean.type = "camera";
        cameraBean.status = cameraPermission;
        permissionList.add(cameraBean);

        // Order is fixed: camera, then location, voice, photo, float, calendar; with the flag set
        // the list holds only the camera entry.
        if (!AppConfig2.hideOptionalPermissions) {
            PermissionBean locationBean = new PermissionBean();
            locationBean.type = "location";
            locationBean.status = locationPermission;
            permissionList.add(locationBean);

            PermissionBean voiceBean = new PermissionBean();
            voiceBean.type = "voice";
            voiceBean.status = audioPermission;
            permissionList.add(voiceBean);

            PermissionBean photoBean = new PermissionBean();
            photoBean.type = "photo";
            photoBean.status = photoPermission;
            permissionList.add(photoBean);

            PermissionBean floatBean = new PermissionBean();
            floatBean.type = "float";
            floatBean.status = floatPermission;
            permissionList.add(floatBean);

            PermissionBean calendarBean = new PermissionBean();
            calendarBean.type = "calendar";
            calendarBean.status = calendarPermission;
            permissionList.add(calendarBean);
        }

        return permissionList;
    }
}
