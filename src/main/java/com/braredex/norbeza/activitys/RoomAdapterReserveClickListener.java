/*
 * Handles a tap on a room's reserve button. A logged-in user triggers a haveSfOpportunity request,
 * whose reply and failure go to RoomAdapterReserveResponseListener and
 * RoomAdapterReserveErrorListener; both reach back through this listener's adapter. Anyone else is
 * sent to the login view.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.https.MyJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

class RoomAdapterReserveClickListener implements View.OnClickListener {
    final XQRentActivity.RoomAdapter adapter;

    RoomAdapterReserveClickListener(XQRentActivity.RoomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            if (adapter.rentActivity.mApp.isLogin()) {
                Map<String, String> param = new HashMap<String, String>(10);
                // The progress dialog opened here is closed by cancelDialog in both companion
                // listeners.
                adapter.rentActivity.showDialog();
                adapter.rentActivity.mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/wechatapp/order/haveSfOpportunity", param, new RoomAdapterReserveResponseListener(RoomAdapterReserveClickListener.this), new RoomAdapterReserveErrorListener(RoomAdapterReserveClickListener.this)));
            } else {
                adapter.rentActivity.mApp.toLoginView(adapter.mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
