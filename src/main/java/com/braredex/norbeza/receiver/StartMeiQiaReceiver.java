/*
 * Opens the chat conversation screen on broadcast. A logged-in user gets an intent built by
 * MQIntentBuilder that carries profile fields as client info. A logged-out user gets the app's
 * login intent instead.
 */
package com.braredex.norbeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.CustomizedMQConversationActivity;

import java.util.HashMap;

public class StartMeiQiaReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ZZApplication mApp = ZZApplication.getInstance();
        // The capacity of 10 is only a sizing hint; six entries are added.
        HashMap<String, String> clientInfo = new HashMap<>(10);
        try {
            Intent meiqiaIntent;
            if (mApp.isLoggedIn()) {
                clientInfo.put("name", mApp.getUserInfo().nickname); //用户昵称
                clientInfo.put("avatar", mApp.getUserInfo().picture); //用户头像
                // gender 0 maps to an empty string, 1 to the man string, and any other value to
                // the woman string; for example, 2 gives woman.
                clientInfo.put("gender", mApp.getUserInfo().gender == 0 ? "" : mApp.getUserInfo().gender == 1 ? mApp.getString(R.string.man) : mApp.getString(R.string.woman)); //用户性别
                clientInfo.put("tel", mApp.getUserInfo().mobile); //手机号码
                clientInfo.put("email", mApp.getUserInfo().email); //邮箱
                clientInfo.put("appUserId", mApp.getUserInfo().cust_id);//用户id

                meiqiaIntent = new MQIntentBuilder(context, CustomizedMQConversationActivity.class)
                        .setClientInfo(clientInfo).build();
            } else {
                meiqiaIntent = ZZApplication.getInstance().createLoginIntent();
            }
            // Failures while reading the profile or launching are printed and swallowed, so
            // nothing opens.
            context.startActivity(meiqiaIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
