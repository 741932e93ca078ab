/*
 * Reserve-button handler for XQApartmentActivity's room list. For a logged-in user it posts an
 * empty parameter map to the haveSfOpportunity endpoint while the activity's progress dialog is
 * up. The reply goes to XQApartmentRoomReserveResponseListener or
 * XQApartmentRoomReserveErrorListener, and both close the dialog. A logged-out user is sent to
 * login instead.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.https.MyJsonObjectRequest;

import java.util.HashMap;

class XQApartmentRoomReserveClickListener implements View.OnClickListener {
  final XQApartmentActivity.RoomAdapter adapter;

  XQApartmentRoomReserveClickListener(XQApartmentActivity.RoomAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    try {
      if (adapter.apartmentActivity.mApp.isLogin()) {
        HashMap<String, String> map = new HashMap<>(10);
        adapter.apartmentActivity.showDialog();
        adapter.apartmentActivity.mApp.addToRequestQueue(
            new MyJsonObjectRequest("https://api.rentapp.example/rentapp6.5/index.php/wechatapp/order/haveSfOpportunity", map, new XQApartmentRoomReserveResponseListener(this), new XQApartmentRoomReserveErrorListener(this)));
      } else {
        adapter.apartmentActivity.mApp.toLoginView(adapter.mActivity);
      }
    } catch (Exception ee) {
      ee.printStackTrace();
    }
  }
}
