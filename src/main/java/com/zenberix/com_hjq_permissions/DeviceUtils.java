/*
 * Builds the settings intents for this app's own page. The caller has to start the intent.
 */
package com.zenberix.com_hjq_permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开系统设置里本应用的权限页面。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** 本应用的权限设置页（系统没有单独的权限页入口，即应用详情页）。 */
    public static Intent getPermissionSettingsIntent(Activity activity) {
        return getAppDetailsSettingsIntent(activity);
    }

    /** 本应用的应用详情页。 */
    public static Intent getAppDetailsSettingsIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI picks this app's details page, for example package:<the app's
        // package name>.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }
}
