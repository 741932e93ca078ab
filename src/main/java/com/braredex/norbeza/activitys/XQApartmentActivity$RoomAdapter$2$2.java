package com.braredex.norbeza.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class XQApartmentActivity$RoomAdapter$2$2 implements Response.ErrorListener {
  final XQApartmentActivity$RoomAdapter$2 clickListener;

  XQApartmentActivity$RoomAdapter$2$2(XQApartmentActivity$RoomAdapter$2 clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onErrorResponse(VolleyError er) {
    clickListener.adapter.apartmentActivity.showNetError(1);
    clickListener.adapter.apartmentActivity.cancelDialog();
  }
}
