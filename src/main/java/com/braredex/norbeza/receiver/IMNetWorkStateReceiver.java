/*
 * Reacts to a connectivity broadcast by scanning every network the ConnectivityManager reports. It
 * logs whether at least one is connected and keeps no state.
 */
package com.braredex.norbeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.LogUtils;

public class IMNetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.v("网络状态发生变化");

        LogUtils.v("API level 大于23");
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts false, so an empty network array logs no network. The loop continues after a
        // match, but the result is the same.
        boolean hasConnection = false;
        Network[] netArray = connectivityManager.getAllNetworks(); // 获取所有网络连接信息
        for (int k = 0; k < netArray.length; k++) {
            // getNetworkInfo can return null for a network, so the check below skips such entries.
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(netArray[k]); // 返回网络连接信息
            // 判断网络是否已经连接
            if (netInfo != null && netInfo.isConnected()) {
                hasConnection = true;
            }
        }
        if (hasConnection) {
            LogUtils.v("网络连接");
        } else {
            LogUtils.v("没有网络");
        }
    }
}
