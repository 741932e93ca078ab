/*
 * Success half of the reserve check started by XQApartmentRoomReserveClickListener. It parses the
 * reply into HaveSfOpportunityResult and, only when code is 0 and have_sf_opportunity is 1, shows
 * the apply_des dialog. Without an opp_sf_id the dialog has only a confirm button; with one it
 * also has a button that opens MyOrderActivity. Any other code or flag value shows nothing. Parse
 * failures show the network error state, and the finally block closes the progress dialog in every
 * case.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.HaveSfOpportunityResult;
import com.braredex.norbeza.utils.StringUtils;

import org.json.JSONObject;

class XQApartmentRoomReserveResponseListener implements Response.Listener<JSONObject> {
  final XQApartmentRoomReserveClickListener clickListener;

  XQApartmentRoomReserveResponseListener(XQApartmentRoomReserveClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onResponse(JSONObject res) {
    LogUtils.v(res.toString());
    try {
      HaveSfOpportunityResult mResult =
          new Gson().fromJson(res.toString(), HaveSfOpportunityResult.class);
      // If code is 0 but data is null, the next line throws and lands in the catch, which shows
      // the network error state.
      if (mResult.code == 0) {
        if (mResult.data.have_sf_opportunity == 1) { // 可以申请
          if (StringUtils.isKong(mResult.data.opp_sf_id)) {// 没有机会单
            new MaterialDialog.Builder(clickListener.adapter.mActivity).content(R.string.apply_des)
                .negativeText(R.string.payrent_dialog_confirm_str)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {}
                })
                .show();

          } else {// 有机会单
            new MaterialDialog.Builder(clickListener.adapter.mActivity).content(R.string.apply_des)
                .positiveText(R.string.gotosee)
                .negativeText(R.string.payrent_dialog_confirm_str)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                  // 留在当前页
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {}
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                  // 跳转到订单列表
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    Intent mIntent = new Intent(clickListener.adapter.mActivity, MyOrderActivity.class);
                    // The intent is built from the adapter's mActivity but started through
                    // apartmentActivity.
                    clickListener.adapter.apartmentActivity.startActivity(mIntent);
                  }
                })
                .show();
          }
        }
      }
    } catch (Exception ee) {
      clickListener.adapter.apartmentActivity.showNetError(1);
    } finally {
      // Runs after success, after a silent non-zero code and after failure, so the dialog opened
      // before the request always closes.
      clickListener.adapter.apartmentActivity.cancelDialog();
    }
  }
}
