/*
 * Parses the haveSfOpportunity reply for a room's reserve tap. When the server grants an
 * opportunity, it shows the apply_des dialog, which offers a button to MyOrderActivity only when
 * opp_sf_id is set.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.HaveSfOpportunityResult;
import com.braredex.norbeza.utils.StringUtils;

import org.json.JSONObject;

class RoomAdapterReserveResponseListener implements Response.Listener<JSONObject>{
    final RoomAdapterReserveClickListener clickListener;

    RoomAdapterReserveResponseListener(RoomAdapterReserveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.v(response.toString());
        try {
            HaveSfOpportunityResult haveSfResult = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
            // A dialog needs both code 0 and have_sf_opportunity equal to 1; any other reply only
            // closes the progress dialog.
            if (haveSfResult.code == 0 && haveSfResult.data.have_sf_opportunity == 1) {
                // When isKong judges opp_sf_id empty, only the confirm button is offered.
                if (StringUtils.isKong(haveSfResult.data.opp_sf_id)) {
                    new MaterialDialog.Builder(clickListener.adapter.mActivity).content(R.string.apply_des)
                            .negativeText(R.string.payrent_dialog_confirm_str)
                            .onNegative((dialog, which) -> {

                            }).show();
                } else {
                    new MaterialDialog.Builder(clickListener.adapter.mActivity).content(R.string.apply_des)
                            .positiveText(R.string.gotosee)
                            .negativeText(R.string.payrent_dialog_confirm_str)
                            .onNegative((dialog, which) -> {

                            })
                            .onPositive((dialog, which) -> {
                                clickListener.adapter.rentActivity.startActivity(new Intent(clickListener.adapter.mActivity, MyOrderActivity.class));
                            }).show();
                }
            }
        } catch (Exception e) {
            // A reply Gson cannot parse, or one without a data object, is reported like a failed
            // request.
            clickListener.adapter.rentActivity.showNetError(1);
        } finally {
            // Runs on every path, so the dialog opened by the click listener is closed whatever
            // the outcome.
            clickListener.adapter.rentActivity.cancelDialog();
        }
    }
}
