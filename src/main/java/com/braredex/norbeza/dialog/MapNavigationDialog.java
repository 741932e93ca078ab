/*
 * Offers navigation to a point read from a JSON string: open Baidu, Amap (gaode) or Google Maps,
 * copy the address, or copy the coordinates. The constructor parses the JSON into navigationBean.
 * onCreate binds the views, hides rows for map apps that are not installed and hides the
 * copy-address row when there is no address. onClick dispatches on the clicked view, rechecks
 * installation and sends an intent restricted to the chosen app's package. It logs every action
 * under one analytics event id with a type value and the bean's path. Only the cancel view
 * dismisses the dialog.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.NavigationBean;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.HashMap;

public class MapNavigationDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_baidu_map)
    TextView tvBaiduMap;
    @BindView(R.id.tv_gaode_map)
    TextView tvGaodeMap;
    @BindView(R.id.tv_google_map)
    TextView tvGoogleMap;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_copy_addr)
    LinearLayout llCopyAddr;
    @BindView(R.id.ll_copy_gps)
    LinearLayout llCopyGps;
    @BindView(R.id.ll_baidu_map)
    LinearLayout llBaiduMap;
    @BindView(R.id.ll_gaode_map)
    LinearLayout llGaodeMap;
    @BindView(R.id.ll_google_map)
    LinearLayout llGoogleMap;
    /**
     * Package names checked through PackageManager and set on each intent, so only that app
     * receives it.
     */
    private final String baiduPackage = "com.baidu.BaiduMap";
    private final String gaodePackage = "com.autonavi.minimap";
    private final String googlePackage = "com.google.android.apps.maps";
    /**
     * URI prefixes for the route requests used when actionType is not 1. The click branches append
     * the coordinates.
     */
    private final String baiduScheme = "baidumap://map/direction?";
    private final String gaodeScheme = "androidamap://navi?sourceApplication=";
    private final String googleScheme = "google.navigation:q=";
    Activity activity;

    /**
     * navigationJson keeps the raw string. navigationBean is the parsed form that every handler
     * reads.
     */
    public String navigationJson;
    public NavigationBean navigationBean;

    public MapNavigationDialog(@NonNull Context context, String navigationJson) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException. The activity
        // starts the map apps and supplies the PackageManager.
        activity = (Activity) context;
        this.navigationJson = navigationJson;
        // navigationBean stays null when the JSON is null or empty. onCreate and onClick read its
        // fields directly.
        if (!CommonUtils.isNullOrEmpty(navigationJson)) {
            navigationBean = new Gson().fromJson(navigationJson, NavigationBean.class);
        }
    }

    private void copyToClipboard(String string, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text also serves as the clip label, and the toast confirms the copy.
        ClipData clipData = ClipData.newPlainText(string, string);
        cm.setPrimaryClip(clipData);
        Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    private boolean isAppInstalled(String uri) {
        PackageManager pm = activity.getApplication().getPackageManager();
        boolean installed = false;
        // getPackageInfo throws when the package is unknown, so the catch is the usual
        // not-installed path. Any exception counts as not installed.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(uri, 0);
            if (packageInfo != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. A click on any other view falls through every branch and
        // does nothing.
        if (tvCancel == v) {
            dismiss();
        } else if (tvBaiduMap == v) {
            // Installation is checked again at click time instead of relying on which rows
            // onCreate left visible.
            if (isAppInstalled(baiduPackage)) {
                Intent intent = new Intent();
                Uri uri;
                // With actionType 1, a plain geo URI is sent, still restricted to the Baidu
                // package; for example, lat 22.5 and lng 113.9 give geo:22.5,113.9. Otherwise a
                // Baidu direction route from the user's position to lat,lng is requested, with
                // coord_type bd09ll.
                if (navigationBean.actionType == 1) {
                    uri = Uri.parse("geo:" + navigationBean.lat + "," + navigationBean.lng);
                } else {
                    uri = Uri.parse(baiduScheme + "origin=我的位置&" + "destination="
                            + navigationBean.lat + "," + navigationBean.lng + "&coord_type= " + "bd09ll");
                }
                intent.setData(uri);
                intent.setPackage(baiduPackage);
                activity.startActivity(intent);
                // Every action in this dialog reports the same event id. The type value (baidu,
                // amap, google, copy or gps) and the bean's path tell them apart.
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "baidu");
                params.put("path", navigationBean.path);
                AnalyticsUtils.onEventWithData(activity, "UH_01827", params);
            } else {
                Toast.makeText(ZZApplication.getInstance(), activity.getString(R.string.str_baidumap_uninstall_tips),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (tvGaodeMap == v) {
            if (isAppInstalled(gaodePackage)) {
                // Unlike the Baidu branch, this intent sets ACTION_VIEW and the default category
                // explicitly.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri;
                if (navigationBean.actionType == 1) {
                    uri = Uri.parse("geo:" + navigationBean.lat + "," + navigationBean.lng);
                } else {
                    // In the non-geo case this is an Amap navi URI that names this app as the
                    // source, e.g. sourceApplication=norbeza&lat=22.5&lon=113.9.
                    uri = Uri.parse(gaodeScheme + "norbeza" + "&lat=" + navigationBean.lat + "&lon=" + navigationBean.lng);
                }
                intent.setData(uri);
                intent.setPackage(gaodePackage);
                activity.startActivity(intent);
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "amap");
                params.put("path", navigationBean.path);
                AnalyticsUtils.onEventWithData(activity, "UH_01827", params);
            } else {
                Toast.makeText(ZZApplication.getInstance(), activity.getString(R.string.str_gaodemap_uninstall_tips),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (tvGoogleMap == v) {
            if (isAppInstalled(googlePackage)) {
                LogUtils.v("打开Google地图");
                Uri mUri;
                if (navigationBean.actionType == 1) {
                    mUri = Uri.parse("geo:" + navigationBean.lat + "," + navigationBean.lng);
                } else {
                    // In the non-geo case this starts turn-by-turn navigation, e.g.
                    // google.navigation:q=22.5,113.9.
                    mUri = Uri.parse(googleScheme + navigationBean.lat + "," + navigationBean.lng);
                }
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                // 强制使用Google Maps App
                mIntent.setPackage(googlePackage);
                activity.startActivity(mIntent);
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "google");
                params.put("path", navigationBean.path);
                AnalyticsUtils.onEventWithData(activity, "UH_01827", params);
            } else {
                Toast.makeText(ZZApplication.getInstance(), activity.getString(R.string.str_googlemap_uninstall_tips),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (llCopyAddr == v) {
            // Copy actions leave the dialog open, like the map actions do.
            copyToClipboard(navigationBean.address, activity);
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "copy");
            params.put("path", navigationBean.path);
            AnalyticsUtils.onEventWithData(activity, "UH_01827", params);
        } else if (llCopyGps == v) {
            // Coordinates are copied as lat,lng, e.g. 22.5,113.9.
            copyToClipboard(navigationBean.lat + "," + navigationBean.lng, activity);
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "gps");
            params.put("path", navigationBean.path);
            AnalyticsUtils.onEventWithData(activity, "UH_01827", params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_navigation);
        // Binding must come first, because every view field is null until ButterKnife fills it.
        ButterKnife.bind(this);
        tvBaiduMap.setOnClickListener(this);
        tvGaodeMap.setOnClickListener(this);
        tvGoogleMap.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The copy-address row gets a click listener only when an address exists. When the row is
        // hidden it has no listener.
        if (!CommonUtils.isNullOrEmpty(navigationBean.address)) {
            llCopyAddr.setVisibility(View.VISIBLE);
            llCopyAddr.setOnClickListener(this);
        } else {
            llCopyAddr.setVisibility(View.GONE);
        }
        llCopyGps.setOnClickListener(this);
        // Back presses and outside taps are ignored, so tvCancel is the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Each map row is hidden when its app is missing. The click listeners sit on the tv views,
        // and onClick checks installation again on its own.
        if (isAppInstalled(baiduPackage)) {
            llBaiduMap.setVisibility(View.VISIBLE);
        } else {
            llBaiduMap.setVisibility(View.GONE);
        }
        if (isAppInstalled(gaodePackage)) {
            llGaodeMap.setVisibility(View.VISIBLE);
        } else {
            llGaodeMap.setVisibility(View.GONE);
        }
        if (isAppInstalled(googlePackage)) {
            llGoogleMap.setVisibility(View.VISIBLE);
        } else {
            llGoogleMap.setVisibility(View.GONE);
        }
    }

    public interface NavigationListener {
        void onNavigated();
    }

}
