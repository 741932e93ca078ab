/*
 * Handles the apply button on the rent screen. A logged-in user triggers a haveSfOpportunity
 * request, and a granted opportunity shows the apply_des dialog, with a button to MyOrderActivity
 * when opp_sf_id is set. The reply handling matches RoomAdapterReserveResponseListener, but it is
 * written as inline lambdas bound to the activity rather than to a room adapter.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.HaveSfOpportunityResult;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class XQRentApplyClickListener implements View.OnClickListener {
    final XQRentActivity rentActivity;

    XQRentApplyClickListener(XQRentActivity rentActivity) {
        this.rentActivity = rentActivity;
    }

    @Override
    public void onClick(View v) {
        if (rentActivity.mApp.isLogin()) {
            Map<String, String> param = new HashMap<>(10);
            // The dialog is opened before the request is queued, and both the response and error
            // lambdas close it with cancelDialog.
            rentActivity.showDialog();
            rentActivity.mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/wechatapp/order/haveSfOpportunity", param, response -> {
                LogUtils.v(response.toString());
                try {
                    HaveSfOpportunityResult haveSfResult = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                    // A dialog is shown only for code 0 with have_sf_opportunity equal to 1; any
                    // other reply just closes the progress dialog.
                    if (haveSfResult.code == 0 && haveSfResult.data.have_sf_opportunity == 1) {
                        if (StringUtils.isKong(haveSfResult.data.opp_sf_id)) {
                            new MaterialDialog.Builder(rentActivity.mActivity).content(R.string.apply_des)
                                    .negativeText(R.string.payrent_dialog_confirm_str)
                                    .onNegative((dialog, which) -> {

                                    }).show();
                        } else {
                            new MaterialDialog.Builder(rentActivity.mActivity).content(R.string.apply_des)
                                    .positiveText(R.string.gotosee)
                                    .negativeText(R.string.payrent_dialog_confirm_str)
                                    .onNegative((dialog, which) -> {

                                    })
                                    .onPositive((dialog, which) -> {
                                        rentActivity.startActivity(new Intent(rentActivity.mActivity, MyOrderActivity.class));
                                    }).show();
                        }
                    }
                } catch (Exception e) {
                    // Covers a reply that Gson cannot parse or that lacks data, and reports it
                    // like a failed request.
                    rentActivity.showNetError(1);
                } finally {
                    rentActivity.cancelDialog();
                }
            }, error -> {
                rentActivity.showNetError(1);
                rentActivity.cancelDialog();
            }));
        } else {
            // For a logged-out user nothing is queued and no progress dialog is opened.
            rentActivity.mApp.toLoginView(rentActivity.mActivity);
        }
    }
}
