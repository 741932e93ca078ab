/*
 * Answers connectivity questions from the capabilities of the currently active network. One
 * private lookup fetches them, and each public check tests a capability or a transport on the
 * result, treating any missing piece as false. The 4G check also asks the telephony service for
 * the data network type, which needs phone-state permission.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * 网络状态：是否联网、是否 Wi-Fi、是否 4G。
 */
public class NetworkUtils {

    /**
     * Returns null for a null context, a missing ConnectivityManager or no active network, so
     * callers need only one null check.
     */
    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities nc = capabilities(context);
        // NET_CAPABILITY_INTERNET means the network claims internet access; it does not mean the
        // network has been validated as reachable.
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifi(Context context) {
        NetworkCapabilities nc = capabilities(context);
        return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** 移动网络且为 LTE。 */
    @SuppressWarnings("deprecation")
    public static boolean is4G(Context context) {
        NetworkCapabilities nc = capabilities(context);
        if (nc == null || !nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return false;
        }
        // context cannot be null here, because capabilities returns non-null only for a non-null
        // context.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm != null && tm.getDataNetworkType() == TelephonyManager.NETWORK_TYPE_LTE;
        } catch (SecurityException e) {
            // 没有读取电话状态的权限时无法区分制式
            return false;
        }
    }
}
