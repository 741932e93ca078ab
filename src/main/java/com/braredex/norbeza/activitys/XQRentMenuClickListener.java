/*
 * Acts on the entry picked in the rent screen's MultiChoiceDialog by its index. Index 0 opens the
 * phone dialog, 1 opens online support with details of the current house, and 2 checks
 * haveSfOpportunity for a logged-in user. Any other index does nothing.
 */
package com.braredex.norbeza.activitys;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.MultiChoiceDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.HaveSfOpportunityResult;

import java.util.HashMap;
import java.util.Map;

class XQRentMenuClickListener implements MultiChoiceDialog.OnClickListener{
    final XQRentActivity rentActivity;

    XQRentMenuClickListener(XQRentActivity rentActivity) {
        this.rentActivity = rentActivity;
    }

    @Override
    public void onclick(int position) {
        switch (position) {
            case 0:
                rentActivity.mApp.showPhoneDialog(rentActivity.mActivity);
                break;
            case 1:
                // Fields passed to online support: house name, house number, house link, source page
                Map<String, String> map = new HashMap<>(10);
                // When mResult is null, empty strings are sent for the title and sku entries.
                map.put("\u623f\u6e90\u540d\u79f0", rentActivity.mResult == null ? "" : rentActivity.mResult.data.title);
                map.put("\u623f\u6e90\u7f16\u53f7", rentActivity.mResult == null ? "" : rentActivity.mResult.data.sku);
                // The link is built from hid alone, so it is sent even when mResult is null.
                map.put("\u623f\u6e90\u94fe\u63a5", "http://www.rental-app.example/houses/detail-house?hid=" + rentActivity.hid);
                // The source entry is the activity's own title string.
                map.put("\u6765\u6e90", rentActivity.getTitleString());
                rentActivity.mApp.onlineSupportURL(map, rentActivity.mActivity);
                break;
            case 2:
                if (rentActivity.mApp.isLogin()) {
                    Map<String, String> param = new HashMap<>(10);
                    rentActivity.showDialog();
                    rentActivity.mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/wechatapp/order/haveSfOpportunity", param, response -> {
                        LogUtils.v(response.toString());
                        try {
                            HaveSfOpportunityResult haveSfResult = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                            // Unlike the apply button, a granted opportunity here only shows
                            // apply_des as a short toast, with no way to reach the orders screen.
                            if (haveSfResult.code == 0 && haveSfResult.data.have_sf_opportunity == 1) {
                                ToastUtils.showShort(R.string.apply_des);
                            }
                        } catch (Exception e) {
                            // Replies that cannot be parsed, or that lack data, are reported as a
                            // network error; the finally block closes the progress dialog on every
                            // path.
                            rentActivity.showNetError(1);
                        } finally {
                            rentActivity.cancelDialog();
                        }
                    }, error -> {
                        rentActivity.showNetError(1);
                        rentActivity.cancelDialog();
                    }));
                } else {
                    rentActivity.mApp.toLoginView(rentActivity.mActivity);
                }
                break;
        }
    }
}
