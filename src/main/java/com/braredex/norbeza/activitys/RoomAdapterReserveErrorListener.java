/*
 * Volley error callback for the reserve request started by RoomAdapterReserveClickListener: it
 * reports a network error through the rent activity and closes the progress dialog that the click
 * opened.
 */
package com.braredex.norbeza.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RoomAdapterReserveErrorListener implements Response.ErrorListener {
    final RoomAdapterReserveClickListener clickListener;

    RoomAdapterReserveErrorListener(RoomAdapterReserveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        clickListener.adapter.rentActivity.showNetError(1);
        clickListener.adapter.rentActivity.cancelDialog();
    }
}
