/*
 * Error half of the reserve check: on any network failure it shows the activity's network error
 * state with type 1 and closes the progress dialog opened by XQApartmentRoomReserveClickListener.
 */
package com.braredex.norbeza.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class XQApartmentRoomReserveErrorListener implements Response.ErrorListener {
  final XQApartmentRoomReserveClickListener clickListener;

  XQApartmentRoomReserveErrorListener(XQApartmentRoomReserveClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onErrorResponse(VolleyError er) {
    clickListener.adapter.apartmentActivity.showNetError(1);
    clickListener.adapter.apartmentActivity.cancelDialog();
  }
}
